package de.dalsavel.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.dalsavel.shared.ui.userfeedback.StatusView;

public final class FragmentSensorNotificationsBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView list;
    public final StatusView statusView;

    /**
     * The fields are final and take the arguments as passed, with no null checks.
     */
    public FragmentSensorNotificationsBinding(ConstraintLayout rootView, RecyclerView list, StatusView statusView) {
        this.rootView = rootView;
        this.list = list;
        this.statusView = statusView;
    }
}
