/*
 * Turns the flag array from the notification filter dialog into a filtered list on the fragment's
 * view model. It stores the flags first, then maps them onto the sensor types that have a display
 * name. Notifications whose sensorTypeConfigId matches any chosen type's id are published as
 * filteredNotifications. When no type is chosen, that value is set to null.
 */
package app.notification.list

import de.dalsavel.components.notifications.NotificationListFragment
import de.dalsavel.shared.model.sensor.SensorTypeConfiguration

class FilterSelectionListener(private val fragment: NotificationListFragment, private val sensorTypes: List<SensorTypeConfiguration>?): NotificationFilterDialog.FilterSelectionCallback {
    override fun onFiltersSelected(selectedFilters: BooleanArray) {
        this.fragment.viewModel.selectedFilters = selectedFilters

        // Apply the selected filters to the list of notifications
        val selectedSensorTypes = mutableListOf<SensorTypeConfiguration>()
        // selectedFilters[i] refers to the i-th type the dialog showed, i.e. the i-th one with a
        // display name. A longer flag array throws IndexOutOfBoundsException.
        sensorTypes?.filter { it.displayName != null }?.let {
            for (sensorType in selectedFilters.indices) {
                if (selectedFilters[sensorType]) {
                    selectedSensorTypes.add(it[sensorType])
                }
            }
        }
        // A null sensor type list or an all-false flag array leaves the selection empty and takes
        // the else branch. For example, flags [true, false, true] over named types A, B, C pick A
        // and C.
        if (selectedSensorTypes.isNotEmpty()) {
            this.fragment.getLogger().debug(
                tag = this.fragment.logTag,
                message = "filters ${selectedSensorTypes.map { it.displayName }} are selected"
            )
            // If there are no server notifications yet, orEmpty gives an empty list, so an empty
            // list is published here rather than null.
            val filteredNotifications = this.fragment.viewModel.serverNotifications.value.orEmpty().filter { notification ->
                selectedSensorTypes.any { selectedSensorType -> notification.sensorTypeConfigId == selectedSensorType.id }
            }
            this.fragment.viewModel.filteredNotifications.value = filteredNotifications
        } else {
            this.fragment.getLogger().debug(
                tag = this.fragment.logTag,
                message = "no filters are selected"
            )
            this.fragment.viewModel.filteredNotifications.value = null
        }
    }
}
