package de.dalsavel.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

public final class DialogForgotPasswordBinding {
    public final TextInputEditText inputField;
    public final ConstraintLayout rootView;

    /**
     * Fields are final and take the arguments unchecked; a null stays null.
     */
    public DialogForgotPasswordBinding(ConstraintLayout rootView, TextView cancelButton, TextView confirmButton, TextInputEditText inputField) {
        this.rootView = rootView;
        this.inputField = inputField;
    }
}
