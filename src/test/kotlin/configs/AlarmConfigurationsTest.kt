/*
 * Drives the alarm configuration list, detail and creation screens through their views, as a user
 * would. It checks the results in backend.state, which the tests read and change directly. Each
 * test starts with openList or openFirst: these sign in through openFromSettings and wait until
 * the view model data is loaded. The form is then filled with tap, pick and enter from
 * ConfigScreenTest. Saving completes asynchronously, so waitFor polls the server state or the
 * screen until it matches.
 */
package configs

import android.view.View
import android.widget.TextView
import app.alarmconfig.create.CreateAlarmConfigFragment
import app.alarmconfig.detail.AlarmConfigDetailConfigurationFragment
import backend.TypeConfig
import de.dalsavel.components.settings.alarmconfiguration.detail.AlarmConfigDetailFragment
import de.dalsavel.components.settings.alarmconfiguration.list.AlarmConfigurationsListFragment
import de.dalsavel.components.settings.alarmconfiguration.newconfiguration.CreateNewAlarmConfigFragment
import de.dalsavel.swms.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import support.idle
import support.rows
import support.texts

/** Issue 10 (J22–J24): the alarm configurations, reached from the settings tab. */
class AlarmConfigurationsTest : ConfigScreenTest() {

    private fun openList(user: String = "anna"): AlarmConfigurationsListFragment {
        openFromSettings(R.id.alarmConfiagurationsButton, user)
        // Once the list view model's configurations hold a value, the rows can be indexed, and the
        // resumed list fragment is returned.
        waitFor { fragment<AlarmConfigurationsListFragment>()?.viewModel?.alarmConfigurations?.value != null }
        return fragment()!!
    }

    /** Opens the list's first configuration ("Temperatur zu hoch") once its page has the sensor types. */
    private fun openFirst(user: String = "anna"): AlarmConfigDetailConfigurationFragment {
        // Row 0 must be the configuration with id 1, which the save test checks. Waiting for the
        // sensor types means the pickers already have their entries when tap opens them.
        openList(user)._binding.list.rows()[0].performClick()
        waitFor { fragment<AlarmConfigDetailConfigurationFragment>()?.viewModel?.sensorTypesLiveData?.value != null }
        return fragment()!!
    }

    /** Taps save in the detail's toolbar. */
    private fun save() =
        fragment<AlarmConfigDetailFragment>()!!._binding.detailAlarmConfigurationToolbar.findViewById<View>(R.id.secondaryButton).performClick()

    @Test
    fun listShowsTheServersConfigurations() {
        val rows = openList()._binding.list.rows()

        // Titles are compared in order, so the list must show every server configuration in the
        // server's order.
        assertEquals(backend.state.alarmConfigurations.map { it.title }, rows.map { it.findViewById<TextView>(R.id.alarmConfigTitle).text.toString() })
    }

    @Test
    fun aChangeSavedInTheDetailReachesTheServer() {
        // "Temperatur zu hoch": > 26 on sensors 101 and 102
        val page = openFirst()

        // The operator and the value are changed through the same dialogs a user sees. save() then
        // clicks the secondary button in the toolbar of the enclosing detail fragment.
        tap(page.binding.operatorSelection)
        pick("kleiner")
        tap(page.binding.multiValueSelection)
        enter("18")
        save()

        // The test first waits for the operator "<", which is what "kleiner" becomes. It then
        // checks that 18 arrived as a number (read as 18.0) and that the title did not change.
        waitFor { backend.state.alarmConfigurations.first { it.id == 1 }.operator == "<" }
        val saved = backend.state.alarmConfigurations.first { it.id == 1 }
        assertEquals(18.0, (saved.value as Number).toDouble(), 0.0)
        assertEquals("Temperatur zu hoch", saved.title)
        // the sensors tab was never opened: the configuration keeps its sensors
        assertEquals(listOf(101L, 102L), saved.sensorIds)
        // back on the list, the row under the same title shows the new values once the list is fetched again
        val chips = { fragment<AlarmConfigurationsListFragment>()?._binding?.list?.rows()?.firstOrNull()?.let { texts(it.findViewById(R.id.alarmConfigTagChipsLayout)) } }
        // The chips read title, operator word and value as a double. The wait lasts until the
        // fetched list replaces the row's old values.
        waitFor { chips() == listOf("Temperatur zu hoch", "kleiner", "18.0") }
    }

