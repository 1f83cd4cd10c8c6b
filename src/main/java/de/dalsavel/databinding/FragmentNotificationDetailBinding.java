/*
 * Inflates the notification detail screen and keeps the date value, the message value and the
 * toolbar. The constructor takes seven views, but inflate passes null for title, indicator and
 * sender, and only three children are stored.
 */
package de.dalsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.dalsavel.shared.ui.toolbar.MainToolBar;
import de.dalsavel.swms.R;

public final class FragmentNotificationDetailBinding {
    public final ConstraintLayout rootView;
    public final TextView notificationDetailDateValue;
    public final TextView notificationDetailNotificationValue;
    public final MainToolBar notificationDetailToolbar;

    public FragmentNotificationDetailBinding(ConstraintLayout rootView, TextView date, TextView title, LinearLayout indicator, TextView sender, TextView message, MainToolBar toolbar) {
        this.rootView = rootView;
        this.notificationDetailDateValue = date;
        // The message argument, the sixth, becomes notificationDetailNotificationValue; title is
        // not used for this field.
        this.notificationDetailNotificationValue = message;
        this.notificationDetailToolbar = toolbar;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentNotificationDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_notification_detail, parent, false);
        if (attachToParent) parent.addView(root);
        // Arguments two to six map to date, title, indicator, sender and message; the three nulls
        // fill the middle slots.
        return new FragmentNotificationDetailBinding((ConstraintLayout) root, root.findViewById(R.id.notificationDetailDateValue), null, null,
                null, root.findViewById(R.id.notificationDetailNotificationValue), root.findViewById(R.id.notificationDetailToolbar));
    }
}
