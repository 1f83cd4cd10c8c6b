/*
 * Groups a feedback dialog's root with its title, icon and message views, assigned directly from
 * the constructor; no factory method inflates a layout.
 */
package de.dalsavel.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class DialogUserFeedbackBinding {
    public final ImageView icon;
    public final TextView message;
    public final ConstraintLayout rootView;
    public final TextView title;

    /**
     * Argument order is title, icon, message, which differs from the field declaration order.
     */
    public DialogUserFeedbackBinding(ConstraintLayout rootView, TextView title, ImageView icon, TextView message) {
        this.rootView = rootView;
        this.title = title;
        this.icon = icon;
        this.message = message;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
