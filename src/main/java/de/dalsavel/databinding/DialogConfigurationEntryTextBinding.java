/*
 * Inflates the text-entry dialog layout and keeps its root, an empty-state text and a title.
 * inflate checks both children in order and throws a NullPointerException naming the first one not
 * found.
 */
package de.dalsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.dalsavel.swms.R;

public final class DialogConfigurationEntryTextBinding {
    public final TextView emptyView;
    public final ConstraintLayout rootView;
    public final TextView popupTitle;

    public DialogConfigurationEntryTextBinding(ConstraintLayout rootView, TextView emptyView, TextView popupTitle) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.popupTitle = popupTitle;
    }

    public static DialogConfigurationEntryTextBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_configuration_entry_text, null, false);
        int id = R.id.empty_view;
        TextView emptyView = (TextView) root.findViewById(R.id.empty_view);
        if (emptyView != null) {
            id = R.id.popupTitle;
            TextView popupTitle = (TextView) root.findViewById(R.id.popupTitle);
            if (popupTitle != null) {
                // The root is cast to ConstraintLayout; a layout with another root type fails here
                // with ClassCastException.
                return new DialogConfigurationEntryTextBinding((ConstraintLayout) root, emptyView, popupTitle);
            }
        }
        // Reached only after a null lookup; getResourceName turns the stored integer ID into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
