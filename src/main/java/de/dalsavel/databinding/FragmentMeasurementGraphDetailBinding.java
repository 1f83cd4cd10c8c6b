/*
 * Inflates the measurement graph detail screen and holds its line chart and main toolbar together
 * with the root; both children come from ID lookups in inflate.
 */
package de.dalsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.LineChart;

import de.dalsavel.shared.ui.toolbar.MainToolBar;
import de.dalsavel.swms.R;

public final class FragmentMeasurementGraphDetailBinding {
    public final LineChart measurementGraphDetailLineChart;
    public final ConstraintLayout rootView;
    public final MainToolBar measurementGraphDetailToolbar;

    public FragmentMeasurementGraphDetailBinding(ConstraintLayout rootView, LineChart chart, MainToolBar toolbar) {
        this.rootView = rootView;
        this.measurementGraphDetailLineChart = chart;
        this.measurementGraphDetailToolbar = toolbar;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentMeasurementGraphDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies LayoutParams for the root without attaching it; the root is added only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_measurement_graph_detail, parent, false);
        if (attachToParent) parent.addView(root);
        // Chart and toolbar are not null-checked; code dereferencing these fields fails if the
        // layout lacks the IDs.
        return new FragmentMeasurementGraphDetailBinding((ConstraintLayout) root,
                root.findViewById(R.id.measurementGraphDetailLineChart), root.findViewById(R.id.measurementGraphDetailToolbar));
    }
}
