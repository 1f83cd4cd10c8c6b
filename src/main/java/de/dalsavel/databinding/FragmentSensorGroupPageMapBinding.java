/*
 * Binds the map page's overlay views: touchInterceptorView, plus a marker info container holding
 * title, address and warnings texts and details, navigate and close buttons. bind resolves all of
 * them below one root. The constructor is public too, so an instance can also be assembled from
 * views found elsewhere. The root is a public field as well as being returned by getRoot.
 */
package de.dalsavel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.dalsavel.swms.R;

public final class FragmentSensorGroupPageMapBinding {
    public final FrameLayout rootView;
    public final View touchInterceptorView;
    public final LinearLayout markerInfoContainer;
    public final TextView infoViewTitle;
    public final TextView infoViewAddress;
    public final TextView infoViewWarnings;
    public final Button infoViewBuildingDetailsButton;
    public final Button infoViewNavigateButton;
    public final ImageButton infoViewCloseButton;

    /**
     * Performs no checks; every argument, including null, is stored as given. The three TextViews
     * are interchangeable to the compiler, as are the two Buttons, so a caller building an
     * instance directly must match each view to its parameter by hand.
     */
    public FragmentSensorGroupPageMapBinding(FrameLayout rootView, View touchInterceptorView, LinearLayout markerInfoContainer,
            TextView infoViewTitle, TextView infoViewAddress, TextView infoViewWarnings, Button infoViewBuildingDetailsButton,
            Button infoViewNavigateButton, ImageButton infoViewCloseButton) {
        this.rootView = rootView;
        this.touchInterceptorView = touchInterceptorView;
        this.markerInfoContainer = markerInfoContainer;
        this.infoViewTitle = infoViewTitle;
        this.infoViewAddress = infoViewAddress;
        this.infoViewWarnings = infoViewWarnings;
        this.infoViewBuildingDetailsButton = infoViewBuildingDetailsButton;
        this.infoViewNavigateButton = infoViewNavigateButton;
        this.infoViewCloseButton = infoViewCloseButton;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * root must be a FrameLayout or the cast throws ClassCastException. The other eight views are
     * found by id beneath it, and each is null if its id is absent.
     */
    public static FragmentSensorGroupPageMapBinding bind(View root) {
        return new FragmentSensorGroupPageMapBinding((FrameLayout) root, root.findViewById(R.id.touchInterceptorView),
                root.findViewById(R.id.markerInfoContainer), root.findViewById(R.id.infoViewTitle),
                root.findViewById(R.id.infoViewAddress), root.findViewById(R.id.infoViewWarnings),
                root.findViewById(R.id.infoViewBuildingDetailsButton), root.findViewById(R.id.infoViewNavigateButton),
                root.findViewById(R.id.infoViewCloseButton));
    }
}
