/*
 * Inflates the create-alarm-configuration screen and keeps its secondary toolbar, view pager and
 * toggle group. Back and config buttons are found by ID but the constructor does not keep them.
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

public final class FragmentCreateNewAlarmConfigurationBinding {
    public final ConstraintLayout rootView;
    public final SecondaryToolbar toolbar;
    public final ViewPager2 pager;
    public final MaterialButtonToggleGroup toggleButtonGroup;

    /**
     * Parameter order differs from the detail binding: buttons first, then toolbar, pager and
     * toggle group.
     */
    public FragmentCreateNewAlarmConfigurationBinding(ConstraintLayout rootView, Button backButton, Button configButton, SecondaryToolbar toolbar, ViewPager2 pager, MaterialButtonToggleGroup toggleGroup) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.pager = pager;
        this.toggleButtonGroup = toggleGroup;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentCreateNewAlarmConfigurationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_create_new_alarm_configuration, parent, false);
        // attachToParent true requires a non-null parent; the root is then appended as its last
        // child.
        if (attachToParent) parent.addView(root);
        return new FragmentCreateNewAlarmConfigurationBinding((ConstraintLayout) root, root.findViewById(R.id.backButton), root.findViewById(R.id.configButton), root.findViewById(R.id.toolbar), root.findViewById(R.id.pager), root.findViewById(R.id.toggleButtonGroup));
    }
}
