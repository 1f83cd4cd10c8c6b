/*
 * Wraps an already inflated sensors page for a new alarm configuration, keeping root, sensor list
 * and container; the status view argument is null and dropped.
 */
package de.dalsavel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.dalsavel.swms.R;

public final class FragmentCreateAlarmConfigurationSensorsBinding {
    public final LinearLayout container;
    public final ConstraintLayout rootView;
    public final RecyclerView sensorsList;

    public FragmentCreateAlarmConfigurationSensorsBinding(ConstraintLayout rootView, RecyclerView sensorsList, LinearLayout container, View statusView) {
        this.rootView = rootView;
        this.sensorsList = sensorsList;
        this.container = container;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * bind does not inflate or attach; the caller supplies a root that must be a ConstraintLayout,
     * and any missing child yields a null field.
     */
    public static FragmentCreateAlarmConfigurationSensorsBinding bind(View root) {
        return new FragmentCreateAlarmConfigurationSensorsBinding((ConstraintLayout) root, root.findViewById(R.id.sensorsList), root.findViewById(R.id.container), null);
    }
}
