package de.dalsavel.components.settings;

import android.view.View;

import de.dalsavel.shared.model.legal.LegalType;

/**
 * Legal links on the settings screen. The fragment must be a SettingsFragment, and its
 * AppNavigator's openLegal decides how the page opens.
 */
public final class SettingsLegalClickListener implements View.OnClickListener {
    // 0 opens the imprint, 1 the privacy policy.
    public final int kind;
    public final Object fragment;

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                ((SettingsFragment) fragment).getAppNavigator().openLegal(LegalType.IMPRINT);
                return;
            case 1:
                ((SettingsFragment) fragment).getAppNavigator().openLegal(LegalType.PRIVACY);
                return;
            default:
                // Any other kind throws a NullPointerException.
                throw null;
        }
    }

    public SettingsLegalClickListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
