/*
 * Binds the details screen of a sensor-state configuration: a toolbar, a ViewPager2 and a
 * MaterialButtonToggleGroup. inflate creates the layout and delegates to bind, which resolves the
 * three views once. The pager and the toggle group are separate views, and nothing in this class
 * keeps the checked button and the current page in step, so the screen using it must connect them.
 */
package de.dalsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButtonToggleGroup;

import de.dalsavel.shared.ui.toolbar.SecondaryToolbar;
import de.dalsavel.swms.R;

/**
 * A sensor-state configuration: its fields on the first tab, its sensors on the second.
 */
public final class FragmentSensorStateConfigDetailsBinding {
    private final ConstraintLayout rootView;
    public final ViewPager2 alarmConfigDetailViewPager;
    public final MaterialButtonToggleGroup sensorStateConfigDetailToggleButtonGroup;
    public final SecondaryToolbar toolbar;

    private FragmentSensorStateConfigDetailsBinding(ConstraintLayout rootView, ViewPager2 alarmConfigDetailViewPager, MaterialButtonToggleGroup sensorStateConfigDetailToggleButtonGroup, SecondaryToolbar toolbar) {
        this.rootView = rootView;
        this.alarmConfigDetailViewPager = alarmConfigDetailViewPager;
        this.sensorStateConfigDetailToggleButtonGroup = sensorStateConfigDetailToggleButtonGroup;
        this.toolbar = toolbar;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root is sized with the parent's layout params and attached only when attachToParent is
     * true, which then requires a non-null parent.
     */
    public static FragmentSensorStateConfigDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sensor_state_config_details, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * The toolbar is found by the shared id toolbar, but only within this root, so a toolbar
     * elsewhere in the window is not picked up. A root that is not a ConstraintLayout throws
     * ClassCastException.
     */
    public static FragmentSensorStateConfigDetailsBinding bind(View rootView) {
        return new FragmentSensorStateConfigDetailsBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.alarmConfigDetailViewPager),
                rootView.findViewById(R.id.sensorStateConfigDetailToggleButtonGroup),
                rootView.findViewById(R.id.toolbar));
    }
}
