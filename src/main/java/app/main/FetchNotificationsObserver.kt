/*
 * Watches the notifications fetch state and wires up the socket only on Success; Loading, Error
 * and null states do nothing.
 */
package app.main

import app.result.UiState

import de.dalsavel.core.MainActivity

import androidx.lifecycle.Observer

class FetchNotificationsObserver(
    val activity: MainActivity
) : Observer<UiState<*>> {

    /**
     * A null value is ignored.
     */
    override fun onChanged(state: UiState<*>?) {
        when (state) {

            is UiState.Loading -> {
            }

            is UiState.Success -> {

                activity.socketComponent
                    .socketClient
                    .apply {
                        val socketService = createSocketService()

                        this.socketStreams = socketService
                    }
                // Called only after socketStreams has been reassigned, so the observation uses the
                // newly created service.
                activity.observeSocket()

            }

            is UiState.Error -> {
            }

            null -> {
            }
        }
    }

}
