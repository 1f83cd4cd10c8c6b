/*
 * Copies the payload of a successful icon fetch into the view model's iconsLiveData, which the log
 * text ties to the icon selection dialog. Loading and errors are only logged.
 */
package app.alarmconfig.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.result.UiState
import de.dalsavel.components.settings.alarmconfiguration.detail.AlarmConfigDetailFragment

internal class AlarmIconsFetchObserver<T>(
        private val fragment: AlarmConfigDetailFragment
) : Observer<T> {

    override fun onChanged(alarmIconsResult: T) {
        when (alarmIconsResult) {
            is UiState.Error -> {
                // No snackbar is shown here, and iconsLiveData keeps its previous value, so the
                // dialog has nothing new to show.
                fragment.log.error { "Error while fetching alarm configuration icons, can't be displayed in icon selection dialog; message: ${alarmIconsResult.message}" }
            }
            is UiState.Loading -> fragment.log.debug { "Fetching alarm configuration icons" }
            is UiState.Success<*> -> {
                (fragment.viewModel.iconsLiveData as MutableLiveData<Any?>).value =
                        alarmIconsResult.data
                // The value is assigned before this log call, so the log runs only after the
                // LiveData has taken the new icons.
                fragment.log.debug {
                    "Successfully fetched alarm configuration icons, will be displayed in icon selection dialog"
                }
            }
        }
    }

}
