/*
 * Inflates the sensor measurements page and exposes a time span selector, a recycler list of
 * measurements and a status view. Each is found by ID and assigned to a field named after its
 * layout ID.
 */
package de.dalsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.dalsavel.components.sensors.views.TimeSpanSelectionView;
import de.dalsavel.shared.ui.userfeedback.StatusView;
import de.dalsavel.swms.R;

public final class FragmentSensorMeasurementsBinding {
    public final RecyclerView sensorMeasurementsRecycler;
    public final StatusView sensorMeasurementsStatusView;
    public final ConstraintLayout rootView;
    public final TimeSpanSelectionView sensorDateTimeSelector;

    /**
     * The short parameter names timeSpanSelection, list and statusView map to
     * sensorDateTimeSelector, sensorMeasurementsRecycler and sensorMeasurementsStatusView.
     */
    public FragmentSensorMeasurementsBinding(ConstraintLayout rootView, TimeSpanSelectionView timeSpanSelection, RecyclerView list, StatusView statusView) {
        this.rootView = rootView;
        this.sensorDateTimeSelector = timeSpanSelection;
        this.sensorMeasurementsRecycler = list;
        this.sensorMeasurementsStatusView = statusView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentSensorMeasurementsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sensor_measurements, parent, false);
        if (attachToParent) parent.addView(root);
        // The selector must come second; a view under that ID whose class is not
        // TimeSpanSelectionView throws ClassCastException at this call.
        return new FragmentSensorMeasurementsBinding((ConstraintLayout) root, root.findViewById(R.id.sensorDateTimeSelector),
                root.findViewById(R.id.sensorMeasurementsRecycler), root.findViewById(R.id.sensorMeasurementsStatusView));
    }
}
