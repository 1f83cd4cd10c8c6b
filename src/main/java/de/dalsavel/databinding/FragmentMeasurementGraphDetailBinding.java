package de.dalsavel.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.LineChart;

import de.dalsavel.shared.ui.toolbar.MainToolBar;

public final class FragmentMeasurementGraphDetailBinding {
    public final LineChart chart;
    public final ConstraintLayout rootView;
    public final MainToolBar toolbar;

    /**
     * The three fields are final and are stored exactly as passed.
     */
    public FragmentMeasurementGraphDetailBinding(ConstraintLayout rootView, LineChart chart, MainToolBar toolbar) {
        this.rootView = rootView;
        this.chart = chart;
        this.toolbar = toolbar;
    }
}
