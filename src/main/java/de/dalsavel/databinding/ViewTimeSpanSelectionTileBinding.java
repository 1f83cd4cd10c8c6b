/*
 * Binds one time-span tile's prefix label and date-time text, looking both up once in the
 * constructor from a ConstraintLayout root.
 */
package de.dalsavel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.dalsavel.swms.R;

public final class ViewTimeSpanSelectionTileBinding {
    private final ConstraintLayout rootView;
    public final TextView timeSpanSelectionTilePrefix;
    public final TextView timeSpanSelectionTileDateTimeText;

    /**
     * Each child is found once. An absent id leaves its field null.
     */
    private ViewTimeSpanSelectionTileBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        timeSpanSelectionTilePrefix = rootView.findViewById(R.id.timeSpanSelectionTilePrefix);
        timeSpanSelectionTileDateTimeText = rootView.findViewById(R.id.timeSpanSelectionTileDateTimeText);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Throws ClassCastException if the root is not a ConstraintLayout. There is no inflate, so
     * callers pass an existing view.
     */
    public static ViewTimeSpanSelectionTileBinding bind(View root) {
        return new ViewTimeSpanSelectionTileBinding((ConstraintLayout) root);
    }
}
