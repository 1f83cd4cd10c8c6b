/*
 * Inflates the sensor selection page for a new sensor state configuration, keeping root, container
 * and list; the status view parameter receives null.
 */
package de.dalsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.dalsavel.swms.R;

public final class FragmentCreateNewConfigSensorStateSensorsBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout container;
    public final RecyclerView list;

    /**
     * Container precedes list here, the reverse of the alarm sensor bindings, which take the list
     * first.
     */
    public FragmentCreateNewConfigSensorStateSensorsBinding(ConstraintLayout rootView, LinearLayout container, RecyclerView list, View statusView) {
        this.rootView = rootView;
        this.container = container;
        this.list = list;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentCreateNewConfigSensorStateSensorsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_create_new_config_sensor_state_sensors, parent, false);
        if (attachToParent) parent.addView(root);
        // A missing container or list ID leaves that field null without an exception.
        return new FragmentCreateNewConfigSensorStateSensorsBinding((ConstraintLayout) root, root.findViewById(R.id.container), root.findViewById(R.id.list), null);
    }
}
