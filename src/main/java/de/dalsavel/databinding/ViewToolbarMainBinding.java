/*
 * Binds the main toolbar's action icon, optional action icon, logo layout and page title. bind
 * resolves them from an existing LinearLayout root, and the binding keeps those references for its
 * lifetime.
 */
package de.dalsavel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.dalsavel.swms.R;

public final class ViewToolbarMainBinding {
    private final LinearLayout rootView;
    public final ImageView actionIcon;
    public final View logoLayout;
    public final ImageView optionalActionIcon;
    public final TextView pageTitleView;

    private ViewToolbarMainBinding(LinearLayout rootView, ImageView actionIcon, View logoLayout, ImageView optionalActionIcon, TextView pageTitleView) {
        this.rootView = rootView;
        this.actionIcon = actionIcon;
        this.logoLayout = logoLayout;
        this.optionalActionIcon = optionalActionIcon;
        this.pageTitleView = pageTitleView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The four children are resolved by id in constructor order. The two ImageViews are easy to
     * swap unnoticed. A non-LinearLayout root makes the cast throw, and missing ids give nulls.
     */
    public static ViewToolbarMainBinding bind(View rootView) {
        return new ViewToolbarMainBinding((LinearLayout) rootView, rootView.findViewById(R.id.actionIcon),
                rootView.findViewById(R.id.logoLayout), rootView.findViewById(R.id.optionalActionIcon),
                rootView.findViewById(R.id.pageTitleView));
    }
}
