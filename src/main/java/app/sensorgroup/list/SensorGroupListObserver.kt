package app.sensorgroup.list

import androidx.lifecycle.Observer
import de.dalsavel.shared.ui.userfeedback.StatusView

/**
 * Observe the available sensor group data list. If any, update the list items.
 *
 * @param fragment The context to create a sensor group list view.
 */
class SensorGroupListObserver(
    private val fragment: SensorGroupListFragment,
    private val adapter: SensorGroupAdapter
) : Observer<List<ListItem>> {

    override fun onChanged(listItems: List<ListItem>?) {
        // A null list leaves status and adapter untouched. An empty list still sets Success here,
        // which EmptyStateObserver then replaces.
        listItems?.let { items ->
            fragment.binding.sensorGroupStatusView.status = StatusView.Status.Success()
            adapter.submitList(items)
        }
    }
}
