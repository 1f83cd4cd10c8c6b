/*
 * Handles clicks on the login screen's buttons, chosen by kind. Kinds 1 to 3 use the fragment's
 * NavController to open the legal page through one global action, passing a bundle whose "type"
 * entry is IMPRINT, PRIVACY or TOS. Kind 0 starts a login: once updateLoginButtonState returns
 * true, it reads the username and password from the two input layouts and builds Credentials. It
 * then turns the repository's login flow into LiveData, observed by a LoginResultObserver on the
 * view lifecycle. A missing context, EditText or text ends the click without effect.
 */
package de.dalsavel.components.auth.login;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.core.os.BundleKt;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.textfield.TextInputLayout;

import app.repository.AuthRepository;
import app.repository.LoginSuspendKt;
import login.LoginResultObserver;
import login.LoginViewModel;
import de.dalsavel.shared.model.auth.Credentials;
import de.dalsavel.shared.model.legal.LegalType;
import de.dalsavel.swms.R;

import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class LoginClickListener implements View.OnClickListener {
    // Selects which button of the login screen this listener serves.
    public final int kind;
    public final Object fragment;

    @Override
    public void onClick(View v) {
        switch (kind) {

            case 1:
                // The tag and message are only null-checked. A null log tag throws before
                // navigation.
                Intrinsics.checkNotNullParameter(((LoginFragment) fragment).getLogTag(), "tag");
                Intrinsics.checkNotNullParameter("Navigate to Imprint", "message");
                NavController imprintController = NavHostFragment.findNavController((LoginFragment) fragment);
                // bundleOf stores the enum under "type" as a Serializable, which every Java enum
                // is.
                Pair[] imprintArgs = new Pair[1];
                LegalType imprint = LegalType.IMPRINT;
                imprintArgs[0] = new Pair<>("type", imprint);
                // The three legal cases differ only in the LegalType put into the bundle.
                imprintController.navigate(R.id.action_global_legalFragment, BundleKt.bundleOf(imprintArgs));
                return;

            case 2:
                Intrinsics.checkNotNullParameter(((LoginFragment) fragment).getLogTag(), "tag");
                Intrinsics.checkNotNullParameter("Navigate to Privacy", "message");
                NavController privacyController = NavHostFragment.findNavController((LoginFragment) fragment);
                Pair[] privacyArgs = new Pair[1];
                LegalType privacy = LegalType.PRIVACY;
                privacyArgs[0] = new Pair<>("type", privacy);
                privacyController.navigate(R.id.action_global_legalFragment, BundleKt.bundleOf(privacyArgs));
                return;

            case 3:
                Intrinsics.checkNotNullParameter(((LoginFragment) fragment).getLogTag(), "tag");
                Intrinsics.checkNotNullParameter("Navigate to TOS", "message");
                NavController tosController = NavHostFragment.findNavController((LoginFragment) fragment);
                Pair[] tosArgs = new Pair[1];
                LegalType tos = LegalType.TOS;
                tosArgs[0] = new Pair<>("type", tos);
                tosController.navigate(R.id.action_global_legalFragment, BundleKt.bundleOf(tosArgs));
                return;

            case 0:
                LoginFragment loginFragment = (LoginFragment) fragment;
                // A false result ends the click before any field is read.
                if (loginFragment.updateLoginButtonState()) {
                    Context context = loginFragment.getContext();
                    // A null context means the fragment is not attached, and the click is ignored.
                    if (context != null) {
                        Intrinsics.checkNotNullExpressionValue(context, "context ?: return");
                        TextInputLayout usernameLayout = loginFragment.getBinding().inputUsername;
                        Intrinsics.checkNotNullExpressionValue(usernameLayout, "_binding.inputUsername");
                        EditText usernameEditText = usernameLayout.getEditText();
                        Credentials credentials = null;
                        Editable usernameText;
                        // A layout without an EditText gives a null username and skips login. An
                        // empty field gives "" and still goes on.
                        String username = (usernameEditText == null || (usernameText = usernameEditText.getText()) == null) ? null : usernameText.toString();
                        if (username != null) {
                            TextInputLayout passwordLayout = loginFragment.getBinding().inputPassword;
                            Intrinsics.checkNotNullExpressionValue(passwordLayout, "_binding.inputPassword");
                            EditText passwordEditText = passwordLayout.getEditText();
                            Editable passwordText;
                            String password = (passwordEditText == null || (passwordText = passwordEditText.getText()) == null) ? null : passwordText.toString();
                            if (password != null) {
                                // Credentials are built only when both the username and the
                                // password are non-null. An empty string counts as a value.
                                credentials = new Credentials(username, password);
                            }
                        }
                        if (credentials != null) {
                            LoginViewModel loginViewModel = loginFragment.getLoginViewModel();
                            // requireNonNull throws NullPointerException if the view model or the
                            // repository below is null.
                            Objects.requireNonNull(loginViewModel);
                            Intrinsics.checkNotNullParameter(credentials, "credentials");
                            AuthRepository authServices = loginViewModel.get_authRepository();
                            Objects.requireNonNull(authServices);
                            Intrinsics.checkNotNullParameter(credentials, "credentials");
                            // Each click subscribes a new observer to a new login flow. Because it
                            // is bound to getViewLifecycleOwner, results stop arriving once the
                            // fragment's view is destroyed. The context and credentials are handed
                            // to the observer.
                            FlowLiveDataConversions.asLiveData(LoginSuspendKt.login(authServices, credentials)).observe(loginFragment.getViewLifecycleOwner(), new LoginResultObserver(loginFragment, credentials, context));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;

            default:
                // Any kind outside 0 to 3 throws NullPointerException.
                throw null;
        }
    }

    public LoginClickListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
