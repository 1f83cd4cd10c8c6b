/*
 * Holds the auth repository that the login listeners use for requests.
 */
package login

import androidx.lifecycle.ViewModel

import app.repository.AuthRepository

class LoginViewModel(
    val _authRepository: AuthRepository,
) : ViewModel()
