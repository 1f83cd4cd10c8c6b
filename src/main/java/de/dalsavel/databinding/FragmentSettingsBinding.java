/*
 * Binds the settings screen: two switches, a biometric-auth container, TextViews for the two
 * configuration entries, imprint, privacy and logout, and a toolbar. inflate is the only entry
 * point. It passes the inflated root to the private constructor, which resolves the nine views
 * once.
 */
package de.dalsavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import de.dalsavel.shared.ui.toolbar.MainToolBar;
import de.dalsavel.swms.R;

public final class FragmentSettingsBinding {
    private final LinearLayout rootView;
    public final TextView alarmConfiagurationsButton;
    public final LinearLayout biometricAuthLayout;
    public final TextView imprint;
    public final TextView logout;
    public final TextView privacy;
    public final TextView sensorStateIndicatorConfiagurationsButton;
    public final SwitchMaterial switchBiometricAuth;
    public final SwitchMaterial switchPushNotifications;
    public final MainToolBar toolbar;

    /**
     * Each lookup takes the type of its field. A SwitchMaterial field matched to another view
     * class throws ClassCastException during construction, and an absent id leaves the field null.
     */
    private FragmentSettingsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        alarmConfiagurationsButton = rootView.findViewById(R.id.alarmConfiagurationsButton);
        biometricAuthLayout = rootView.findViewById(R.id.biometricAuthLayout);
        imprint = rootView.findViewById(R.id.imprint);
        logout = rootView.findViewById(R.id.logout);
        privacy = rootView.findViewById(R.id.privacy);
        sensorStateIndicatorConfiagurationsButton = rootView.findViewById(R.id.sensorStateIndicatorConfiagurationsButton);
        switchBiometricAuth = rootView.findViewById(R.id.switchBiometricAuth);
        switchPushNotifications = rootView.findViewById(R.id.switchPushNotifications);
        toolbar = rootView.findViewById(R.id.toolbar);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Throws ClassCastException unless the layout's root is a LinearLayout. parent must be
     * non-null when attachToParent is true.
     */
    public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentSettingsBinding((LinearLayout) root);
    }
}
