/*
 * Holds a nullable message; ErrorMessageProvider only translates "No Internet Connection".
 */
package de.dalsavel.api.error

import app.result.UiState

data class NetworkError(override val message: String?) : UiState.Error()
