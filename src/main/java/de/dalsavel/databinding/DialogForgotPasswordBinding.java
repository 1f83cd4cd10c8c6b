/*
 * Wraps the forgot-password dialog layout and exposes only its text input. inflate creates the
 * view without a parent and passes null for both button arguments.
 */
package de.dalsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import de.dalsavel.swms.R;

public final class DialogForgotPasswordBinding {
    public final TextInputEditText inputField;
    public final ConstraintLayout rootView;

    /**
     * cancelButton and confirmButton are accepted but not stored, so passing null for them has no
     * effect on the binding.
     */
    public DialogForgotPasswordBinding(ConstraintLayout rootView, TextView cancelButton, TextView confirmButton, TextInputEditText inputField) {
        this.rootView = rootView;
        this.inputField = inputField;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The dialog brings its own buttons, so the layout holds only the input field.
     */
    public static DialogForgotPasswordBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_forgot_password, null, false);
        // inputField is not null-checked here; if the layout lacks it, the field holds null.
        return new DialogForgotPasswordBinding((ConstraintLayout) root, null, null, root.findViewById(R.id.inputField));
    }
}
