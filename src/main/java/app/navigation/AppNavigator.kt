/*
 * Navigation contract for the app's screens: each open method brings up one destination with its
 * arguments as strings, IDs or flags, and navigateUp goes back. Configurations are handed over as
 * strings.
 */
package app.navigation

import de.dalsavel.shared.model.legal.LegalType

interface AppNavigator {
    fun openAlarmConfigurations()
    fun openSensorStateConfigDetails(configAsString: String, configId: Long)
    fun openScanDialog()
    fun openLegal(type: LegalType)
    fun openSensors(eui: String, sensorName: String?, isComingFromNotifications: Boolean)
    fun openMeasurementsGraphDetail()
    fun openNotificationDetail(dateString: String?, body: String?, sensorName: String)
    fun openCreateSensorStateConfig()
    fun navigateUp()
    fun openCreateAlarmConfiguration()
    fun openSensorStateConfigurations()
    fun openSensorPair(sensorGroupId: Int, sensorGroupName: String)
    fun openPairingView(eui: String)
    fun openAlarmConfigurationDetail(alarmConfigAsString: String)
}
