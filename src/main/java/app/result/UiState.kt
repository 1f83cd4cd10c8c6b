/*
 * UI state: loading with optional progress, an error with an optional message, or success carrying
 * data.
 */
package app.result

sealed class UiState<out T : Any> {

    open class Error(open val message: String? = null) : UiState<Nothing>()
    data class Loading(val progress: Float? = null) : UiState<Nothing>()
    data class Success<out T : Any>(val data: T) : UiState<T>()

}
