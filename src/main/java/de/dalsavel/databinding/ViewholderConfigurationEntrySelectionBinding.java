/*
 * Binds one icon selection row's image and description text. inflate creates the tree under a
 * parent's layout parameters, and bind resolves the two children by id.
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
 * A row of the icon selection dialog.
 */
public final class ViewholderConfigurationEntrySelectionBinding {
    private final ConstraintLayout rootView;
    public final ImageView configSelectionIcon;
    public final TextView configSelectionIconDescription;

    private ViewholderConfigurationEntrySelectionBinding(ConstraintLayout rootView, ImageView configSelectionIcon, TextView configSelectionIconDescription) {
        this.rootView = rootView;
        this.configSelectionIcon = configSelectionIcon;
        this.configSelectionIconDescription = configSelectionIconDescription;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The parent supplies layout parameters. Adding to it happens only when attachToParent is
     * true, in which case parent must not be null.
     */
    public static ViewholderConfigurationEntrySelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.viewholder_configuration_entry_selection, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Root must be a ConstraintLayout or the cast throws. If an id is absent, its field is null.
     */
    public static ViewholderConfigurationEntrySelectionBinding bind(View rootView) {
        return new ViewholderConfigurationEntrySelectionBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.configSelectionIcon),
                rootView.findViewById(R.id.configSelectionIconDescription));
    }
}
