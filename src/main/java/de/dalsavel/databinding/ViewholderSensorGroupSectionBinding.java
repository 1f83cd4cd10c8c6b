/*
 * Inflates a sensor group section header and binds its title. inflate does both steps itself, and
 * the public constructor accepts caller-found views.
 */
package de.dalsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.dalsavel.swms.R;

public final class ViewholderSensorGroupSectionBinding {
    public final LinearLayout rootView;
    public final TextView title;

    public ViewholderSensorGroupSectionBinding(LinearLayout rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The parent is used for layout parameters. The header is added only when attachToParent is
     * true, which requires a non-null parent. A non-LinearLayout root throws, and a missing title
     * id gives null.
     */
    public static ViewholderSensorGroupSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.viewholder_sensor_group_section, parent, false);
        if (attachToParent) parent.addView(root);
        return new ViewholderSensorGroupSectionBinding((LinearLayout) root, root.findViewById(R.id.title));
    }
}
