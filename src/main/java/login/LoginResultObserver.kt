/*
 * Turns each login request state into UI: a spinner on the login button while loading, a switch to
 * MainActivity on success, or an error dialog on failure. The credentials serve only to name the
 * user in log lines.
 */
package login

import android.content.Context
import android.content.Intent

import androidx.lifecycle.Observer

import app.result.UiState
import de.dalsavel.api.error.ErrorMessageProvider
import de.dalsavel.components.auth.login.LoginFragment
import de.dalsavel.core.MainActivity
import de.dalsavel.shared.model.auth.Credentials
import de.dalsavel.swms.R

internal class LoginResultObserver(
    private val fragment: LoginFragment,
    private val credentials: Credentials,
    private val context: Context,
) : Observer<UiState<*>> {

    override fun onChanged(uiState: UiState<*>) {
        when (uiState) {
            is UiState.Loading -> fragment.apply {
                log.debug("Sending login request for user ${credentials.username}")
                binding.buttonLogin.loading = true
            }
            is UiState.Success -> fragment.apply {
                log.debug("User ${credentials.username} successfully logged in")
                binding.buttonLogin.loading = false
                log.debug("Opening Main Activity")
                // If the fragment has no activity, no navigation happens, though the spinner is
                // already off.
                activity?.let {
                    val intent = Intent(it, MainActivity::class.java)
                    intent.putExtra("sendPushRegister", true)
                    // These flags start MainActivity in a fresh task with the old back stack
                    // cleared, and finish() closes the login activity, so back cannot return to
                    // login.
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    it.finish()
                }
            }
            is UiState.Error -> fragment.apply {
                log.error("Error while sending login request for user ${credentials.username}; message: ${uiState.message}")
                binding.buttonLogin.loading = false
                // An API-derived message is preferred; when getApiMessage yields null, the generic
                // login-failure title is used.
                val errorMessage = ErrorMessageProvider.getApiMessage(this@LoginResultObserver.context, uiState)
                    ?: getString(R.string.login_dialog_login_fail_title)
                // The error text is shown as the dialog title with no body, and accepting runs
                // LoginErrorNoOp.
                feedbackPresenter.showFeedbackDialog(
                    context = this@LoginResultObserver.context,
                    message = null,
                    title = errorMessage,
                    positiveText = getString(R.string.dialog_sensor_update__button_accept),
                    positiveAction = LoginErrorNoOp
                )
            }
        }
    }
}
