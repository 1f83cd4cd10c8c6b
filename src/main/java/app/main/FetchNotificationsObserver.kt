package app.main

import app.result.UiState

import de.dalsavel.core.MainActivity

import x.r.d0_2

class FetchNotificationsObserver<T>(
    val activity: MainActivity
) : d0_2 {

    /**
     * A null value matches no branch and is ignored; a value of another type makes the cast throw.
     */
    override fun a(o: Any?) {
        when (o as UiState<*>?) {

            is UiState.Loading -> {
            }

            is UiState.Success -> {

                activity.getSocketComponent()
                    .socketClient
                    .apply {
                        // Every Success builds a new socket service and replaces the client's
                        // current one.
                        val socketService = createSocketService()

                        this.socketService = socketService
                    }

            }

            is UiState.Error -> {
            }
        }
    }

}
