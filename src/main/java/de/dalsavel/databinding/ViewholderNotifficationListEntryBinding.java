/*
 * Binds a notification list entry's date, icon, subtitle and title. It has no inflate, so bind
 * works on a view the caller already inflated.
 */
package de.dalsavel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.dalsavel.swms.R;

public final class ViewholderNotifficationListEntryBinding {
    private final ConstraintLayout rootView;
    public final TextView date;
    public final ImageView icon;
    public final TextView subtitle;
    public final TextView title;

    private ViewholderNotifficationListEntryBinding(ConstraintLayout rootView, TextView date, ImageView icon, TextView subtitle, TextView title) {
        this.rootView = rootView;
        this.date = date;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Children are passed in alphabetical order. Date, subtitle and title are all TextViews, so a
     * misordering compiles. A non-ConstraintLayout root throws, and absent ids give nulls.
     */
    public static ViewholderNotifficationListEntryBinding bind(View rootView) {
        return new ViewholderNotifficationListEntryBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.date),
                rootView.findViewById(R.id.icon), rootView.findViewById(R.id.subtitle), rootView.findViewById(R.id.title));
    }
}
