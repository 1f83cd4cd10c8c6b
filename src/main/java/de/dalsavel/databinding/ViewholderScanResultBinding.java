/*
 * Holds a scan result row's icon, subtitle and title, supplied by the caller through the public
 * constructor.
 */
package de.dalsavel.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewholderScanResultBinding {
    private final ConstraintLayout rootView;
    public final ImageView icon;
    public final TextView subtitle;
    public final TextView title;

    /**
     * No lookup or check takes place here, so the fields are exactly the references passed in.
     */
    public ViewholderScanResultBinding(ConstraintLayout rootView, ImageView icon, TextView subtitle, TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
