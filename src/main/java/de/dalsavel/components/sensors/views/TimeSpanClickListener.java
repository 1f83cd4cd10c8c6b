/*
 * Dispatches clicks in TimeSpanSelectionView by kind. Kind 0 shows the selection layout, 1 hides
 * it, and 2 hides it and then runs the apply callback. Kinds 3 and 4 run the start and end
 * date-time callbacks. Each callback is fetched from the view at click time, so one set after this
 * listener was made is still used, and a null callback is skipped.
 */
package de.dalsavel.components.sensors.views;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TimeSpanClickListener implements View.OnClickListener {
    // Selects which button of the time span selection this listener serves.
    public final int kind;
    public final TimeSpanSelectionView view;

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                view.setSelectionLayoutVisible(true);
                return;
            case 1:
                view.setSelectionLayoutVisible(false);
                return;
            case 2:
                // The layout is hidden first, so the apply callback runs with it already hidden.
                view.setSelectionLayoutVisible(false);
                Function0<Unit> onApplyButtonClicked = view.getOnApplyButtonClicked();
                if (onApplyButtonClicked != null) {
                    onApplyButtonClicked.invoke();
                    return;
                }
                return;
            case 3:
                Function0<Unit> onStartDateTimeSelected = view.getOnStartDateTimeSelected();
                if (onStartDateTimeSelected != null) {
                    onStartDateTimeSelected.invoke();
                    return;
                }
                return;
            case 4:
                Function0<Unit> onEndDateTimeSelected = view.getOnEndDateTimeSelected();
                if (onEndDateTimeSelected != null) {
                    onEndDateTimeSelected.invoke();
                    return;
                }
                return;
            default:
                // Kinds outside 0 to 4 throw NullPointerException.
                throw null;
        }
    }

    public TimeSpanClickListener(int kind, TimeSpanSelectionView view) {
        this.kind = kind;
        this.view = view;
    }
}
