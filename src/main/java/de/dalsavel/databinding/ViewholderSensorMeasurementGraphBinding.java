/*
 * Inflates a measurement graph row and binds its title, latest-measurement label and value, line
 * chart and enlarge button. The constructor does every lookup, so inflate only creates the tree
 * and wraps its root. Callers fill the chart and texts through the public fields.
 */
package de.dalsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.LineChart;

import de.dalsavel.swms.R;

public final class ViewholderSensorMeasurementGraphBinding {
    private final ConstraintLayout rootView;
    public final TextView measurementGraphTitle;
    public final TextView measurementGraphLatestMeasurementTitle;
    public final TextView measurementGraphLatestMeasurementValue;
    /**
     * A chart view from the MPAndroidChart library. The view with this id must be a LineChart, or
     * assignment in the constructor throws ClassCastException.
     */
    public final LineChart firstLineChart;
    public final ImageButton measurementGraphEnlargeButton;

    /**
     * Each field's type drives findViewById's inferred cast, so a child of the wrong class fails
     * here. An absent id leaves null.
     */
    private ViewholderSensorMeasurementGraphBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        measurementGraphTitle = rootView.findViewById(R.id.measurementGraphTitle);
        measurementGraphLatestMeasurementTitle = rootView.findViewById(R.id.measurementGraphLatestMeasurementTitle);
        measurementGraphLatestMeasurementValue = rootView.findViewById(R.id.measurementGraphLatestMeasurementValue);
        firstLineChart = rootView.findViewById(R.id.firstLineChart);
        measurementGraphEnlargeButton = rootView.findViewById(R.id.measurementGraphEnlargeButton);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Attaches to parent only when attachToParent is true, with parent required non-null then. The
     * root must be a ConstraintLayout.
     */
    public static ViewholderSensorMeasurementGraphBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.viewholder_sensor_measurement_graph, parent, false);
        if (attachToParent) parent.addView(root);
        return new ViewholderSensorMeasurementGraphBinding((ConstraintLayout) root);
    }
}
