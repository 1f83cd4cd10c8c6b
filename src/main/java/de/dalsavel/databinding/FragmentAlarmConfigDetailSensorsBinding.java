package de.dalsavel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentAlarmConfigDetailSensorsBinding {
    public final LinearLayout container;
    public final ConstraintLayout rootView;
    public final RecyclerView sensorsList;

    /**
     * The views are stored as passed, with no null checks. The fields are final, so a binding
     * always points at the same views.
     */
    public FragmentAlarmConfigDetailSensorsBinding(ConstraintLayout rootView, RecyclerView sensorsList, LinearLayout container, View statusView) {
        this.rootView = rootView;
        this.sensorsList = sensorsList;
        this.container = container;
    }
}
