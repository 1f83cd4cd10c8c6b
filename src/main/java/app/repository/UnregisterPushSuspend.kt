/*
 * Emits a loading state, calls the push unregistration endpoint on an API built from
 * AuthRepository's apiService, then emits the converted result.
 */
package app.repository

import app.result.UiState
import app.result.toUiState
import kotlinx.coroutines.flow.FlowCollector

class UnregisterPushSuspend (
    private val services: AuthRepository
) {

    suspend fun invoke(flowCollector: FlowCollector<UiState<Unit>>) {
        flowCollector.emit(UiState.Loading())
        val unitHttpResult = services.apiService.createApi().unregisterPush()
        flowCollector.emit(unitHttpResult.toUiState())
    }

}
