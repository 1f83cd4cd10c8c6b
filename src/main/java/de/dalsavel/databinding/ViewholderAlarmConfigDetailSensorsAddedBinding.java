/*
 * Holds a sensor-list row's name text and divider. It has no inflate or bind, so the public
 * constructor must be given views the caller has already found.
 */
package de.dalsavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A row of a configuration's sensor list: the sensor's name above a divider.
 */
public final class ViewholderAlarmConfigDetailSensorsAddedBinding {
    private final ConstraintLayout rootView;
    public final TextView addedSensorName;
    public final View sensorSettingsDivider2;

    /**
     * Stores the given references as they are, with no lookup or check, so whatever the caller
     * passes is what the fields expose.
     */
    public ViewholderAlarmConfigDetailSensorsAddedBinding(ConstraintLayout rootView, TextView addedSensorName, View sensorSettingsDivider2) {
        this.rootView = rootView;
        this.addedSensorName = addedSensorName;
        this.sensorSettingsDivider2 = sensorSettingsDivider2;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
