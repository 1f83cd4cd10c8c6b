package de.dalsavel.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.dalsavel.shared.ui.toolbar.MainToolBar;
import de.dalsavel.shared.ui.userfeedback.StatusView;

public final class FragmentAlarmConfigurationsListBinding {
    public final ConstraintLayout rootView;
    public final StatusView statusView;
    public final RecyclerView list;
    public final MainToolBar toolbar;

    /**
     * The four fields are final and take the arguments as they are. A null argument leaves its
     * field null.
     */
    public FragmentAlarmConfigurationsListBinding(ConstraintLayout rootView, StatusView statusView, RecyclerView list, MainToolBar toolbar) {
        this.rootView = rootView;
        this.statusView = statusView;
        this.list = list;
        this.toolbar = toolbar;
    }
}
