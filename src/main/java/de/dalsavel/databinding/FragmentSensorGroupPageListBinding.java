package de.dalsavel.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.dalsavel.shared.ui.userfeedback.StatusView;

public final class FragmentSensorGroupPageListBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView list;
    public final StatusView statusView;

    /**
     * The three references are final and stored as given, without null checks.
     */
    public FragmentSensorGroupPageListBinding(ConstraintLayout rootView, RecyclerView list, StatusView statusView) {
        this.rootView = rootView;
        this.list = list;
        this.statusView = statusView;
    }
}
