package de.dalsavel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentCreateNewConfigSensorStateSensorsBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout container;
    public final RecyclerView list;

    /**
     * The fields are final and are filled from the arguments without null checks.
     */
    public FragmentCreateNewConfigSensorStateSensorsBinding(ConstraintLayout rootView, LinearLayout container, RecyclerView list, View statusView) {
        this.rootView = rootView;
        this.container = container;
        this.list = list;
    }
}
