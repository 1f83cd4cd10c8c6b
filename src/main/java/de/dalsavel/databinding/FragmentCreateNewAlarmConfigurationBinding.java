package de.dalsavel.databinding;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButtonToggleGroup;

import de.dalsavel.shared.ui.toolbar.SecondaryToolbar;

public final class FragmentCreateNewAlarmConfigurationBinding {
    public final ConstraintLayout rootView;
    public final SecondaryToolbar toolbar;
    public final ViewPager2 pager;
    public final MaterialButtonToggleGroup toggleGroup;

    /**
     * The kept references are final and set exactly once. No null checks are made, so a null
     * argument surfaces only when the field is read.
     */
    public FragmentCreateNewAlarmConfigurationBinding(ConstraintLayout rootView, Button backButton, Button configButton, SecondaryToolbar toolbar, ViewPager2 pager, MaterialButtonToggleGroup toggleGroup) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.pager = pager;
        this.toggleGroup = toggleGroup;
    }
}
