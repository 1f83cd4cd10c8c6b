/*
 * Binds an already inflated sensor notifications view and keeps its recycler and status view with
 * the root.
 */
package de.dalsavel.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.dalsavel.shared.ui.userfeedback.StatusView;
import de.dalsavel.swms.R;

public final class FragmentSensorNotificationsBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView sensorNotificationsRecycler;
    public final StatusView sensorNotificationsStatusView;

    /**
     * list and statusView map to sensorNotificationsRecycler and sensorNotificationsStatusView.
     */
    public FragmentSensorNotificationsBinding(ConstraintLayout rootView, RecyclerView list, StatusView statusView) {
        this.rootView = rootView;
        this.sensorNotificationsRecycler = list;
        this.sensorNotificationsStatusView = statusView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * bind only wraps root, which must be a ConstraintLayout; a missing recycler or status view ID
     * leaves that field null.
     */
    public static FragmentSensorNotificationsBinding bind(View root) {
        return new FragmentSensorNotificationsBinding((ConstraintLayout) root,
                root.findViewById(R.id.sensorNotificationsRecycler), root.findViewById(R.id.sensorNotificationsStatusView));
    }
}
