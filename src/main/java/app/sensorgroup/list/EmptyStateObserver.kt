package app.sensorgroup.list

import androidx.lifecycle.Observer
import de.dalsavel.shared.ui.userfeedback.StatusView
import de.dalsavel.swms.R

/**
 * Observe the available sensor group data list. If it is missing or empty, display the empty state
 * no sensor group view.
 *
 * @param fragment The context to display the empty state view.
 */
class EmptyStateObserver(private val fragment: SensorGroupListFragment) : Observer<List<ListItem>?> {

    override fun onChanged(items: List<ListItem>?) {
        // Both null and empty lists show the Error status; a non-empty list leaves the status to
        // SensorGroupListObserver.
        if (items.isNullOrEmpty()) {
            fragment.binding.sensorGroupStatusView.status = StatusView.Status.Error(fragment.getString(R.string.sensorgroup_no_sensorgroups_available_title))
        }
    }
}
