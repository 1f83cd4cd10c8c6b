/*
 * Binds one alarm configuration list row: icon, title, type text and the container that holds tag
 * chips. inflate builds the row against a parent for layout parameters, and bind resolves the
 * children once.
 */
package de.dalsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.dalsavel.swms.R;

/**
 * A row of the alarm configuration list: icon, title, type and the tag chips.
 */
public final class ViewholderAlarmConfigurationListBinding {
    private final ConstraintLayout rootView;
    public final ImageView alarmConfigIcon;
    /**
     * A LinearLayout container. Chips are added to it by callers, since this binding creates none.
     */
    public final LinearLayout alarmConfigTagChipsLayout;
    public final TextView alarmConfigTitle;
    public final TextView alarmConfigType;

    private ViewholderAlarmConfigurationListBinding(ConstraintLayout rootView, ImageView alarmConfigIcon, LinearLayout alarmConfigTagChipsLayout, TextView alarmConfigTitle, TextView alarmConfigType) {
        this.rootView = rootView;
        this.alarmConfigIcon = alarmConfigIcon;
        this.alarmConfigTagChipsLayout = alarmConfigTagChipsLayout;
        this.alarmConfigTitle = alarmConfigTitle;
        this.alarmConfigType = alarmConfigType;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Attaches only when attachToParent is true, with a non-null parent required then. The usual
     * list case passes false and lets the list attach the row.
     */
    public static ViewholderAlarmConfigurationListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.viewholder_alarm_configuration_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Arguments follow the alphabetical field order. Title and type are both TextViews and would
     * swap silently. A non-ConstraintLayout root throws, and missing ids give nulls.
     */
    public static ViewholderAlarmConfigurationListBinding bind(View rootView) {
        return new ViewholderAlarmConfigurationListBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.alarmConfigIcon),
                rootView.findViewById(R.id.alarmConfigTagChipsLayout),
                rootView.findViewById(R.id.alarmConfigTitle),
                rootView.findViewById(R.id.alarmConfigType));
    }
}
