/*
 * Implements the navigator with Jetpack Navigation: each method resolves a NavController and, if
 * it gets one, navigates through a global action with a Bundle whose keys name the destination's
 * arguments. Controller lookup prefers the selected tab's controller from TabNavigator and falls
 * back to the activity's nav_host_fragment. While the app has no activity, every method returns
 * without navigating. openPairingView reuses the sensors screen.
 */
package app.navigation

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.NavController
import app.navigation.tabs.TabNavigator
import de.dalsavel.core.CityLinkApp
import de.dalsavel.shared.model.legal.LegalType
import de.dalsavel.swms.R
import java.io.Serializable
import androidx.navigation.Navigation

class AppNavigatorImpl(
    private val app: CityLinkApp,
    private val multipleStackNavigation: TabNavigator
) : AppNavigator {

    override fun openAlarmConfigurations() {
        // A null controller means there is no activity; the elvis return makes the call a no-op,
        // as in every method here.
        val navController = findNavController() ?: return
        navController.navigate(R.id.action_global_alarmConfigurationsListFragment, Bundle())
    }

    override fun openSensorStateConfigDetails(configAsString: String, configId: Long) {
        val navController = findNavController() ?: return
        val args = Bundle().apply {
            // Keys must equal the destination's argument names, or the destination will not find
            // the values.
            putString("sensorStateConfigAsString", configAsString)
            putLong("configId", configId)
        }
        navController.navigate(R.id.action_global_sensorStateConfigDetailsFragment, args)
    }

    override fun openScanDialog() {
        val navController = findNavController() ?: return
        navController.navigate(R.id.action_global_scanDialogFragment, Bundle())
    }

    override fun openLegal(type: LegalType) {
        val navController = findNavController() ?: return
        navController.navigate(R.id.action_global_legalFragment, Bundle().apply {
            // A Bundle holds a custom type only as Parcelable or Serializable; the check is on the
            // class, so the same branch is taken on every call.
            if (Parcelable::class.java.isAssignableFrom(LegalType::class.java)) {
                putParcelable("type", type as Parcelable)
            } else {
                // Enums pass this check, since every Java enum implements Serializable.
                if (!Serializable::class.java.isAssignableFrom(LegalType::class.java)) {
                    throw UnsupportedOperationException(
                        LegalType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                putSerializable("type", type as Serializable)
            }
        })
    }

    override fun openSensors(eui: String, sensorName: String?, isComingFromNotifications: Boolean) {
        val navController = findNavController() ?: return
        val args = Bundle().apply {
            putBoolean("isComingFromNotifications", isComingFromNotifications)
            // sensorName may be null, and putString stores the null as is.
            putString("sensorName", sensorName)
            putString("eui", eui)
        }
        navController.navigate(R.id.action_global_sensorsFragment, args)
    }

    override fun openMeasurementsGraphDetail() {
        val navController = findNavController() ?: return
        navController.navigate(R.id.action_global_measurementsGraphDetailFragment, Bundle())
    }

    override fun openNotificationDetail(dateString: String?, body: String?, sensorName: String) {
        val navController = findNavController() ?: return
        navController.navigate(R.id.action_global_notificationDetailFragment, Bundle().apply {
            putString("body", body)
            putString("dateString", dateString)
            putString("sensorName", sensorName)
        })
    }

    override fun openCreateSensorStateConfig() {
        val navController = findNavController() ?: return
        navController.navigate(R.id.action_global_createNewConfigSensorStateFragment, Bundle())
    }

    override fun navigateUp() {
        val navController = findNavController() ?: return
        // Pops the back stack of whichever controller was found, which is the selected tab's own
        // once TabNavigator has one.
        navController.navigateUp()
    }

    override fun openCreateAlarmConfiguration() {
        val navController = findNavController() ?: return
        navController.navigate(R.id.action_global_createNewAlarmConfigurationFragment, Bundle())
    }

    override fun openSensorStateConfigurations() {
        val navController = findNavController() ?: return
        navController.navigate(R.id.action_global_sensorStateConfigurationsListFragment, Bundle())
    }

    override fun openSensorPair(sensorGroupId: Int, sensorGroupName: String) {
        val navController = findNavController() ?: return
        // Keys must match the argument names declared for the sensor-pair destination, exactly as
        // spelled.
        navController.navigate(R.id.action_global_sensorPairFragment, Bundle().apply {
            putString("sensorGroupName", sensorGroupName)
            putInt("sensoGroupId", sensorGroupId)
        })
    }

    /**
     * The sensor picked by its EUI on the select tab opens on the screen whose arguments take an
     * EUI: the sensor's own.
     */
    override fun openPairingView(eui: String) = openSensors(eui, null, false)

    override fun openAlarmConfigurationDetail(alarmConfigAsString: String) {
        val navController = findNavController() ?: return
        navController.navigate(R.id.action_global_alarmConfigurationDetailFragment, Bundle().apply {
            putString("alarnConfigurationAsString", alarmConfigAsString)
        })
    }

    /**
     * The selected tab's controller as TabNavigator tracks it; until the tabs have one, the
     * controller of the activity's navigation host. Returns null only when there is no activity; a
     * missing host view or controller throws instead.
     */
    private fun findNavController(): NavController? {
        // let yields null when there is no activity, which callers treat as nothing to navigate.
        return app.activity?.let { activity ->
            multipleStackNavigation.navControllerLiveData?.value?.let { return it }
            // requireViewById exists from API 28 and throws IllegalArgumentException for an absent
            // ID; older versions get the same exception by hand.
            val hostView: View = if (Build.VERSION.SDK_INT >= 28) {
                activity.requireViewById<View>(R.id.nav_host_fragment)
            } else {
                activity.findViewById<View>(R.id.nav_host_fragment)
                    ?: throw IllegalArgumentException("ID does not reference a View inside this Activity")
            }
            // A host view with no controller set ends in IllegalStateException.
            Navigation.findNavController(hostView)
                ?: throw IllegalStateException("Activity $activity does not have a NavController set on 2131296670")
        }
    }
}
