package de.dalsavel.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.dalsavel.shared.ui.toolbar.MainToolBar;
import de.dalsavel.shared.ui.userfeedback.StatusView;

public final class FragmentNotificationListBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView list;
    public final StatusView statusView;
    public final MainToolBar toolbar;

    /**
     * Each field is final and takes its argument unchecked, so a null stays in the field.
     */
    public FragmentNotificationListBinding(ConstraintLayout rootView, RecyclerView list, StatusView statusView, MainToolBar toolbar) {
        this.rootView = rootView;
        this.list = list;
        this.statusView = statusView;
        this.toolbar = toolbar;
    }
}
