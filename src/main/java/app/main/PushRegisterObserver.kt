package app.main

import app.pushtoken.PushTokenStore
import app.result.UiState

import de.dalsavel.core.MainActivity

import x.r.d0_2

class PushRegisterObserver<T>(
    val activity: MainActivity
) : d0_2 {

    /**
     * Only Success changes state; null, Loading and Error leave the registered flag as it was.
     */
    override fun a(o: Any?) {

        when (o as UiState<*>?) {

            is UiState.Loading -> {
            }

            is UiState.Success -> {
                // The push register request went through, remember it
                (activity.pushTokenStore.value as PushTokenStore)
                    .setRegistered(true)
            }

            is UiState.Error -> {
            }
        }
    }

}
