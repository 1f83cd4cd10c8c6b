package de.dalsavel.databinding;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButtonToggleGroup;

import de.dalsavel.shared.ui.toolbar.MainToolBar;

public final class FragmentSensorGroupRootBinding {
    public final ConstraintLayout rootView;
    public final MaterialButtonToggleGroup toggleGroup;
    public final MainToolBar toolbar;
    public final ViewPager2 pager;

    /**
     * The retained views are final and set exactly once. Null arguments are not rejected and
     * remain in their fields.
     */
    public FragmentSensorGroupRootBinding(ConstraintLayout rootView, Button backButton, Button configButton, MaterialButtonToggleGroup toggleGroup, MainToolBar toolbar, ViewPager2 pager) {
        this.rootView = rootView;
        this.toggleGroup = toggleGroup;
        this.toolbar = toolbar;
        this.pager = pager;
    }
}
