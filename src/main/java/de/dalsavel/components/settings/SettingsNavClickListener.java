/*
 * Handles two settings buttons. On each click it casts the stored fragment to SettingsFragment,
 * null-checks its log tag and calls the matching navigator method. A fragment of another type
 * fails with ClassCastException only when a button is clicked.
 */
package de.dalsavel.components.settings;

import android.view.View;


import kotlin.jvm.internal.Intrinsics;

/**
 * Settings navigation buttons. Navigation goes through the fragment's AppNavigator, not a
 * NavController held here.
 */
public final class SettingsNavClickListener implements View.OnClickListener {
    // 0 opens the alarm configurations, 1 the sensor state configurations.
    public final int kind;
    public final Object fragment;

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                // A null log tag makes checkNotNullParameter throw, so no navigation happens.
                Intrinsics.checkNotNullParameter(((SettingsFragment) fragment).getLogTag(), "tag");
                Intrinsics.checkNotNullParameter("Navigate to Alarm Configuration List", "message");
                ((SettingsFragment) fragment).getAppNavigator().openAlarmConfigurations();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(((SettingsFragment) fragment).getLogTag(), "tag");
                Intrinsics.checkNotNullParameter("Navigate to Sensor State Configuration List", "message");
                ((SettingsFragment) fragment).getAppNavigator().openSensorStateConfigurations();
                return;
            default:
                // Any kind other than 0 or 1 throws NullPointerException.
                throw null;
        }
    }

    /**
     * Neither argument is checked here, and an unsupported kind fails only on click.
     */
    public SettingsNavClickListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
