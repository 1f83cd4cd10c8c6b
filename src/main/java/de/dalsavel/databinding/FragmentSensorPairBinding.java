/*
 * Binds the sensor pairing screen: a toolbar, the nodeValue text, display-name and device EUI
 * inputs with an autocomplete field, and a pair button. This binding looks its views up inside the
 * private constructor, and inflate is its only entry point, so an instance always wraps a freshly
 * inflated layout.
 */
package de.dalsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import de.dalsavel.shared.ui.toolbar.MainToolBar;
import de.dalsavel.swms.R;

public final class FragmentSensorPairBinding {
    private final LinearLayout rootView;
    public final MainToolBar toolbar;
    public final TextView nodeValue;
    public final TextInputLayout inputDisplayName;
    public final TextInputLayout inputDeviceEui;
    public final AutoCompleteTextView inputDeviceEuiAutocomplete;
    public final Button buttonPair;

    /**
     * Each lookup searches only below rootView. An id absent from the layout leaves its field
     * null, and a view of another class fails with ClassCastException at the assignment.
     */
    private FragmentSensorPairBinding(LinearLayout rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.toolbar);
        nodeValue = rootView.findViewById(R.id.nodeValue);
        inputDisplayName = rootView.findViewById(R.id.inputDisplayName);
        inputDeviceEui = rootView.findViewById(R.id.inputDeviceEui);
        inputDeviceEuiAutocomplete = rootView.findViewById(R.id.inputDeviceEuiAutocomplete);
        buttonPair = rootView.findViewById(R.id.buttonPair);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Throws ClassCastException if the layout's root is not a LinearLayout. parent must be
     * non-null when attachToParent is true.
     */
    public static FragmentSensorPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sensor_pair, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentSensorPairBinding((LinearLayout) root);
    }
}
