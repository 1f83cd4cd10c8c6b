/*
 * Inflates the notification list screen and holds a recycler list, a status view and the main
 * toolbar beside the root, each found by ID without checks.
 */
package de.dalsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.dalsavel.shared.ui.toolbar.MainToolBar;
import de.dalsavel.shared.ui.userfeedback.StatusView;
import de.dalsavel.swms.R;

public final class FragmentNotificationListBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView list;
    public final StatusView statusView;
    public final MainToolBar toolbar;

    /**
     * list comes before statusView here, the reverse of the alarm configurations list binding.
     */
    public FragmentNotificationListBinding(ConstraintLayout rootView, RecyclerView list, StatusView statusView, MainToolBar toolbar) {
        this.rootView = rootView;
        this.list = list;
        this.statusView = statusView;
        this.toolbar = toolbar;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentNotificationListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_notification_list, parent, false);
        // Attachment is manual: with attachToParent true the root is added to parent, which must
        // then be non-null.
        if (attachToParent) parent.addView(root);
        return new FragmentNotificationListBinding((ConstraintLayout) root, root.findViewById(R.id.list),
                root.findViewById(R.id.statusView), root.findViewById(R.id.toolbar));
    }
}
