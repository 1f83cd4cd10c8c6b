/*
 * Holds direct references to the children of one configuration-entry row, so callers look each
 * child up once and not on every update. inflate builds the view tree and passes it to bind. bind
 * casts the root and resolves every child by id, and the final fields then stay tied to that one
 * tree.
 */
package de.dalsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.dalsavel.swms.R;

/**
 * A generic configuration entry: its title and either a text value or a colour field.
 */
public final class ViewAlarmConfigurationEntryBinding {
    private final ConstraintLayout rootView;
    public final TextView configurationTitle;
    public final View configurationValueColor;
    public final TextView configurationValueText;

    private ViewAlarmConfigurationEntryBinding(ConstraintLayout rootView, TextView configurationTitle, View configurationValueColor, TextView configurationValueText) {
        this.rootView = rootView;
        this.configurationTitle = configurationTitle;
        this.configurationValueColor = configurationValueColor;
        this.configurationValueText = configurationValueText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The parent is passed to the inflater only so the root gets fitting layout parameters. It is
     * added to the parent here, and only when attachToParent is true, so parent must be non-null
     * in that case.
     */
    public static ViewAlarmConfigurationEntryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_alarm_configuration_entry, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * A root that is not a ConstraintLayout makes the cast throw. An id missing from the tree
     * leaves its field null.
     */
    public static ViewAlarmConfigurationEntryBinding bind(View rootView) {
        return new ViewAlarmConfigurationEntryBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.configurationTitle),
                rootView.findViewById(R.id.configurationValueColor),
                rootView.findViewById(R.id.configurationValueText));
    }
}
