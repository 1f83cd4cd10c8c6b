/*
 * Binds one sensor-state configuration row: its title, the sensor type and property names, and the
 * container for its chips. bind resolves the children from an existing ConstraintLayout root.
 * There is no inflate.
 */
package de.dalsavel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.dalsavel.swms.R;

/**
 * A row of the sensor-state configurations list: title, sensor type, property and the red and green chips.
 */
public final class ViewholderSensorStateIndicatorConfigBinding {
    private final ConstraintLayout rootView;
    public final TextView sensorStateConfigDisplayName;
    /**
     * The binding creates no chips; callers add them to this LinearLayout.
     */
    public final LinearLayout sensorStateConfigTagChipsLayout;
    public final TextView sensorStateConfigTitle;
    public final TextView sensorStatePropertyDisplayName;

    private ViewholderSensorStateIndicatorConfigBinding(ConstraintLayout rootView, TextView sensorStateConfigDisplayName, LinearLayout sensorStateConfigTagChipsLayout, TextView sensorStateConfigTitle, TextView sensorStatePropertyDisplayName) {
        this.rootView = rootView;
        this.sensorStateConfigDisplayName = sensorStateConfigDisplayName;
        this.sensorStateConfigTagChipsLayout = sensorStateConfigTagChipsLayout;
        this.sensorStateConfigTitle = sensorStateConfigTitle;
        this.sensorStatePropertyDisplayName = sensorStatePropertyDisplayName;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Arguments follow the constructor's alphabetical order. Three of them are TextViews, so a
     * misordering compiles silently. A non-ConstraintLayout root throws, and any missing id gives
     * null.
     */
    public static ViewholderSensorStateIndicatorConfigBinding bind(View rootView) {
        return new ViewholderSensorStateIndicatorConfigBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.sensorStateConfigDisplayName),
                rootView.findViewById(R.id.sensorStateConfigTagChipsLayout),
                rootView.findViewById(R.id.sensorStateConfigTitle),
                rootView.findViewById(R.id.sensorStatePropertyDisplayName));
    }
}
