package de.dalsavel.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.dalsavel.shared.ui.toolbar.MainToolBar;

public final class FragmentNotificationDetailBinding {
    public final ConstraintLayout rootView;
    public final TextView title;
    public final TextView message;
    public final MainToolBar toolbar;

    /**
     * The kept views are assigned once into final fields. A null argument is not rejected and
     * stays null.
     */
    public FragmentNotificationDetailBinding(ConstraintLayout rootView, TextView date, TextView title, LinearLayout indicator, TextView sender, TextView message, MainToolBar toolbar) {
        this.rootView = rootView;
        this.title = title;
        this.message = message;
        this.toolbar = toolbar;
    }
}
