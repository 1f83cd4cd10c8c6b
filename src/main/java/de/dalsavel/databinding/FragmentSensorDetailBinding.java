package de.dalsavel.databinding;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButtonToggleGroup;

import de.dalsavel.shared.ui.toolbar.MainToolBar;

public final class FragmentSensorDetailBinding {
    public final ConstraintLayout rootView;
    public final MainToolBar toolbar;
    public final ViewPager2 pager;
    public final MaterialButtonToggleGroup toggleGroup;

    /**
     * The retained references are final and assigned once. Nothing here checks for null, so a
     * missing view fails only on use.
     */
    public FragmentSensorDetailBinding(ConstraintLayout rootView, Button backButton, Button configButton, Button notificationButton, MainToolBar toolbar, ViewPager2 pager, MaterialButtonToggleGroup toggleGroup) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.pager = pager;
        this.toggleGroup = toggleGroup;
    }
}
