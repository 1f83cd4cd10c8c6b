/*
 * Inflates the screen for creating a sensor state configuration and holds its toggle group,
 * secondary toolbar and pager. Two button lookups are made and passed in, but only four views,
 * root included, end up in fields.
 */
package de.dalsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButtonToggleGroup;

import de.dalsavel.shared.ui.toolbar.SecondaryToolbar;
import de.dalsavel.swms.R;

public final class FragmentCreateNewConfigSensorStateBinding {
    public final ConstraintLayout rootView;
    /**
     * Bound from the ID createSensorStateConfigToggleButtonGroup, not toggleButtonGroup as in the
     * sibling layouts.
     */
    public final MaterialButtonToggleGroup createSensorStateConfigToggleButtonGroup;
    public final SecondaryToolbar toolbar;
    public final ViewPager2 pager;

    public FragmentCreateNewConfigSensorStateBinding(ConstraintLayout rootView, Button backButton, Button configButton, MaterialButtonToggleGroup toggleGroup, SecondaryToolbar toolbar, ViewPager2 pager) {
        this.rootView = rootView;
        this.createSensorStateConfigToggleButtonGroup = toggleGroup;
        this.toolbar = toolbar;
        this.pager = pager;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentCreateNewConfigSensorStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_create_new_config_sensor_state, parent, false);
        if (attachToParent) parent.addView(root);
        // The fourth argument must be the toggle group and the sixth the pager; a wrong order
        // makes the implicit cast fail.
        return new FragmentCreateNewConfigSensorStateBinding((ConstraintLayout) root, root.findViewById(R.id.backButton), root.findViewById(R.id.configButton), root.findViewById(R.id.createSensorStateConfigToggleButtonGroup), root.findViewById(R.id.toolbar), root.findViewById(R.id.pager));
    }
}
