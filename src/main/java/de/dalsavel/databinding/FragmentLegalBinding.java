package de.dalsavel.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.opwoco.libs.legal.core.LegalView;

import de.dalsavel.shared.ui.toolbar.MainToolBar;

public final class FragmentLegalBinding {
    public final ConstraintLayout rootView;
    public final LegalView legalView;
    public final ProgressBar progressBar;
    public final MainToolBar toolbar;

    /**
     * The retained references are final and stored without null checks, so a null view only fails
     * when the field is used.
     */
    public FragmentLegalBinding(ConstraintLayout rootView, View appBar, LegalView legalView, ProgressBar progressBar, MainToolBar toolbar) {
        this.rootView = rootView;
        this.legalView = legalView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }
}
