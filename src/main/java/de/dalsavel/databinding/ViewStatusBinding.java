/*
 * Binds a status overlay whose root is a FrameLayout, exposing both a loading panel and an error
 * panel with its title, message and action button. Nothing here switches between the panels; that
 * is left to callers through the viewError and viewLoading fields.
 */
package de.dalsavel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import de.dalsavel.swms.R;

public final class ViewStatusBinding {
    private final FrameLayout rootView;
    public final Button actionButton;
    public final TextView errorMessage;
    public final TextView errorTitle;
    public final TextView loadingMessage;
    /**
     * Typed only as View, so callers can toggle visibility but cannot set content through these
     * two fields.
     */
    public final View viewError;
    public final View viewLoading;

    private ViewStatusBinding(FrameLayout rootView, Button actionButton, TextView errorMessage, TextView errorTitle,
                              TextView loadingMessage, View viewError, View viewLoading) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.errorMessage = errorMessage;
        this.errorTitle = errorTitle;
        this.loadingMessage = loadingMessage;
        this.viewError = viewError;
        this.viewLoading = viewLoading;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Arguments follow the constructor's order exactly, and mixing up the same-typed TextViews
     * would compile unnoticed. The root must be a FrameLayout, and missing ids give nulls.
     */
    public static ViewStatusBinding bind(View rootView) {
        return new ViewStatusBinding((FrameLayout) rootView, rootView.findViewById(R.id.actionButton),
                rootView.findViewById(R.id.errorMessage), rootView.findViewById(R.id.errorTitle),
                rootView.findViewById(R.id.loadingMessage), rootView.findViewById(R.id.viewError),
                rootView.findViewById(R.id.viewLoading));
    }
}
