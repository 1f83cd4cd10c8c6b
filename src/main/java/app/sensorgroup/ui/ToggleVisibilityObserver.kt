/*
 * Hides the screen's toggle group when mapViewModel collects no markers for the observed node,
 * whether the result is null or empty, and shows the group otherwise.
 */
package app.sensorgroup.ui

import android.view.View
import androidx.lifecycle.Observer
import de.dalsavel.components.sensorgroups.SensorGroupFragment
import de.dalsavel.shared.model.sensor.group.SensorGroupNode

class ToggleVisibilityObserver(private val fragment: SensorGroupFragment) : Observer<SensorGroupNode?> {
    override fun onChanged(node: SensorGroupNode?) {
        // A null node leaves the current visibility unchanged.
        node?.let {
            val markers = fragment.mapViewModel.collectMarkers(it)
            if (markers.isNullOrEmpty()) {
                fragment.binding.toggleButtonGroup.visibility = View.GONE
            } else {
                fragment.binding.toggleButtonGroup.visibility = View.VISIBLE
            }
        }
    }

}
