/*
 * Inflates the graph marker layout and holds its date and value text views. The constructor
 * performs the child lookups itself.
 */
package de.dalsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.dalsavel.swms.R;

public final class ViewGraphDetailMarkerBinding {
    private final LinearLayout rootView;
    public final TextView graphMarkerDateTitle;
    public final TextView graphMarkerValueTitle;

    /**
     * Looks up both children once. A missing id leaves the field null.
     */
    private ViewGraphDetailMarkerBinding(LinearLayout rootView) {
        this.rootView = rootView;
        graphMarkerDateTitle = rootView.findViewById(R.id.graphMarkerDateTitle);
        graphMarkerValueTitle = rootView.findViewById(R.id.graphMarkerValueTitle);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so layout_ attributes on the layout's root are not applied by the
     * inflater. The root must be a LinearLayout or the cast throws.
     */
    public static ViewGraphDetailMarkerBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.view_graph_detail_marker, null, false);
        return new ViewGraphDetailMarkerBinding((LinearLayout) root);
    }
}
