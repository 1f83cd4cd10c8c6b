/*
 * Binds the form for creating a sensor-state configuration: an apply button, three selection
 * entries and three multi-value entries, two of which hold the green and red values. bind is the
 * only way to build an instance, so the caller inflates the layout elsewhere and passes in its
 * root. bind looks up each id under that root once, and the private constructor stores the results
 * in final fields. The binding therefore keeps those views reachable for as long as it lives.
 */
package de.dalsavel.databinding;

import android.view.View;
import android.widget.ScrollView;

import de.dalsavel.components.settings.alarmconfiguration.views.AlarmConfigEntryMultiValueView;
import de.dalsavel.components.settings.alarmconfiguration.views.AlarmConfigEntrySelectionView;
import de.dalsavel.shared.ui.button.LoadingMaterialButton;
import de.dalsavel.swms.R;

/**
 * The form of a new sensor-state configuration.
 */
public final class FragmentCreateNewConfigSensorStateConfigurationBinding {
    /**
     * Typed as ScrollView because bind casts the root; getRoot returns it unchanged.
     */
    private final ScrollView rootView;
    public final LoadingMaterialButton createSensorStateConfigButtonApplyNewConfiguration;
    public final AlarmConfigEntrySelectionView createSensorStateConfigEntrySensorOperator;
    public final AlarmConfigEntryMultiValueView createSensorStateConfigEntrySensorTitle;
    public final AlarmConfigEntrySelectionView createSensorStateConfigEntrySensorType;
    public final AlarmConfigEntrySelectionView createSensorStateConfigEntrySensorValue;
    public final AlarmConfigEntryMultiValueView createSensorStateConfigEntryValueGreen;
    public final AlarmConfigEntryMultiValueView createSensorStateConfigEntryValueRed;

    /**
     * The parameters come as three selection views and three multi-value views, so the compiler
     * cannot catch a reordered argument. The order here and in bind must stay aligned field for
     * field: swapping the ValueGreen and ValueRed lookups would silently swap which view each
     * field names.
     */
    private FragmentCreateNewConfigSensorStateConfigurationBinding(ScrollView rootView, LoadingMaterialButton createSensorStateConfigButtonApplyNewConfiguration, AlarmConfigEntrySelectionView createSensorStateConfigEntrySensorOperator, AlarmConfigEntryMultiValueView createSensorStateConfigEntrySensorTitle, AlarmConfigEntrySelectionView createSensorStateConfigEntrySensorType, AlarmConfigEntrySelectionView createSensorStateConfigEntrySensorValue, AlarmConfigEntryMultiValueView createSensorStateConfigEntryValueGreen, AlarmConfigEntryMultiValueView createSensorStateConfigEntryValueRed) {
        this.rootView = rootView;
        this.createSensorStateConfigButtonApplyNewConfiguration = createSensorStateConfigButtonApplyNewConfiguration;
        this.createSensorStateConfigEntrySensorOperator = createSensorStateConfigEntrySensorOperator;
        this.createSensorStateConfigEntrySensorTitle = createSensorStateConfigEntrySensorTitle;
        this.createSensorStateConfigEntrySensorType = createSensorStateConfigEntrySensorType;
        this.createSensorStateConfigEntrySensorValue = createSensorStateConfigEntrySensorValue;
        this.createSensorStateConfigEntryValueGreen = createSensorStateConfigEntryValueGreen;
        this.createSensorStateConfigEntryValueRed = createSensorStateConfigEntryValueRed;
    }

    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Throws ClassCastException if rootView is not a ScrollView. Any id not found below rootView
     * leaves its field null.
     */
    public static FragmentCreateNewConfigSensorStateConfigurationBinding bind(View rootView) {
        return new FragmentCreateNewConfigSensorStateConfigurationBinding((ScrollView) rootView,
                rootView.findViewById(R.id.createSensorStateConfigButtonApplyNewConfiguration),
                rootView.findViewById(R.id.createSensorStateConfigEntrySensorOperator),
                rootView.findViewById(R.id.createSensorStateConfigEntrySensorTitle),
                rootView.findViewById(R.id.createSensorStateConfigEntrySensorType),
                rootView.findViewById(R.id.createSensorStateConfigEntrySensorValue),
                rootView.findViewById(R.id.createSensorStateConfigEntryValueGreen),
                rootView.findViewById(R.id.createSensorStateConfigEntryValueRed));
    }
}
