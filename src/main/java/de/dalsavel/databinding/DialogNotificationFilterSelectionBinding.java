package de.dalsavel.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class DialogNotificationFilterSelectionBinding {
    public final ConstraintLayout rootView;

    /**
     * rootView is final and is stored without a null check.
     */
    public DialogNotificationFilterSelectionBinding(ConstraintLayout rootView, TextView resetButton) {
        this.rootView = rootView;
    }
}
