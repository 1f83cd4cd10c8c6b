/*
 * Holds the AuthRepository that the push and logout listeners reach through the fragment.
 */
package app.settings.push

import androidx.lifecycle.ViewModel
import app.repository.AuthRepository

internal class PushSettingsViewModel(val authRepository: AuthRepository) : ViewModel()
