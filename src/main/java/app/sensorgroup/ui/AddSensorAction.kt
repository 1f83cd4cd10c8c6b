/*
 * A toolbar click action that opens sensor pairing for one group node, reaching the navigator
 * through the ToolbarObserver's fragment.
 */
package app.sensorgroup.ui

import de.dalsavel.shared.model.sensor.group.SensorGroupNode

class AddSensorAction(private val node: SensorGroupNode, private val observer: ToolbarObserver) :
    () -> Unit {

    /**
     * Runs when the toolbar action is clicked; opens pairing for this group's id and name.
     */
    override fun invoke() {
        observer.fragment.navigator
            .openSensorPair(node.id, node.displayName)
    }
}
