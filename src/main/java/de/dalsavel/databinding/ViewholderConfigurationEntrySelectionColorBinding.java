/*
 * Binds one colour selection cell, exposing its colour field view. inflate creates the cell and
 * bind finds the field once.
 */
package de.dalsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.dalsavel.swms.R;

/**
 * A cell of the colour selection dialog.
 */
public final class ViewholderConfigurationEntrySelectionColorBinding {
    private final ConstraintLayout rootView;
    /**
     * Typed as plain View, so callers colour it through View methods such as its background.
     */
    public final View colorField;

    private ViewholderConfigurationEntrySelectionColorBinding(ConstraintLayout rootView, View colorField) {
        this.rootView = rootView;
        this.colorField = colorField;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with parent for layout parameters without attaching. It attaches manually only when
     * attachToParent is true, which needs a non-null parent.
     */
    public static ViewholderConfigurationEntrySelectionColorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.viewholder_configuration_entry_selection_color, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Casting throws if the root is not a ConstraintLayout, and a missing colorField id gives
     * null.
     */
    public static ViewholderConfigurationEntrySelectionColorBinding bind(View rootView) {
        return new ViewholderConfigurationEntrySelectionColorBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.colorField));
    }
}
