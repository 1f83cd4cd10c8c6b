/*
 * Binds a notification list section header, a FrameLayout with one title text.
 */
package de.dalsavel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import de.dalsavel.swms.R;

public final class ViewholderNotifficationListSectionBinding {
    private final FrameLayout rootView;
    public final TextView title;

    private ViewholderNotifficationListSectionBinding(FrameLayout rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The cast throws for a root that is not a FrameLayout. A missing title id leaves the field
     * null.
     */
    public static ViewholderNotifficationListSectionBinding bind(View rootView) {
        return new ViewholderNotifficationListSectionBinding((FrameLayout) rootView, rootView.findViewById(R.id.title));
    }
}
