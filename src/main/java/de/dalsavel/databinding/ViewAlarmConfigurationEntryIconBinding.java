/*
 * Binds the icon-entry layout's title and icon views once, so callers can set the title text and
 * the chosen image directly. inflate creates the tree and bind resolves the children.
 */
package de.dalsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.dalsavel.swms.R;

/**
 * An icon configuration entry: its title and the selected icon.
 */
public final class ViewAlarmConfigurationEntryIconBinding {
    private final ConstraintLayout rootView;
    public final TextView configurationTitle;
    public final ImageView configurationValueIcon;

    private ViewAlarmConfigurationEntryIconBinding(ConstraintLayout rootView, TextView configurationTitle, ImageView configurationValueIcon) {
        this.rootView = rootView;
        this.configurationTitle = configurationTitle;
        this.configurationValueIcon = configurationValueIcon;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates against parent for layout parameters only. The manual addView happens only when
     * attachToParent is true, which requires a non-null parent.
     */
    public static ViewAlarmConfigurationEntryIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_alarm_configuration_entry_icon, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Fails with ClassCastException if the root is not a ConstraintLayout. findViewById yields
     * null for an absent id.
     */
    public static ViewAlarmConfigurationEntryIconBinding bind(View rootView) {
        return new ViewAlarmConfigurationEntryIconBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.configurationTitle),
                rootView.findViewById(R.id.configurationValueIcon));
    }
}
