/*
 * Inflates a sensor row of the sensor group list and binds its title and subtitle. inflate creates
 * the tree and builds the binding directly, with no separate bind.
 */
package de.dalsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.dalsavel.swms.R;

public final class ViewholderSensorGroupSensorBinding {
    public final LinearLayout rootView;
    public final TextView title;
    public final TextView subtitle;

    public ViewholderSensorGroupSensorBinding(LinearLayout rootView, TextView title, TextView subtitle) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The parent contributes layout parameters only. The row is attached when attachToParent is
     * true, in which case parent must be non-null. The cast throws for a non-LinearLayout root,
     * and absent ids give nulls.
     */
    public static ViewholderSensorGroupSensorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.viewholder_sensor_group_sensor, parent, false);
        if (attachToParent) parent.addView(root);
        return new ViewholderSensorGroupSensorBinding((LinearLayout) root, root.findViewById(R.id.title), root.findViewById(R.id.subtitle));
    }
}
