/*
 * Shows the login form and keeps its login button enabled only while both username and password
 * hold non-blank text. onCreateView inflates the binding. onViewCreated then adds text watchers
 * that receive this fragment and wires the login, forgot-password, imprint, privacy and terms
 * buttons. Last, it computes the initial button state. The view model and feedback presenter are
 * supplied by Koin.
 */
package de.dalsavel.components.auth.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import login.ForgotPasswordClickListener
import login.LoginViewModel
import app.core.components.auth.login.PasswordTextWatcher
import app.core.components.auth.login.UsernameTextWatcher
import app.feedback.FeedbackPresenter
import app.main.BaseFragment

import de.dalsavel.databinding.FragmentLoginBinding
import de.dalsavel.swms.R

import de.dalsavel.shared.util.autoCleared

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel


class LoginFragment : BaseFragment() {

    override val logTag = "city.auth.login"

    /**
     * Assigned in onCreateView, so onViewCreated and updateLoginButtonState must only run after
     * it.
     */
    private var _binding: FragmentLoginBinding by autoCleared()
    val binding get() = _binding
    val loginViewModel: LoginViewModel by viewModel()
    val feedbackPresenter: FeedbackPresenter by inject()

    override fun releaseViews() = Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)

        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding.inputUsername.editText?.addTextChangedListener(
            UsernameTextWatcher(this)
        )
        _binding.inputPassword.editText?.addTextChangedListener(
            PasswordTextWatcher(this)
        )

        // Login, imprint, privacy and terms share LoginClickListener, distinguished only by the
        // integer passed alongside the fragment.
        _binding.buttonLogin.setOnClickListener(
            LoginClickListener(
                0,
                this
            )
        )

        // Forgot-password needs a Context, and when the fragment has none, these four buttons get
        // no listener at all.
        context?.let {
            _binding.buttonForgotPassword.setOnClickListener(ForgotPasswordClickListener(this, it))
            _binding.buttonImprint.setOnClickListener(
                LoginClickListener(
                    1,
                    this
                )
            )
            _binding.buttonPrivacy.setOnClickListener(
                LoginClickListener(
                    2,
                    this
                )
            )
            _binding.buttonTOS.setOnClickListener(
                LoginClickListener(
                    3,
                    this
                )
            )
        }

        // Sets the button for whatever text the fields already hold when the view is created.
        updateLoginButtonState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A missing EditText counts as empty. For example, username "a" with password "  " yields
     * false and disables the button. Returns the state it applied.
     */
    fun updateLoginButtonState(): Boolean {
        val username = _binding.inputUsername.editText?.text
        val password = _binding.inputPassword.editText?.text

        val active = !username.isNullOrBlank() && !password.isNullOrBlank()

        _binding.buttonLogin.isEnabled = active

        return active
    }
}
