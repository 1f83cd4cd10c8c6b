package de.dalsavel.components.sensors.views;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler for TimeSpanSelectionView buttons. The view must be that type for every kind.
 */
public final class TimeSpanClickListener implements View.OnClickListener {
    // Selects which button of the time span selection this listener serves.
    public final int kind;
    public final Object view;

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                ((TimeSpanSelectionView) view).setSelectionLayoutVisible(true);
                return;
            case 1:
                ((TimeSpanSelectionView) view).setSelectionLayoutVisible(false);
                return;
            // Apply hides the selection layout first, then runs the apply callback if one is set.
            case 2:
                ((TimeSpanSelectionView) view).setSelectionLayoutVisible(false);
                Function0<Unit> onApplyButtonClicked = ((TimeSpanSelectionView) view).getOnApplyButtonClicked();
                if (onApplyButtonClicked != null) {
                    onApplyButtonClicked.invoke();
                    return;
                }
                return;
            // Picking a start or end time leaves visibility unchanged. If the callback is unset,
            // the click does nothing.
            case 3:
                Function0<Unit> onStartDateTimeSelected2 = ((TimeSpanSelectionView) view).getOnStartDateTimeSelected();
                if (onStartDateTimeSelected2 != null) {
                    onStartDateTimeSelected2.invoke();
                    return;
                }
                return;
            case 4:
                Function0<Unit> onEndDateTimeSelected2 = ((TimeSpanSelectionView) view).getOnEndDateTimeSelected();
                if (onEndDateTimeSelected2 != null) {
                    onEndDateTimeSelected2.invoke();
                    return;
                }
                return;
            default:
                // Kinds outside 0 to 4 throw a NullPointerException.
                throw null;
        }
    }

    public TimeSpanClickListener(int i, Object obj) {
        this.kind = i;
        this.view = obj;
    }
}
