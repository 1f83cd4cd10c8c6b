/*
 * Holds the detail form of a sensor-state configuration: save and delete buttons, three selection
 * entries and three multi-value entries, among them the green and red values. There is neither
 * inflate nor bind, only a public constructor, so the code creating an instance is responsible for
 * the root and for matching every view to its field. The binding performs no lookups, validation
 * or casts; it keeps the references in final fields and returns the root from getRoot.
 */
package de.dalsavel.databinding;

import android.widget.ScrollView;

import de.dalsavel.components.settings.alarmconfiguration.views.AlarmConfigEntryMultiValueView;
import de.dalsavel.components.settings.alarmconfiguration.views.AlarmConfigEntrySelectionView;
import de.dalsavel.shared.ui.button.LoadingMaterialButton;

/**
 * The fields of a sensor-state configuration with its save and delete buttons; the fragment looks
 * the views up itself.
 */
public final class FragmentSensorStateConfigDetailConfigurationBinding {
    /**
     * No cast happens anywhere in this class, so the ScrollView type is enforced only by the
     * constructor signature.
     */
    private final ScrollView rootView;
    public final LoadingMaterialButton sensorStateConfigButtonDelete;
    public final LoadingMaterialButton sensorStateConfigButtonSaveChanges;
    public final AlarmConfigEntrySelectionView sensorStateConfigEntrySensorOperator;
    public final AlarmConfigEntryMultiValueView sensorStateConfigEntrySensorTitle;
    public final AlarmConfigEntrySelectionView sensorStateConfigEntrySensorType;
    public final AlarmConfigEntrySelectionView sensorStateConfigEntrySensorValue;
    public final AlarmConfigEntryMultiValueView sensorStateConfigEntryValueGreen;
    public final AlarmConfigEntryMultiValueView sensorStateConfigEntryValueRed;

    /**
     * Both buttons are LoadingMaterialButton and the entries repeat two types, so passing the
     * delete button where the save button is expected compiles. The caller must keep the order,
     * and nulls are stored as given.
     */
    public FragmentSensorStateConfigDetailConfigurationBinding(ScrollView rootView, LoadingMaterialButton sensorStateConfigButtonDelete,
            LoadingMaterialButton sensorStateConfigButtonSaveChanges, AlarmConfigEntrySelectionView sensorStateConfigEntrySensorOperator,
            AlarmConfigEntryMultiValueView sensorStateConfigEntrySensorTitle, AlarmConfigEntrySelectionView sensorStateConfigEntrySensorType,
            AlarmConfigEntrySelectionView sensorStateConfigEntrySensorValue, AlarmConfigEntryMultiValueView sensorStateConfigEntryValueGreen,
            AlarmConfigEntryMultiValueView sensorStateConfigEntryValueRed) {
        this.rootView = rootView;
        this.sensorStateConfigButtonDelete = sensorStateConfigButtonDelete;
        this.sensorStateConfigButtonSaveChanges = sensorStateConfigButtonSaveChanges;
        this.sensorStateConfigEntrySensorOperator = sensorStateConfigEntrySensorOperator;
        this.sensorStateConfigEntrySensorTitle = sensorStateConfigEntrySensorTitle;
        this.sensorStateConfigEntrySensorType = sensorStateConfigEntrySensorType;
        this.sensorStateConfigEntrySensorValue = sensorStateConfigEntrySensorValue;
        this.sensorStateConfigEntryValueGreen = sensorStateConfigEntryValueGreen;
        this.sensorStateConfigEntryValueRed = sensorStateConfigEntryValueRed;
    }

    public ScrollView getRoot() {
        return rootView;
    }
}
