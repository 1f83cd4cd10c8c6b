package login

import android.content.Context

import androidx.lifecycle.Observer

import app.result.UiState
import de.dalsavel.components.auth.login.LoginFragment
import de.dalsavel.swms.R

internal class ResetPasswordResultObserver(
    private val fragment: LoginFragment,
    private val context: Context,
) : Observer<UiState> {

    /**
     * Loading turns the button spinner on; success and error both turn it off again.
     */
    override fun onChanged(uiState: UiState) {
        when (uiState) {
            is UiState.Loading -> fragment.apply {
                logger.debug("Sending reset password request")
                binding.loginButton.setLoading(true)
                // The feedback is shown as soon as the request is sent, independent of its result
                feedbackPresenter.showFeedbackDialog(
                    context = this@ResetPasswordResultObserver.context,
                    description = getString(R.string.login_dialog_reset_password_feedback_description),
                    header = getString(R.string.login_dialog_reset_password_success_title),
                    okButtonTitle = getString(R.string.dialog_sensor_update__button_accept),
                    action = ResetSuccessNoOp
                )
            }
            is UiState.Success -> fragment.apply {
                logger.debug("Successfully sent reset password request")
                binding.loginButton.setLoading(false)
            }
            is UiState.Error -> fragment.apply {
                // Errors are only logged, since the feedback dialog was already shown on Loading.
                logger.error("Error while sending reset password request; message: ${uiState.getErrorMessage()}")
                binding.loginButton.setLoading(false)
            }
        }
    }
}
