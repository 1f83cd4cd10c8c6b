/*
 * Binds every child a value entry may need, so one layout serves text, numeric and boolean values
 * alike. bind resolves all six children whatever kind of value a caller shows, so each field
 * refers to the same tree for the binding's lifetime. Which children are visible or filled is left
 * entirely to callers, because nothing here changes visibility or content.
 */
package de.dalsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;

import de.dalsavel.swms.R;

/**
 * A value configuration entry: its title, a text, number or switch value, and an optional symbol and description.
 */
public final class ViewAlarmConfigurationMultiValueBinding {
    private final ConstraintLayout rootView;
    public final SwitchMaterial configurationBooleanValue;
    public final TextView configurationDescription;
    public final TextView configurationNominalValue;
    public final TextView configurationNumericValue;
    public final ImageView configurationSymbole;
    public final TextView configurationTitle;

    private ViewAlarmConfigurationMultiValueBinding(ConstraintLayout rootView, SwitchMaterial configurationBooleanValue, TextView configurationDescription, TextView configurationNominalValue, TextView configurationNumericValue, ImageView configurationSymbole, TextView configurationTitle) {
        this.rootView = rootView;
        this.configurationBooleanValue = configurationBooleanValue;
        this.configurationDescription = configurationDescription;
        this.configurationNominalValue = configurationNominalValue;
        this.configurationNumericValue = configurationNumericValue;
        this.configurationSymbole = configurationSymbole;
        this.configurationTitle = configurationTitle;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with the parent's layout parameters but does not attach during inflation. It
     * attaches afterwards only if attachToParent is true, which then requires a non-null parent.
     */
    public static ViewAlarmConfigurationMultiValueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_alarm_configuration_multi_value, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * The constructor takes its arguments in the same alphabetical order as the fields, so a
     * reordering here silently swaps same-typed TextViews. A missing id gives a null field.
     */
    public static ViewAlarmConfigurationMultiValueBinding bind(View rootView) {
        return new ViewAlarmConfigurationMultiValueBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.configurationBooleanValue),
                rootView.findViewById(R.id.configurationDescription),
                rootView.findViewById(R.id.configurationNominalValue),
                rootView.findViewById(R.id.configurationNumericValue),
                rootView.findViewById(R.id.configurationSymbole),
                rootView.findViewById(R.id.configurationTitle));
    }
}
