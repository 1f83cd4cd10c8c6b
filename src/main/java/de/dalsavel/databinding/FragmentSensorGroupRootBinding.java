/*
 * Binds an existing sensor group root view and keeps its toggle group, main toolbar and view
 * pager; the two button views found are passed in but not stored.
 */
package de.dalsavel.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButtonToggleGroup;

import de.dalsavel.shared.ui.toolbar.MainToolBar;
import de.dalsavel.swms.R;

public final class FragmentSensorGroupRootBinding {
    public final ConstraintLayout rootView;
    public final MaterialButtonToggleGroup toggleButtonGroup;
    public final MainToolBar toolbar;
    public final ViewPager2 viewPager;

    public FragmentSensorGroupRootBinding(ConstraintLayout rootView, Button backButton, Button configButton, MaterialButtonToggleGroup toggleButtonGroup, MainToolBar toolbar, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.toggleButtonGroup = toggleButtonGroup;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * root must already be inflated and be a ConstraintLayout; nothing is attached here.
     */
    public static FragmentSensorGroupRootBinding bind(View root) {
        // buttonGroups fills the backButton slot and buttonMap the configButton slot; the
        // constructor drops both.
        return new FragmentSensorGroupRootBinding((ConstraintLayout) root, root.findViewById(R.id.buttonGroups),
                root.findViewById(R.id.buttonMap), root.findViewById(R.id.toggleButtonGroup),
                root.findViewById(R.id.toolbar), root.findViewById(R.id.viewPager));
    }
}
