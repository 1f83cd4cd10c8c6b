package app.result

import de.dalsavel.api.error.CityLinkApiError
import de.dalsavel.api.error.NetworkError

/**
 * Turns a network result into the state the screens show. A server error without a readable body
 * becomes an UNKNOWN error carrying the status code; a network error keeps its message, so
 * ErrorMessageProvider can match "No Internet Connection".
 */
fun <T : Any> NetworkResult<T, CityLinkApiError>.toUiState(): UiState<T> = when (this) {
    is NetworkResult.Success -> UiState.Success(body)
    is NetworkResult.ServerError -> body ?: CityLinkApiError(CityLinkApiError.ErrorType.UNKNOWN, "HTTP $code", code)
    is NetworkResult.NetworkError -> NetworkError(error.message)
    is NetworkResult.UnknownError -> UiState.Error(error.message)
}
