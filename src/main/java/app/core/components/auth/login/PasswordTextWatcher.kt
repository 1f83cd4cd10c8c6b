package app.core.components.auth.login

import android.text.Editable
import android.text.TextWatcher
import de.dalsavel.components.auth.login.LoginFragment

/**
 * Re-evaluates the login button after each change of the password field.
 */
class PasswordTextWatcher(private val fragment: LoginFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        fragment.updateLoginButtonState()
    }
}
