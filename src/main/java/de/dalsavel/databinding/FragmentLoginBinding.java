/*
 * Gives the login screen typed access to its username and password inputs, its login button and
 * four plain buttons. inflate creates the layout and delegates to bind, and bind can also be
 * called on a root that already exists. Both resolve every view once and store it in a final
 * field, so a binding stays paired with the tree it came from.
 */
package de.dalsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import com.google.android.material.textfield.TextInputLayout;

import de.dalsavel.shared.ui.button.LoadingMaterialButton;
import de.dalsavel.swms.R;

public final class FragmentLoginBinding {
    private final ScrollView rootView;
    public final Button buttonForgotPassword;
    public final Button buttonImprint;
    public final LoadingMaterialButton buttonLogin;
    public final Button buttonPrivacy;
    public final Button buttonTOS;
    public final TextInputLayout inputPassword;
    public final TextInputLayout inputUsername;

    /**
     * Parameter order mirrors the lookups in bind. Four of the views are plain Buttons and two are
     * TextInputLayouts, so swapping a pair such as buttonImprint and buttonPrivacy, or the two
     * inputs, compiles and wires the wrong view.
     */
    private FragmentLoginBinding(ScrollView rootView, Button buttonForgotPassword, Button buttonImprint,
                                 LoadingMaterialButton buttonLogin, Button buttonPrivacy, Button buttonTOS,
                                 TextInputLayout inputPassword, TextInputLayout inputUsername) {
        this.rootView = rootView;
        this.buttonForgotPassword = buttonForgotPassword;
        this.buttonImprint = buttonImprint;
        this.buttonLogin = buttonLogin;
        this.buttonPrivacy = buttonPrivacy;
        this.buttonTOS = buttonTOS;
        this.inputPassword = inputPassword;
        this.inputUsername = inputUsername;
    }

    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * The inflater uses parent only for layout params; addView performs the attach, and only on
     * request. With attachToParent true, a null parent throws NullPointerException.
     */
    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Casts the root to ScrollView, throwing ClassCastException for any other root type. Lookups
     * for ids absent from the tree give null fields.
     */
    public static FragmentLoginBinding bind(View rootView) {
        return new FragmentLoginBinding((ScrollView) rootView, rootView.findViewById(R.id.buttonForgotPassword),
                rootView.findViewById(R.id.buttonImprint), rootView.findViewById(R.id.buttonLogin),
                rootView.findViewById(R.id.buttonPrivacy), rootView.findViewById(R.id.buttonTOS),
                rootView.findViewById(R.id.inputPassword), rootView.findViewById(R.id.inputUsername));
    }
}
