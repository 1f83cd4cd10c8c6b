/*
 * Binds one tag chip: its root, the inner flagChipLayout and the title text. bind is the only
 * factory, so the chip view is inflated elsewhere and passed in.
 */
package de.dalsavel.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.dalsavel.swms.R;

/**
 * A tag chip: a tinted background holding its title.
 */
public final class ViewAlarmConfigTagChipBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout flagChipLayout;
    public final TextView flagChipTitle;

    private ViewAlarmConfigTagChipBinding(ConstraintLayout rootView, ConstraintLayout flagChipLayout, TextView flagChipTitle) {
        this.rootView = rootView;
        this.flagChipLayout = flagChipLayout;
        this.flagChipTitle = flagChipTitle;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a ConstraintLayout or the cast throws. findViewById also matches the view
     * it is called on, so if the root itself carries the flagChipLayout id, both fields refer to
     * the same view.
     */
    public static ViewAlarmConfigTagChipBinding bind(View rootView) {
        return new ViewAlarmConfigTagChipBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.flagChipLayout),
                rootView.findViewById(R.id.flagChipTitle));
    }
}
