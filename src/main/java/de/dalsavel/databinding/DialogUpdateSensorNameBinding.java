/*
 * Holds the sensor-rename dialog root and its name input; there is no inflate or bind, so callers
 * construct it with views they already found.
 */
package de.dalsavel.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

public final class DialogUpdateSensorNameBinding {
    public final TextInputEditText newSensorNameInputField;
    public final ConstraintLayout rootView;

    public DialogUpdateSensorNameBinding(ConstraintLayout rootView, TextInputEditText nameInput) {
        this.rootView = rootView;
        this.newSensorNameInputField = nameInput;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
