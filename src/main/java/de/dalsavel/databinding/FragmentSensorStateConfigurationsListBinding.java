/*
 * Binds the list screen of sensor-state configurations: a toolbar, a RecyclerView for the
 * configurations and a StatusView. inflate delegates to bind, and bind can also wrap a root that
 * already exists. Both end in the private constructor, which stores the three views found once
 * under a ConstraintLayout root.
 */
package de.dalsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.dalsavel.shared.ui.toolbar.MainToolBar;
import de.dalsavel.shared.ui.userfeedback.StatusView;
import de.dalsavel.swms.R;

/**
 * The sensor-state configurations list.
 */
public final class FragmentSensorStateConfigurationsListBinding {
    private final ConstraintLayout rootView;
    public final StatusView sensorStateConfigStatusView;
    public final RecyclerView sensorStateConfigurationsRecycler;
    public final MainToolBar sensorStateConfigurationsToolbar;

    /**
     * Only the two factories call this, so the three views always come from lookups below the same
     * root.
     */
    private FragmentSensorStateConfigurationsListBinding(ConstraintLayout rootView, StatusView sensorStateConfigStatusView, RecyclerView sensorStateConfigurationsRecycler, MainToolBar sensorStateConfigurationsToolbar) {
        this.rootView = rootView;
        this.sensorStateConfigStatusView = sensorStateConfigStatusView;
        this.sensorStateConfigurationsRecycler = sensorStateConfigurationsRecycler;
        this.sensorStateConfigurationsToolbar = sensorStateConfigurationsToolbar;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates against parent without attaching so the root receives the parent's layout params,
     * then adds it only on request, which requires a non-null parent.
     */
    public static FragmentSensorStateConfigurationsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sensor_state_configurations_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Throws ClassCastException for a root that is not a ConstraintLayout. Absent ids give null
     * fields.
     */
    public static FragmentSensorStateConfigurationsListBinding bind(View rootView) {
        return new FragmentSensorStateConfigurationsListBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.sensorStateConfigStatusView),
                rootView.findViewById(R.id.sensorStateConfigurationsRecycler),
                rootView.findViewById(R.id.sensorStateConfigurationsToolbar));
    }
}
