/*
 * Inflates the alarm configuration detail screen and exposes its pager, secondary toolbar and
 * toggle group. The back and config buttons are looked up but discarded by the constructor, so
 * they are reachable only through the root.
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

public final class FragmentAlarmConfigurationDetailBinding {
    public final ConstraintLayout rootView;
    public final ViewPager2 alarmConfigDetailViewPager;
    public final SecondaryToolbar detailAlarmConfigurationToolbar;
    public final MaterialButtonToggleGroup toggleButtonGroup;

    public FragmentAlarmConfigurationDetailBinding(ConstraintLayout rootView, ViewPager2 pager, Button backButton, Button configButton, SecondaryToolbar toolbar, MaterialButtonToggleGroup toggleGroup) {
        this.rootView = rootView;
        this.alarmConfigDetailViewPager = pager;
        this.detailAlarmConfigurationToolbar = toolbar;
        this.toggleButtonGroup = toggleGroup;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentAlarmConfigurationDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_alarm_configuration_detail, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        // Arguments follow the constructor order, pager before the two buttons; swapping IDs would
        // misassign views or fail the implicit casts.
        return new FragmentAlarmConfigurationDetailBinding((ConstraintLayout) root, root.findViewById(R.id.alarmConfigDetailViewPager), root.findViewById(R.id.backButton), root.findViewById(R.id.configButton), root.findViewById(R.id.detailAlarmConfigurationToolbar), root.findViewById(R.id.toggleButtonGroup));
    }
}
