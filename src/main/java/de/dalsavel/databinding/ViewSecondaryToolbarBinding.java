/*
 * Binds an existing secondary toolbar view, giving callers its page title text and its button. It
 * has no inflate, so the tree must already exist.
 */
package de.dalsavel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.dalsavel.swms.R;

public final class ViewSecondaryToolbarBinding {
    private final LinearLayout rootView;
    public final TextView pageTitleView;
    public final Button secondaryButton;

    private ViewSecondaryToolbarBinding(LinearLayout rootView, TextView pageTitleView, Button secondaryButton) {
        this.rootView = rootView;
        this.pageTitleView = pageTitleView;
        this.secondaryButton = secondaryButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Fails with ClassCastException if the root is not a LinearLayout. An absent id makes its
     * field null.
     */
    public static ViewSecondaryToolbarBinding bind(View rootView) {
        return new ViewSecondaryToolbarBinding((LinearLayout) rootView, rootView.findViewById(R.id.pageTitleView),
                rootView.findViewById(R.id.secondaryButton));
    }
}
