/*
 * Reflects a password reset request on the login screen, reusing the login button's spinner as its
 * progress indicator. Success and failure each end in a feedback dialog whose accept button runs
 * ResetSuccessNoOp, and failure titles come from the API error when one is available.
 */
package login

import android.content.Context

import androidx.lifecycle.Observer

import app.result.UiState
import de.dalsavel.api.error.ErrorMessageProvider
import de.dalsavel.components.auth.login.LoginFragment
import de.dalsavel.swms.R

/**
 * The given context, rather than the fragment's own, is used for the dialogs and the error-message
 * lookup.
 */
internal class ResetPasswordResultObserver(
    private val fragment: LoginFragment,
    private val context: Context,
) : Observer<UiState<*>> {

    /**
     * Loading turns the button spinner on; success and error both turn it off again and tell the
     * user how the request went.
     */
    override fun onChanged(uiState: UiState<*>) {
        when (uiState) {
            is UiState.Loading -> fragment.apply {
                log.debug("Sending reset password request")
                binding.buttonLogin.loading = true
            }
            is UiState.Success -> fragment.apply {
                log.debug("Successfully sent reset password request")
                binding.buttonLogin.loading = false
                // The spinner's end enables the button; the fields decide again.
                updateLoginButtonState()
                // The success dialog shows fixed strings only; nothing from the response is
                // displayed.
                feedbackPresenter.showFeedbackDialog(
                    context = this@ResetPasswordResultObserver.context,
                    message = getString(R.string.login_dialog_reset_password_feedback_description),
                    title = getString(R.string.login_dialog_reset_password_success_title),
                    positiveText = getString(R.string.dialog_sensor_update__button_accept),
                    positiveAction = ResetSuccessNoOp
                )
            }
            is UiState.Error -> fragment.apply {
                log.error("Error while sending reset password request; message: ${uiState.message}")
                binding.buttonLogin.loading = false
                // This runs after the spinner is cleared, in the same order as on success.
                updateLoginButtonState()
                feedbackPresenter.showFeedbackDialog(
                    context = this@ResetPasswordResultObserver.context,
                    message = null,
                    title = ErrorMessageProvider.getApiMessage(this@ResetPasswordResultObserver.context, uiState)
                        ?: getString(R.string.login_dialog_reset_password_fail_title),
                    positiveText = getString(R.string.dialog_sensor_update__button_accept),
                    positiveAction = ResetSuccessNoOp
                )
            }
        }
    }
}
