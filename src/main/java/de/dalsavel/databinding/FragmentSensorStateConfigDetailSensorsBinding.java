/*
 * Binds the sensors page of a sensor-state configuration: a recycler of added sensors and an
 * add-sensor layout under a ConstraintLayout root. inflate creates the layout and delegates to
 * bind, and bind alone can wrap an existing root. Both reach the private constructor with the two
 * views resolved once.
 */
package de.dalsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.dalsavel.swms.R;

/**
 * The sensors of a sensor-state configuration.
 */
public final class FragmentSensorStateConfigDetailSensorsBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView sensorStateAddedSensorsRecycler;
    public final LinearLayout sensorStateConfigAddSensorLayout;

    private FragmentSensorStateConfigDetailSensorsBinding(ConstraintLayout rootView, RecyclerView sensorStateAddedSensorsRecycler, LinearLayout sensorStateConfigAddSensorLayout) {
        this.rootView = rootView;
        this.sensorStateAddedSensorsRecycler = sensorStateAddedSensorsRecycler;
        this.sensorStateConfigAddSensorLayout = sensorStateConfigAddSensorLayout;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView throws
     * NullPointerException.
     */
    public static FragmentSensorStateConfigDetailSensorsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sensor_state_config_detail_sensors, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Throws ClassCastException if rootView is not a ConstraintLayout. Either lookup returns null
     * when its id is missing.
     */
    public static FragmentSensorStateConfigDetailSensorsBinding bind(View rootView) {
        return new FragmentSensorStateConfigDetailSensorsBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.sensorStateAddedSensorsRecycler),
                rootView.findViewById(R.id.sensorStateConfigAddSensorLayout));
    }
}
