/*
 * Opens the forgot-password dialog on click and, once a username is entered, sends a reset request
 * through the login view model's repository. Each state of that request goes to
 * ResetPasswordResultObserver.
 */
package login

import android.content.Context
import android.view.View

import androidx.lifecycle.asLiveData
import app.repository.resetPassword

import de.dalsavel.components.auth.login.LoginFragment
import de.dalsavel.shared.model.auth.ForgotPasswordRequestBody
import login.forgotpassword.ForgotPasswordDialog

internal class ForgotPasswordClickListener(
    val fragment: LoginFragment,
    val context: Context,
) : View.OnClickListener {

    override fun onClick(v: View) {
        ForgotPasswordDialog(context, object : ForgotPasswordDialog.UsernameCallback {
            override fun onUsernameEntered(username: String) {
                fragment.run {
                    // Nothing is sent when the fragment has no context; this fragment context, not
                    // the constructor one, is handed to the observer.
                    fragment.context?.let {
                        loginViewModel.run {
                            val forgotPasswordRequestBody = ForgotPasswordRequestBody(username)
                            val resetPasswordResult =
                                _authRepository.resetPassword(forgotPasswordRequestBody)
                            // The view lifecycle owner ends the observation when the fragment's
                            // view is destroyed; every entered username starts its own request and
                            // observer.
                            resetPasswordResult.asLiveData()
                                .observe(viewLifecycleOwner, ResetPasswordResultObserver(fragment, it))
                        }
                    }
                }
            }
        })
    }
}
