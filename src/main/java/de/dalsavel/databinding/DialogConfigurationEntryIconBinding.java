/*
 * Inflates the icon-entry dialog layout and holds its root plus three child views. inflate looks
 * the children up one by one and returns a binding only when all three exist. Otherwise it throws,
 * naming the first missing ID.
 */
package de.dalsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.dalsavel.swms.R;

public final class DialogConfigurationEntryIconBinding {
    public final TextView emptyView;
    public final ConstraintLayout rootView;
    public final RecyclerView popupRecyclerView;
    public final TextView popupTitle;

    public DialogConfigurationEntryIconBinding(ConstraintLayout rootView, TextView emptyView, RecyclerView popupRecyclerView, TextView popupTitle) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.popupRecyclerView = popupRecyclerView;
        this.popupTitle = popupTitle;
    }

    public static DialogConfigurationEntryIconBinding inflate(LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the caller must place the returned root,
        // for example as dialog content.
        View root = inflater.inflate(R.layout.dialog_configuration_entry_icon, null, false);
        // id is updated before each lookup, so on failure it names the view that was not found;
        // with empty_view present but popupRecyclerView absent, the message names
        // popupRecyclerView.
        int id = R.id.empty_view;
        TextView emptyView = (TextView) root.findViewById(R.id.empty_view);
        if (emptyView != null) {
            id = R.id.popupRecyclerView;
            RecyclerView popupRecyclerView = (RecyclerView) root.findViewById(R.id.popupRecyclerView);
            if (popupRecyclerView != null) {
                id = R.id.popupTitle;
                TextView popupTitle = (TextView) root.findViewById(R.id.popupTitle);
                if (popupTitle != null) {
                    return new DialogConfigurationEntryIconBinding((ConstraintLayout) root, emptyView, popupRecyclerView, popupTitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
