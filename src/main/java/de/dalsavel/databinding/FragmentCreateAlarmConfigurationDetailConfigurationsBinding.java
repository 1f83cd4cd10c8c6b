/*
 * Holds typed references to the views of the form for a new alarm configuration: an apply button
 * and nine entry views. There is no inflate method, so the caller inflates the layout itself and
 * passes its root to bind. bind resolves every view once and hands them to the private
 * constructor. Because the fields are final, the binding always reflects exactly the view tree it
 * was bound to.
 */
package de.dalsavel.databinding;

import android.view.View;
import android.widget.ScrollView;

import de.dalsavel.components.settings.alarmconfiguration.views.AlarmConfigEntryIconView;
import de.dalsavel.components.settings.alarmconfiguration.views.AlarmConfigEntryMultiValueView;
import de.dalsavel.components.settings.alarmconfiguration.views.AlarmConfigEntrySelectionView;
import de.dalsavel.components.settings.alarmconfiguration.views.AlarmConfigGenericEntryView;
import de.dalsavel.shared.ui.button.LoadingMaterialButton;
import de.dalsavel.swms.R;

/**
 * The form page of a new alarm configuration.
 */
public final class FragmentCreateAlarmConfigurationDetailConfigurationsBinding {
    /**
     * Returned by getRoot as a ScrollView; only the cast in bind guarantees that type.
     */
    private final ScrollView rootView;
    public final LoadingMaterialButton buttonApplyNewConfiguration;
    public final AlarmConfigGenericEntryView entryBackgroundColor;
    public final AlarmConfigGenericEntryView entryConfigurationTitle;
    public final AlarmConfigEntrySelectionView entryNotficationType;
    public final AlarmConfigEntrySelectionView entryOperator;
    public final AlarmConfigEntrySelectionView entrySensorType;
    public final AlarmConfigEntrySelectionView entrySensorValue;
    public final AlarmConfigEntryIconView entrySymbol;
    public final AlarmConfigEntryMultiValueView entryValue;

    /**
     * Argument order must match the lookup order in bind exactly. Four parameters are
     * AlarmConfigEntrySelectionView and two are AlarmConfigGenericEntryView, so exchanging, for
     * example, the entryOperator and entrySensorType lookups compiles cleanly but points each
     * field at the other view.
     */
    private FragmentCreateAlarmConfigurationDetailConfigurationsBinding(ScrollView rootView, LoadingMaterialButton buttonApplyNewConfiguration, AlarmConfigGenericEntryView entryBackgroundColor, AlarmConfigGenericEntryView entryConfigurationTitle, AlarmConfigEntrySelectionView entryNotficationType, AlarmConfigEntrySelectionView entryOperator, AlarmConfigEntrySelectionView entrySensorType, AlarmConfigEntrySelectionView entrySensorValue, AlarmConfigEntryIconView entrySymbol, AlarmConfigEntryMultiValueView entryValue) {
        this.rootView = rootView;
        this.buttonApplyNewConfiguration = buttonApplyNewConfiguration;
        this.entryBackgroundColor = entryBackgroundColor;
        this.entryConfigurationTitle = entryConfigurationTitle;
        this.entryNotficationType = entryNotficationType;
        this.entryOperator = entryOperator;
        this.entrySensorType = entrySensorType;
        this.entrySensorValue = entrySensorValue;
        this.entrySymbol = entrySymbol;
        this.entryValue = entryValue;
    }

    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Fails with ClassCastException unless rootView is a ScrollView. A missing id produces a null
     * field that only shows up when the caller touches it.
     */
    public static FragmentCreateAlarmConfigurationDetailConfigurationsBinding bind(View rootView) {
        return new FragmentCreateAlarmConfigurationDetailConfigurationsBinding((ScrollView) rootView,
                rootView.findViewById(R.id.buttonApplyNewConfiguration),
                rootView.findViewById(R.id.entryBackgroundColor),
                rootView.findViewById(R.id.entryConfigurationTitle),
                rootView.findViewById(R.id.entryNotficationType),
                rootView.findViewById(R.id.entryOperator),
                rootView.findViewById(R.id.entrySensorType),
                rootView.findViewById(R.id.entrySensorValue),
                rootView.findViewById(R.id.entrySymbol),
                rootView.findViewById(R.id.entryValue));
    }
}
