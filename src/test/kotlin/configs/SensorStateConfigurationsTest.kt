/*
 * Drives the sensor-state configuration list, detail and creation screens through their views and
 * checks the outcome in backend.state or on screen. openList signs in as the default user and
 * waits for the list view model. openDetail clicks a row and waits until the detail view model
 * holds both sensors and sensor types. Forms are filled with tap, pick and enter, and server
 * effects are awaited with waitFor, because saving and deleting finish asynchronously. Tests that
 * change backend.state.typeConfigs restore it in finally, because later tests read that shared
 * list.
 */
package configs

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import app.alarmconfig.pager.sensorstate.CreateSensorStateFragment
import app.sensorstate.config.detail.SensorStateConfigDetailFragment
import backend.TypeConfig
import de.dalsavel.components.settings.sensorstateconfiguration.list.SensorStateConfigurationsListFragment
import de.dalsavel.swms.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import support.idle
import support.latestDialog
import support.rows

/** Issue 11 (J25–J27): the sensor-state configurations, reached from the settings tab. */
class SensorStateConfigurationsTest : ConfigScreenTest() {

    private fun openList(): SensorStateConfigurationsListFragment {
        openFromSettings(R.id.sensorStateIndicatorConfiagurationsButton)
        // Once configurations hold a value, the resumed list fragment is returned for its rows to
        // be read.
        waitFor { fragment<SensorStateConfigurationsListFragment>()?.viewModel?.configurations?.value != null }
        return fragment()!!
    }

    private fun openDetail(row: Int): SensorStateConfigDetailFragment {
        openList()._binding.sensorStateConfigurationsRecycler.rows()[row].performClick()
        // the configuration, the sensors and the sensor types are loaded together
        waitFor { fragment<SensorStateConfigDetailFragment>()?.viewModel?.let { it.sensors.value != null && it.sensorTypes.value != null } == true }
        return fragment()!!
    }

    @Test
    fun listShowsTheServersConfigurations() {
        val rows = openList()._binding.sensorStateConfigurationsRecycler.rows()

        // Titles are compared in order, so the list must show every configuration in the server's
        // order.
        assertEquals(backend.state.sensorStateConfigurations.map { it.title },
            rows.map { it.findViewById<TextView>(R.id.sensorStateConfigTitle).text.toString() })
    }

    @Test
    fun aChangeSavedInTheDetailReachesTheServer() {
        // "Raumtemperatur": red > 28, green 24, on sensors 101 and 102
        val page = openDetail(0)

        // Only red changes here. Operator, title and sensors must reach the server unchanged from
        // the loaded configuration.
        tap(page._binding.sensorStateConfigEntryValueRed)
        enter("30")
        page._binding.sensorStateConfigButtonSaveChanges.performClick()

        // red may arrive as an Int or a Double, so it is read through Number before it is compared
        // with 30.0.
        waitFor { (backend.state.sensorStateConfigurations.first { it.id == 1L }.red as Number).toDouble() == 30.0 }
        val saved = backend.state.sensorStateConfigurations.first { it.id == 1L }
        assertEquals(listOf(">", "Raumtemperatur"), listOf(saved.operator, saved.title))
        assertEquals(listOf(101L, 102L), saved.sensorIds)
    }

    @Test
    fun anotherPropertyAsksForBothValuesAgainAndATypeWithoutANameShiftsNoPick() {
        // the server also knows a sensor type without a name, which the form leaves out
        val types = backend.state.typeConfigs as MutableList<TypeConfig>
        // With the nameless type at index 0, every later pick would shift by one if the form kept
        // it. The finally block restores the shared list.
        types.add(0, TypeConfig(9, null, null, emptyList()))
        try {
            val page = openDetail(0)
            tap(page._binding.sensorStateConfigEntrySensorType)
            pick("Parksensor")
            // "Parksensor" must resolve to type id 2, despite the inserted type.
            assertEquals(2, page.viewModel.sensorType?.id)

            tap(page._binding.sensorStateConfigEntrySensorValue)
            pick("Batterie (battery)")
            tap(page._binding.sensorStateConfigEntryValueRed)
            enter("20")
            tap(page._binding.sensorStateConfigEntryValueGreen)
            enter("50")
            // With type, property and both values set, save is enabled.
            assertTrue(page._binding.sensorStateConfigButtonSaveChanges.isEnabled)
            // the values were battery levels: another property needs both anew
            tap(page._binding.sensorStateConfigEntrySensorValue)
            pick("Belegt (occupied)")
            // Occupied is a yes/no property, so the red entry shows a switch. Checking it gives
            // red a value, but green has none after the change, so save stays disabled.
            page._binding.sensorStateConfigEntryValueRed.findViewById<CompoundButton>(R.id.configurationBooleanValue).isChecked = true
            assertFalse(page._binding.sensorStateConfigButtonSaveChanges.isEnabled)
        } finally {
            types.removeAt(0)
        }
    }

