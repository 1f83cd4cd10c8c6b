/*
 * Inflates the legal information screen and keeps a LegalView, a progress bar and the main
 * toolbar. The app bar slot receives null and the constructor does not store it.
 */
package de.dalsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.opwoco.libs.legal.core.LegalView;

import de.dalsavel.shared.ui.toolbar.MainToolBar;
import de.dalsavel.swms.R;

public final class FragmentLegalBinding {
    public final ConstraintLayout rootView;
    public final LegalView legalView;
    public final ProgressBar progressBar;
    public final MainToolBar toolbar;

    /**
     * appBar is never read or stored.
     */
    public FragmentLegalBinding(ConstraintLayout rootView, View appBar, LegalView legalView, ProgressBar progressBar, MainToolBar toolbar) {
        this.rootView = rootView;
        this.legalView = legalView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentLegalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_legal, parent, false);
        if (attachToParent) parent.addView(root);
        // Each remaining child is fetched by ID with an implicit cast to its parameter type; a
        // missing view leaves its field null.
        return new FragmentLegalBinding((ConstraintLayout) root, null, root.findViewById(R.id.legalView),
                root.findViewById(R.id.progressBar), root.findViewById(R.id.toolbar));
    }
}
