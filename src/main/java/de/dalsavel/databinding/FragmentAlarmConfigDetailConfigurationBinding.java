/*
 * Wraps the alarm-configuration detail form so callers reach its save button and nine entry views
 * through typed fields instead of repeated lookups. Callers either go through inflate, which
 * inflates the layout and then hands the new root to bind, or pass an already inflated root
 * straight to bind. Both paths end in the private constructor, so every instance holds one root
 * and the views found under it at creation time. The fields are final and never looked up again,
 * so a binding must be rebuilt whenever its root view is.
 */
package de.dalsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import de.dalsavel.components.settings.alarmconfiguration.views.AlarmConfigEntryIconView;
import de.dalsavel.components.settings.alarmconfiguration.views.AlarmConfigEntryMultiValueView;
import de.dalsavel.components.settings.alarmconfiguration.views.AlarmConfigEntrySelectionView;
import de.dalsavel.components.settings.alarmconfiguration.views.AlarmConfigGenericEntryView;
import de.dalsavel.shared.ui.button.LoadingMaterialButton;
import de.dalsavel.swms.R;

/**
 * The form page of an alarm configuration's detail.
 */
public final class FragmentAlarmConfigDetailConfigurationBinding {
    /**
     * Kept private and handed out by getRoot. The cast in bind is what guarantees the ScrollView
     * type.
     */
    private final ScrollView rootView;
    public final LoadingMaterialButton buttonSaveChanges;
    public final AlarmConfigGenericEntryView colorSelection;
    public final AlarmConfigEntryIconView iconSelection;
    public final AlarmConfigEntryMultiValueView multiValueSelection;
    public final AlarmConfigEntrySelectionView operatorSelection;
    public final AlarmConfigEntrySelectionView sensorPropertySelection;
    public final AlarmConfigEntrySelectionView sensorTypeSelection;
    public final AlarmConfigGenericEntryView titleSelection;
    public final AlarmConfigEntrySelectionView typeSelection;

    /**
     * Only stores what bind resolved; nothing is looked up or checked here, so a null argument
     * becomes a null field. Four parameters are AlarmConfigEntrySelectionView and two are
     * AlarmConfigGenericEntryView, so swapping two lookups in bind would still compile but wire
     * the wrong view to a field.
     */
    private FragmentAlarmConfigDetailConfigurationBinding(ScrollView rootView, LoadingMaterialButton buttonSaveChanges, AlarmConfigGenericEntryView colorSelection, AlarmConfigEntryIconView iconSelection, AlarmConfigEntryMultiValueView multiValueSelection, AlarmConfigEntrySelectionView operatorSelection, AlarmConfigEntrySelectionView sensorPropertySelection, AlarmConfigEntrySelectionView sensorTypeSelection, AlarmConfigGenericEntryView titleSelection, AlarmConfigEntrySelectionView typeSelection) {
        this.rootView = rootView;
        this.buttonSaveChanges = buttonSaveChanges;
        this.colorSelection = colorSelection;
        this.iconSelection = iconSelection;
        this.multiValueSelection = multiValueSelection;
        this.operatorSelection = operatorSelection;
        this.sensorPropertySelection = sensorPropertySelection;
        this.sensorTypeSelection = sensorTypeSelection;
        this.titleSelection = titleSelection;
        this.typeSelection = typeSelection;
    }

    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Passing parent while inflating with attach set to false lets the inflater give the root the
     * parent's layout params, and the attach is done afterwards by addView. When attachToParent is
     * true, parent must be non-null or addView throws a NullPointerException.
     */
    public static FragmentAlarmConfigDetailConfigurationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_alarm_config_detail_configuration, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Throws ClassCastException unless rootView is a ScrollView. Each findViewById result takes
     * the type of its constructor parameter. An id missing under rootView yields a null field
     * rather than an error, while a view of the wrong class fails with ClassCastException here.
     */
    public static FragmentAlarmConfigDetailConfigurationBinding bind(View rootView) {
        return new FragmentAlarmConfigDetailConfigurationBinding((ScrollView) rootView,
                rootView.findViewById(R.id.buttonSaveChanges),
                rootView.findViewById(R.id.colorSelection),
                rootView.findViewById(R.id.iconSelection),
                rootView.findViewById(R.id.multiValueSelection),
                rootView.findViewById(R.id.operatorSelection),
                rootView.findViewById(R.id.sensorPropertySelection),
                rootView.findViewById(R.id.sensorTypeSelection),
                rootView.findViewById(R.id.titleSelection),
                rootView.findViewById(R.id.typeSelection));
    }
}
