/*
 * Inflates the notification filter dialog and keeps only the root view; the reset button argument
 * is null and never stored.
 */
package de.dalsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.dalsavel.swms.R;

public final class DialogNotificationFilterSelectionBinding {
    public final ConstraintLayout rootView;

    public DialogNotificationFilterSelectionBinding(ConstraintLayout rootView, TextView resetButton) {
        this.rootView = rootView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogNotificationFilterSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false still gives the root LayoutParams from
        // parent. addView then attaches it only on request, so parent may be null only when
        // attachToParent is false.
        View root = inflater.inflate(R.layout.dialog_notification_filter_selection, parent, false);
        if (attachToParent) parent.addView(root);
        return new DialogNotificationFilterSelectionBinding((ConstraintLayout) root, null);
    }
}
