/*
 * Binds the sensor settings screen: the name, type, device and location texts, a configurations
 * summary text, and three plain View containers around the name button, the configurations area
 * and the delete button. inflate is the only way in. The private constructor resolves all ten
 * views against the inflated root once, and the final fields keep them for the binding's lifetime.
 */
package de.dalsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.dalsavel.swms.R;

public final class FragmentSensorSettingsBinding {
    private final ConstraintLayout rootView;
    /**
     * Typed as plain View, so only View methods such as click listeners or visibility are
     * available without a cast. Any view class carrying this id is accepted.
     */
    public final View sensorSettingsSensorNameButtonLayout;
    public final TextView sensorSettingsSensorNameValue;
    public final TextView sensorSettingsSensorTypeValue;
    public final TextView sensorSettingsSensorDeviceTitle;
    public final TextView sensorSettingsSensorDeviceValue;
    public final TextView sensorSettingsLocationTitle;
    public final TextView sensorSettingsLocationValue;
    public final View sensorSettingsConfigurationsLayout;
    public final TextView sensorSettingsSensorConfigurationsValueString;
    public final View sensorSettingsDeleteSensorButtonLayout;

    /**
     * The ten lookups run in sequence. A missing id gives null rather than an exception, but a
     * TextView field matched to a view that is not a TextView throws ClassCastException during
     * construction.
     */
    private FragmentSensorSettingsBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        sensorSettingsSensorNameButtonLayout = rootView.findViewById(R.id.sensorSettingsSensorNameButtonLayout);
        sensorSettingsSensorNameValue = rootView.findViewById(R.id.sensorSettingsSensorNameValue);
        sensorSettingsSensorTypeValue = rootView.findViewById(R.id.sensorSettingsSensorTypeValue);
        sensorSettingsSensorDeviceTitle = rootView.findViewById(R.id.sensorSettingsSensorDeviceTitle);
        sensorSettingsSensorDeviceValue = rootView.findViewById(R.id.sensorSettingsSensorDeviceValue);
        sensorSettingsLocationTitle = rootView.findViewById(R.id.sensorSettingsLocationTitle);
        sensorSettingsLocationValue = rootView.findViewById(R.id.sensorSettingsLocationValue);
        sensorSettingsConfigurationsLayout = rootView.findViewById(R.id.sensorSettingsConfigurationsLayout);
        sensorSettingsSensorConfigurationsValueString = rootView.findViewById(R.id.sensorSettingsSensorConfigurationsValueString);
        sensorSettingsDeleteSensorButtonLayout = rootView.findViewById(R.id.sensorSettingsDeleteSensorButtonLayout);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Fails with ClassCastException unless the layout's root is a ConstraintLayout. Requesting an
     * attach with a null parent throws NullPointerException.
     */
    public static FragmentSensorSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sensor_settings, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentSensorSettingsBinding((ConstraintLayout) root);
    }
}
