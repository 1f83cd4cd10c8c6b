/*
 * Watches the push registration request and marks the token store as registered once it succeeds;
 * loading, error and null states change nothing, so a failed request leaves the stored flag as it
 * was.
 */
package app.main

import app.result.UiState

import de.dalsavel.core.MainActivity

import androidx.lifecycle.Observer

class PushRegisterObserver(
    val activity: MainActivity
) : Observer<UiState<*>> {

    override fun onChanged(state: UiState<*>?) {

        when (state) {

            is UiState.Loading -> {
            }

            is UiState.Success -> {
                // The push register request went through, remember it
                activity.pushTokenStore
                    .setRegistered(true)
            }

            is UiState.Error -> {
            }

            null -> {
            }
        }
    }

}
