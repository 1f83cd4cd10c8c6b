package de.dalsavel.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.dalsavel.components.sensors.views.TimeSpanSelectionView;
import de.dalsavel.shared.ui.userfeedback.StatusView;

public final class FragmentSensorMeasurementsBinding {
    public final RecyclerView list;
    public final StatusView statusView;
    public final ConstraintLayout rootView;
    public final TimeSpanSelectionView timeSpanSelection;

    /**
     * The four fields are final and assigned once. Null arguments are kept as they are, so
     * failures appear only when a field is read.
     */
    public FragmentSensorMeasurementsBinding(ConstraintLayout rootView, TimeSpanSelectionView timeSpanSelection, RecyclerView list, StatusView statusView) {
        this.rootView = rootView;
        this.timeSpanSelection = timeSpanSelection;
        this.list = list;
        this.statusView = statusView;
    }
}
