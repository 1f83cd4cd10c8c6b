package sensorgroup.viewholder

import android.view.View

import de.dalsavel.shared.model.sensor.group.SensorGroupNode

/**
 * Click listener with a sensor group node as param
 */
class NodeClickListener(
    private val action: (SensorGroupNode) -> Unit,
    private val node: SensorGroupNode,
) : View.OnClickListener {

    /**
     * The node is fixed when the listener is built, so each bound item needs its own listener.
     */
    override fun onClick(view: View) = action(node)
}
