/*
 * Builds and shows a Material alert dialog for choosing which sensor types to filter notifications
 * by, all from the constructor. With no sensor type configurations it shows only the inflated
 * layout and no buttons. Otherwise it lists each type's display name as a checkbox and hands the
 * checked flags to the callback when the user accepts.
 */
package app.notification.list

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import de.dalsavel.databinding.DialogNotificationFilterSelectionBinding
import de.dalsavel.shared.model.sensor.SensorTypeConfiguration
import de.dalsavel.swms.R

class NotificationFilterDialog(
    selectedFilters: BooleanArray?,
    private val sensorTypeConfigs: List<SensorTypeConfiguration>?,
    context: Context,
    private val callback: FilterSelectionCallback
) {
    interface FilterSelectionCallback {
        fun onFiltersSelected(selected: BooleanArray)
    }

    init {
        val dialogView = DialogNotificationFilterSelectionBinding.inflate(LayoutInflater.from(context), null, false)

        MaterialAlertDialogBuilder(context).run {
            setTitle(context.getString(R.string.dialog_notification_filter_title))
            when (sensorTypeConfigs) {
                null -> {
                    setView(dialogView.root)
                }
                else -> {
                    val sensorTypes = sensorTypeConfigs.mapNotNull { it.displayName }.toTypedArray()
                    // Without an earlier selection every box starts unchecked. Types with a null
                    // display name are dropped, so array positions follow only the named types.
                    val selected = selectedFilters ?: BooleanArray(sensorTypes.size)
                    // The dialog writes toggles into this array in place; the copy leaves the
                    // caller's array untouched when the dialog is cancelled.
                    val checkedItems = selected.clone()
                    setMultiChoiceItems(sensorTypes, checkedItems, IgnoreChoiceListener.ignoreChoice)
                    setPositiveButton(context.getText(R.string.dialog_sensor_update__button_accept)) { _, _ ->
                        callback.onFiltersSelected(checkedItems)
                    }
                    setNegativeButton(context.getText(R.string.dialog_sensor_update__button_cancel), IgnoreClickListener.ignoreClick)
                }
            }
            show()
        }
    }

    /**
     * No-op listener; the checked state is read from the array, not from these events.
     */
    class IgnoreChoiceListener : DialogInterface.OnMultiChoiceClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int, isChecked: Boolean) {}

        companion object {
            val ignoreChoice = IgnoreChoiceListener()
        }
    }

    class IgnoreClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {}

        companion object {
            val ignoreClick = IgnoreClickListener()
        }
    }
}
