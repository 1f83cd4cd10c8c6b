/*
 * Binds the selection-entry layout's title and selected-value text, resolving both once. inflate
 * and bind split creating the tree from looking up its children.
 */
package de.dalsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.dalsavel.swms.R;

/**
 * A selection configuration entry: its title and the selected text.
 */
public final class ViewAlarmConfigurationEntrySelectionBinding {
    private final ConstraintLayout rootView;
    public final TextView configurationTitle;
    public final TextView configurationValueText;

    private ViewAlarmConfigurationEntrySelectionBinding(ConstraintLayout rootView, TextView configurationTitle, TextView configurationValueText) {
        this.rootView = rootView;
        this.configurationTitle = configurationTitle;
        this.configurationValueText = configurationValueText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Layout parameters come from parent without attaching. The explicit addView when
     * attachToParent is true needs parent to be non-null.
     */
    public static ViewAlarmConfigurationEntrySelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_alarm_configuration_entry_selection, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Both children are looked up under the root by id. A missing id gives a null field, and a
     * non-ConstraintLayout root makes the cast throw.
     */
    public static ViewAlarmConfigurationEntrySelectionBinding bind(View rootView) {
        return new ViewAlarmConfigurationEntrySelectionBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.configurationTitle),
                rootView.findViewById(R.id.configurationValueText));
    }
}
