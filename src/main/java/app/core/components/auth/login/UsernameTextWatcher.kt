package app.core.components.auth.login

import de.dalsavel.components.auth.login.LoginFragment
import de.dalsavel.shared.util.AfterTextChangedWatcher

/**
 * Re-evaluates the login button after each change of the username field.
 */
class UsernameTextWatcher(fragment: LoginFragment) : AfterTextChangedWatcher(fragment::updateLoginButtonState)