    @Test
    fun aValueWithoutDigitsIsNoNumberAndATypeWithoutANameShiftsNoPick() {
        // the server also knows a sensor type without a name, which the form leaves out
        val types = backend.state.typeConfigs as MutableList<TypeConfig>
        // The nameless type goes in at index 0, so if the form kept it, every later pick would
        // shift by one. The finally block removes it again for the other tests.
        types.add(0, TypeConfig(9, null, null, emptyList()))
        try {
            val page = openFirst()
            // what is left of "26.0" once its digits are erased
            tap(page.binding.multiValueSelection)
            // A "." has no digit, so the form must treat it as no number and keep save disabled.
            enter(".")
            assertFalse(page.binding.buttonSaveChanges.isEnabled)

            tap(page.binding.sensorTypeSelection)
            pick("Luftqualität")
            // "Luftqualität" must still resolve to type id 4, even with the nameless type placed
            // before it.
            assertEquals(4, page.viewModel.sensorType?.id)
        } finally {
            types.removeAt(0)
        }
    }

    @Test
    fun anotherConfigurationOpensAfterGoingBackToTheList() {
        // the detail's view model is the activity's: what the first detail leaves must not break the next
        openFirst()
        // Going back keeps the activity-scoped view model with the first detail's state. The idle
        // call lets the list settle before row 2 is clicked.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { fragment<AlarmConfigurationsListFragment>() != null }
        idle()

        // "CO2 kritisch": > 1200
        fragment<AlarmConfigurationsListFragment>()!!._binding.list.rows()[2].performClick()
        // The test waits for the new title inside the form view itself, so the assertions read
        // what the second detail actually shows.
        waitFor { fragment<AlarmConfigDetailConfigurationFragment>()?.view?.let { "CO2 kritisch" in texts(it) } == true }
        idle()
        val form = texts(fragment<AlarmConfigDetailConfigurationFragment>()!!.requireView())
        // The form must show the type, the property, the operator, the value as a double and the
        // notification type. On failure, the message lists every text that was found.
        assertTrue(form.toString(), form.containsAll(listOf("Luftqualität", "CO2 (co2)", "größer", "1200.0", "Alarm")))
    }

    @Test
    fun aSaveTheServerRefusesKeepsTheDetailOpenAndSaysWhy() {
        val before = backend.state.alarmConfigurations.first { it.id == 1 }
        // viktor may only look
        val page = openFirst("viktor")
        waitForFirstSocketNotifications(activity)

        tap(page.binding.operatorSelection)
        pick("gleich")
        save()

        // The refusal text must appear on screen and the detail must stay open. The server record
        // must still equal the copy taken before the save.
        waitFor { "Forbidden action." in texts(activity.window.decorView) }
        assertNotNull(fragment<AlarmConfigDetailFragment>())
        assertEquals(before, backend.state.alarmConfigurations.first { it.id == 1 })
    }

    @Test
    fun aConfigurationCreatedInTheFormReachesTheServer() {
        // The toolbar's action icon opens the creation form. The wait covers both icons and sensor
        // types, because the symbol and type pickers need them.
        openList()._binding.toolbar.findViewById<View>(R.id.actionIcon).performClick()
        waitFor { fragment<CreateNewAlarmConfigFragment>()?.viewModel?.let { it.icons.value != null && it.sensorTypes.value != null } == true }
        // The wait above reads CreateNewAlarmConfigFragment's view model, while the binding comes
        // from CreateAlarmConfigFragment, so both must be resumed.
        val form = fragment<CreateAlarmConfigFragment>()!!.binding

        tap(form.entrySensorType)
        pick("Raumklima")
        tap(form.entrySensorValue)
        pick("Temperatur (temperature)")
        tap(form.entryOperator)
        pick("kleiner")
        tap(form.entryValue)
        enter("15")
        tap(form.entryNotficationType)
        pick("Warnung")
        tap(form.entrySymbol)
        pickFirstInGrid()
        // the name is required: an empty one is refused
        tap(form.entryConfigurationTitle)
        // Entering an empty title must leave the apply button off, and the valid title entered
        // next turns it on.
        enter("")
        assertFalse(form.buttonApplyNewConfiguration.isEnabled)
        tap(form.entryConfigurationTitle)
        enter("Zu kalt")
        assertTrue(form.buttonApplyNewConfiguration.isEnabled)
        form.buttonApplyNewConfiguration.performClick()

        waitFor { backend.state.alarmConfigurations.any { it.title == "Zu kalt" } }
        val created = backend.state.alarmConfigurations.first { it.title == "Zu kalt" }
        // "kleiner" is stored as "<" and "Warnung" as warning. The first icon in the grid is
        // humidity, and Raumklima with its temperature property gives ids 1 and 1.
        assertEquals(listOf("<", "warning", "humidity"), listOf(created.operator, created.type, created.iconIdentifier))
        assertEquals(listOf(1, 1), listOf(created.typeConfigId, created.propertyConfigId))
        assertEquals(15.0, (created.value as Number).toDouble(), 0.0)
    }
}
