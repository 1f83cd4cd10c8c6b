/*
 * Inflates one sensor group page and holds its recycler view and status view with the root;
 * lookups use the IDs recyclerView and sensorGroupStatusView.
 */
package de.dalsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.dalsavel.shared.ui.userfeedback.StatusView;
import de.dalsavel.swms.R;

public final class FragmentSensorGroupPageListBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final StatusView sensorGroupStatusView;

    public FragmentSensorGroupPageListBinding(ConstraintLayout rootView, RecyclerView recyclerView, StatusView sensorGroupStatusView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.sensorGroupStatusView = sensorGroupStatusView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentSensorGroupPageListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root parent-derived LayoutParams,
        // so adding it on the next line keeps its layout attributes.
        View root = inflater.inflate(R.layout.fragment_sensor_group_page_list, parent, false);
        if (attachToParent) parent.addView(root);
        // Neither lookup is checked, so a missing ID leaves its field null.
        return new FragmentSensorGroupPageListBinding((ConstraintLayout) root, root.findViewById(R.id.recyclerView),
                root.findViewById(R.id.sensorGroupStatusView));
    }
}
