/*
 * Binds the sensor selection screen: its toolbar, the device EUI input with its autocomplete
 * field, and the select button. inflate is the single factory. It inflates the layout, optionally
 * attaches it, and hands the root to the private constructor, which resolves the four views once.
 */
package de.dalsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

import de.dalsavel.shared.ui.toolbar.MainToolBar;
import de.dalsavel.swms.R;

public final class FragmentSensorSelectBinding {
    private final LinearLayout rootView;
    public final MainToolBar toolbar;
    public final TextInputLayout inputDeviceEui;
    public final AutoCompleteTextView inputDeviceEuiAutocomplete;
    public final Button buttonSelect;

    /**
     * Every field is set from a lookup below rootView, so the binding never picks up views from
     * outside this layout, even one sharing an id such as toolbar. A missing id gives a null
     * field.
     */
    private FragmentSensorSelectBinding(LinearLayout rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.toolbar);
        inputDeviceEui = rootView.findViewById(R.id.inputDeviceEui);
        inputDeviceEuiAutocomplete = rootView.findViewById(R.id.inputDeviceEuiAutocomplete);
        buttonSelect = rootView.findViewById(R.id.buttonSelect);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing parent during inflation, without attaching, gives the root the parent's layout
     * params; addView then attaches it only when asked. A root that is not a LinearLayout throws
     * ClassCastException.
     */
    public static FragmentSensorSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sensor_select, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentSensorSelectBinding((LinearLayout) root);
    }
}
