/*
 * Builds the settings screen: after the binding is inflated, it sets the toolbar title and wires
 * each row to a listener object that receives this fragment. The biometric row is shown unless the
 * device has no sensor hardware. That is checked with the platform biometric manager on Android 10
 * and newer, and with the fingerprint compat manager before that. Both switches are seeded from
 * stored state before their listeners are attached. The navigation rows share one listener class
 * and the legal rows another, each told apart by an integer index.
 */
package de.dalsavel.components.settings

import android.hardware.biometrics.BiometricManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.main.BaseFragment
import app.feedback.FeedbackPresenter
import app.navigation.AppNavigator
import app.pushtoken.PushTokenStore
import app.biometric.BiometricPreferences
import app.settings.push.BiometricSwitchListener
import app.settings.push.LogoutClickListener
import app.settings.push.PushSettingsViewModel
import app.settings.push.PushSwitchListener
import de.dalsavel.shared.util.autoCleared
import de.dalsavel.databinding.FragmentSettingsBinding
import de.dalsavel.swms.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Main setting screen, including preferences and further application-specific information.
 */
internal class SettingsFragment : BaseFragment() {
    private val tag = "city.settings"

    /**
     * Assigned in onCreateView and first read in onViewCreated, so every access must come after
     * the view is inflated.
     */
    var _binding: FragmentSettingsBinding by autoCleared()

    val appNavigator: AppNavigator by inject()
    /**
     * Koin's viewModel() scopes this view model to this fragment rather than sharing it with the
     * activity.
     */
    val pushSettingsViewModel: PushSettingsViewModel by viewModel()
    val feedbackService: FeedbackPresenter by inject()

    val preferences: BiometricPreferences by inject()
    val pushTokenStore: PushTokenStore by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSettingsBinding.inflate(inflater, container, false).apply {
            _binding = this
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding.toolbar.apply {
            setPageTitle(R.string.settings_toolbar_title)
        }
        _binding.logout.setOnClickListener(LogoutClickListener(this))
        // Copying the nullable context property into a local val lets Kotlin smart-cast it to
        // non-null inside the block; with no context, the whole biometric setup is skipped and the
        // row keeps its layout default.
        val context = context
        if (context != null) {
            // The platform BiometricManager class exists only from API 29, so older devices take
            // the fingerprint branch, whose answers are mapped onto the same BiometricManager
            // constants so that a single check follows.
            val biometricStatus = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val manager = context.getSystemService(BiometricManager::class.java)

                manager.canAuthenticate()
            } else {
                val compatManager = androidx.core.hardware.fingerprint.FingerprintManagerCompat.from(context)
                when {
                    !compatManager.isHardwareDetected -> BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
                    !compatManager.hasEnrolledFingerprints() -> BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
                    else -> BiometricManager.BIOMETRIC_SUCCESS
                }
            }

            // Only missing hardware hides the row; with no enrolled fingerprint or any other
            // status, the switch stays visible and usable.
            if (biometricStatus == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE) {
                // Device has no hardware for biometric authentication, hide the option
                _binding.biometricAuthLayout.visibility = View.GONE
            } else {
                _binding.biometricAuthLayout.visibility = View.VISIBLE
                // A missing key counts as off.
                _binding.switchBiometricAuth.isChecked = preferences.isBiometricEnabled()
                // The listener gets the context that has already been checked for non-null.
                _binding.switchBiometricAuth.setOnCheckedChangeListener(BiometricSwitchListener(this, context))
            }
        }

        // The checked state is set before the listener is attached, so seeding the switch does not
        // call PushSwitchListener.
        _binding.switchPushNotifications.isChecked = pushTokenStore.isRegistered()
        _binding.switchPushNotifications.setOnCheckedChangeListener(PushSwitchListener(this))

        // The index picks the target: 0 for alarm configurations, 1 for sensor state indicator
        // configurations, and in the same way 0 for imprint and 1 for privacy below.
        _binding.alarmConfiagurationsButton.setOnClickListener(SettingsNavClickListener(0, this))
        _binding.sensorStateIndicatorConfiagurationsButton.setOnClickListener(SettingsNavClickListener(1, this))
        _binding.imprint.setOnClickListener(SettingsLegalClickListener(0, this))
        _binding.privacy.setOnClickListener(SettingsLegalClickListener(1, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
