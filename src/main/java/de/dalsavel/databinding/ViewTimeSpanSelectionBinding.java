/*
 * Binds the time-span selector, which has a display layout showing the current span with a loading
 * indicator and a selection layout with start and end tiles plus cancel and apply buttons. The
 * constructor resolves every child from the given ConstraintLayout root, and bind only casts and
 * delegates. Callers alternate the two layouts through the View fields.
 */
package de.dalsavel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.dalsavel.components.sensors.views.TimeSpanSelectionTileView;
import de.dalsavel.swms.R;

public final class ViewTimeSpanSelectionBinding {
    private final ConstraintLayout rootView;
    public final View timeSpanSelectionDisplayLayout;
    public final TextView timeSpanSelectionDisplayedTime;
    public final ProgressBar timeSpanSelectionLoadingIndicator;
    public final View timeSpanSelectionSelectionLayout;
    /**
     * Both tiles are typed as TimeSpanSelectionTileView, so the views with these ids must be
     * instances of that class.
     */
    public final TimeSpanSelectionTileView TimeSelectionSelectionStartDate;
    public final TimeSpanSelectionTileView TimeSelectionSelectionEndDate;
    public final Button TimeSelectionSelectionCancel;
    public final Button TimeSelectionSelectionApply;

    /**
     * findViewById infers its return type from each field, so a child of the wrong class throws
     * ClassCastException here, during construction. A missing id leaves null.
     */
    private ViewTimeSpanSelectionBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        timeSpanSelectionDisplayLayout = rootView.findViewById(R.id.timeSpanSelectionDisplayLayout);
        timeSpanSelectionDisplayedTime = rootView.findViewById(R.id.timeSpanSelectionDisplayedTime);
        timeSpanSelectionLoadingIndicator = rootView.findViewById(R.id.timeSpanSelectionLoadingIndicator);
        timeSpanSelectionSelectionLayout = rootView.findViewById(R.id.timeSpanSelectionSelectionLayout);
        TimeSelectionSelectionStartDate = rootView.findViewById(R.id.TimeSelectionSelectionStartDate);
        TimeSelectionSelectionEndDate = rootView.findViewById(R.id.TimeSelectionSelectionEndDate);
        TimeSelectionSelectionCancel = rootView.findViewById(R.id.TimeSelectionSelectionCancel);
        TimeSelectionSelectionApply = rootView.findViewById(R.id.TimeSelectionSelectionApply);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Casting to ConstraintLayout throws for any other root type. There is no inflate, so the view
     * must already be inflated.
     */
    public static ViewTimeSpanSelectionBinding bind(View root) {
        return new ViewTimeSpanSelectionBinding((ConstraintLayout) root);
    }
}
