/*
 * Binds an already inflated sensor detail view, keeping its main toolbar, view pager and toggle
 * group. Three buttons are looked up and handed to the constructor, which discards them.
 */
package de.dalsavel.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButtonToggleGroup;

import de.dalsavel.shared.ui.toolbar.MainToolBar;
import de.dalsavel.swms.R;

public final class FragmentSensorDetailBinding {
    public final ConstraintLayout rootView;
    public final MainToolBar sensorDetailsToolbar;
    public final ViewPager2 sensorDetailsViewPager;
    public final MaterialButtonToggleGroup toggleButtonGroup;

    public FragmentSensorDetailBinding(ConstraintLayout rootView, Button backButton, Button configButton, Button notificationButton, MainToolBar toolbar, ViewPager2 pager, MaterialButtonToggleGroup toggleGroup) {
        this.rootView = rootView;
        this.sensorDetailsToolbar = toolbar;
        this.sensorDetailsViewPager = pager;
        this.toggleButtonGroup = toggleGroup;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No inflation or attachment happens here; root must already be a ConstraintLayout containing
     * these IDs, or the fields end up null.
     */
    public static FragmentSensorDetailBinding bind(View root) {
        // IDs and parameters differ by name: measurementsButton fills backButton, settingsButton
        // fills configButton and notificationsButton fills notificationButton.
        return new FragmentSensorDetailBinding((ConstraintLayout) root, root.findViewById(R.id.measurementsButton),
                root.findViewById(R.id.settingsButton), root.findViewById(R.id.notificationsButton),
                root.findViewById(R.id.sensorDetailsToolbar), root.findViewById(R.id.sensorDetailsViewPager),
                root.findViewById(R.id.toggleButtonGroup));
    }
}
