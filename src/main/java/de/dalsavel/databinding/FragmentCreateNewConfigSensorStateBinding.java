package de.dalsavel.databinding;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButtonToggleGroup;

import de.dalsavel.shared.ui.toolbar.SecondaryToolbar;

public final class FragmentCreateNewConfigSensorStateBinding {
    public final ConstraintLayout rootView;
    public final MaterialButtonToggleGroup toggleGroup;
    public final SecondaryToolbar toolbar;
    public final ViewPager2 pager;

    /**
     * The retained views go into final fields without checks. Each binding keeps the same views
     * for its whole lifetime.
     */
    public FragmentCreateNewConfigSensorStateBinding(ConstraintLayout rootView, Button backButton, Button configButton, MaterialButtonToggleGroup toggleGroup, SecondaryToolbar toolbar, ViewPager2 pager) {
        this.rootView = rootView;
        this.toggleGroup = toggleGroup;
        this.toolbar = toolbar;
        this.pager = pager;
    }
}