    @Test
    fun deleteRemovesTheConfigurationAfterConfirmation() {
        // "Parkplatzbelegung"
        val page = openDetail(1)

        // Delete first asks for confirmation, and the positive button of the newest dialog
        // confirms it. The server must then drop the configuration with id 2.
        page._binding.sensorStateConfigButtonDelete.performClick()
        latestDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()

        waitFor { backend.state.sensorStateConfigurations.none { it.id == 2L } }
    }

    @Test
    fun cancellingTheDeleteKeepsTheConfiguration() {
        val page = openDetail(0)

        page._binding.sensorStateConfigButtonDelete.performClick()
        // The negative button dismisses the dialog; after idle the detail must still be shown and
        // id 1 must remain on the server.
        latestDialog().getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()

        assertNotNull(fragment<SensorStateConfigDetailFragment>())
        assertTrue(backend.state.sensorStateConfigurations.any { it.id == 1L })
    }

    @Test
    fun aConfigurationCreatedInTheFormReachesTheServer() {
        // The list toolbar's action icon opens the creation form, which exposes getViewModel and
        // getBinding methods instead of properties.
        openList()._binding.sensorStateConfigurationsToolbar.findViewById<View>(R.id.actionIcon).performClick()
        waitFor { fragment<CreateSensorStateFragment>()?.getViewModel()?.sensorTypes?.value != null }
        val page = fragment<CreateSensorStateFragment>()!!
        val form = page.getBinding()

        tap(form.createSensorStateConfigEntrySensorTitle)
        enter("Luftfeuchte")
        tap(form.createSensorStateConfigEntrySensorType)
        pick("Raumklima")
        tap(form.createSensorStateConfigEntrySensorValue)
        pick("Luftfeuchtigkeit (humidity)")
        tap(form.createSensorStateConfigEntrySensorOperator)
        pick("größer")
        tap(form.createSensorStateConfigEntryValueRed)
        enter("70")
        // With only red entered, apply stays off; it turns on once green is set as well.
        assertFalse(form.createSensorStateConfigButtonApplyNewConfiguration.isEnabled)
        tap(form.createSensorStateConfigEntryValueGreen)
        enter("60")
        assertTrue(form.createSensorStateConfigButtonApplyNewConfiguration.isEnabled)
        form.createSensorStateConfigButtonApplyNewConfiguration.performClick()

        waitFor { backend.state.sensorStateConfigurations.any { it.title == "Luftfeuchte" } }
        val created = backend.state.sensorStateConfigurations.first { it.title == "Luftfeuchte" }
        // "größer" is stored as ">", Raumklima as type id 1 and the humidity property as id 2. Red
        // and green arrive as the numbers 70 and 60.
        assertEquals(listOf(">", 1, 2), listOf(created.operator, created.typeConfigId, created.propertyConfigId))
        assertEquals(listOf(70.0, 60.0), listOf((created.red as Number).toDouble(), (created.green as Number).toDouble()))
    }

    @Test
    fun theFormOutlivesARotationAndItsOperatorsFollowTheProperty() {
        openList()._binding.sensorStateConfigurationsToolbar.findViewById<View>(R.id.actionIcon).performClick()
        waitFor { fragment<CreateSensorStateFragment>()?.getViewModel()?.sensorTypes?.value != null }
        tap(fragment<CreateSensorStateFragment>()!!.getBinding().createSensorStateConfigEntrySensorTitle)
        enter("Parkplatz")

        // recreate rebuilds the activity as a rotation would. The activity field is reassigned
        // because fragment() searches in it.
        activity = controller.recreate().get()
        waitFor { fragment<CreateSensorStateFragment>()?.getViewModel()?.sensorTypes?.value != null }
        val page = fragment<CreateSensorStateFragment>()!!
        // The name entered before the rebuild must survive in the view model.
        assertEquals("Parkplatz", page.getViewModel().name)

        tap(page.getBinding().createSensorStateConfigEntrySensorType)
        pick("Parksensor")
        tap(page.getBinding().createSensorStateConfigEntrySensorValue)
        pick("Belegt (occupied)")
        tap(page.getBinding().createSensorStateConfigEntrySensorOperator)
        pick("gleich")
        // a number has other operators than a yes/no value, so the chosen one starts over
        tap(page.getBinding().createSensorStateConfigEntrySensorValue)
        pick("Batterie (battery)")
        // Switching from a yes/no property to a number clears the operator, so operatorString
        // stays null until a new operator is picked.
        assertNull(page.getViewModel().operatorString)
        tap(page.getBinding().createSensorStateConfigEntrySensorOperator)
        pick("größer")
        assertEquals("größer", page.getViewModel().operatorString)
    }
}
