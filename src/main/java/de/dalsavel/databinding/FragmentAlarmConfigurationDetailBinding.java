package de.dalsavel.databinding;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButtonToggleGroup;

import de.dalsavel.shared.ui.toolbar.SecondaryToolbar;

public final class FragmentAlarmConfigurationDetailBinding {
    public final ConstraintLayout rootView;
    public final ViewPager2 pager;
    public final SecondaryToolbar toolbar;
    public final MaterialButtonToggleGroup toggleGroup;

    /**
     * Every kept reference is final and assigned once. Nothing here checks for null, so a missing
     * view shows up only when the field is used.
     */
    public FragmentAlarmConfigurationDetailBinding(ConstraintLayout rootView, ViewPager2 pager, Button backButton, Button configButton, SecondaryToolbar toolbar, MaterialButtonToggleGroup toggleGroup) {
        this.rootView = rootView;
        this.pager = pager;
        this.toolbar = toolbar;
        this.toggleGroup = toggleGroup;
    }
}
