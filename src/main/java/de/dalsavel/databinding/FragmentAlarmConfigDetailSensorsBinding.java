/*
 * Inflates the sensor page of the alarm configuration detail and keeps the root, the sensor list
 * and a linear container. The status view slot is filled with null and is not stored.
 */
package de.dalsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.dalsavel.swms.R;

public final class FragmentAlarmConfigDetailSensorsBinding {
    public final LinearLayout container;
    public final ConstraintLayout rootView;
    public final RecyclerView sensorsList;

    public FragmentAlarmConfigDetailSensorsBinding(ConstraintLayout rootView, RecyclerView sensorsList, LinearLayout container, View statusView) {
        this.rootView = rootView;
        this.sensorsList = sensorsList;
        this.container = container;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentAlarmConfigDetailSensorsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_alarm_config_detail_sensors, parent, false);
        if (attachToParent) parent.addView(root);
        // Each findViewById result is cast to the constructor's parameter type at this call. An ID
        // bound to another view class throws ClassCastException, and a missing ID yields a null
        // field.
        return new FragmentAlarmConfigDetailSensorsBinding((ConstraintLayout) root, root.findViewById(R.id.sensorsList), root.findViewById(R.id.container), null);
    }
}
