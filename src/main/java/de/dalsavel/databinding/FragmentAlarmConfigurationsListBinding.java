/*
 * Inflates the alarm configuration list screen and holds its status view, recycler list and main
 * toolbar alongside the root. All three children are looked up by ID without null checks.
 */
package de.dalsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.dalsavel.shared.ui.toolbar.MainToolBar;
import de.dalsavel.shared.ui.userfeedback.StatusView;
import de.dalsavel.swms.R;

public final class FragmentAlarmConfigurationsListBinding {
    public final ConstraintLayout rootView;
    public final StatusView statusView;
    public final RecyclerView list;
    public final MainToolBar toolbar;

    public FragmentAlarmConfigurationsListBinding(ConstraintLayout rootView, StatusView statusView, RecyclerView list, MainToolBar toolbar) {
        this.rootView = rootView;
        this.statusView = statusView;
        this.list = list;
        this.toolbar = toolbar;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentAlarmConfigurationsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent here lets it generate the root's LayoutParams even though attachment is
        // deferred to the next line.
        View root = inflater.inflate(R.layout.fragment_alarm_configurations_list, parent, false);
        if (attachToParent) parent.addView(root);
        // Lookups are not null-checked, so a missing ID leaves the matching field null rather than
        // failing early.
        return new FragmentAlarmConfigurationsListBinding((ConstraintLayout) root, root.findViewById(R.id.statusView), root.findViewById(R.id.list), root.findViewById(R.id.toolbar));
    }
}
