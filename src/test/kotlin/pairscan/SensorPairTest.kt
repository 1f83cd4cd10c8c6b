/*
 * Drives the pairing form from end to end: open it through openPairing, fill in the display name
 * and the EUI, tap pair, then check the backend's state. The first test covers a successful
 * pairing and the return to the group root. The second covers a refusal for an EUI that already
 * belongs to another group.
 */
package pairscan

import de.dalsavel.shared.model.sensor.Sensor
import de.dalsavel.swms.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import support.AppTest
import support.texts

/** J19: pairing a sensor into a group with a display name and its EUI. */
class SensorPairTest : AppTest() {

    @Test
    fun `pairing an unpaired sensor from the stand-in moves it into the group`() {
        val main = signedInMain()
        val pair = openPairing(main)
        assertEquals("Musterstadt", pair.binding.nodeValue.text.toString())
        val eui = pair.binding.inputDeviceEuiAutocomplete
        // The EUI suggestions arrive after the screen opens, so the adapter stays null until they
        // are loaded.
        waitFor { eui.adapter != null }
        // suggestions: the stand-in's unpaired sensors
        assertEquals(listOf(UNPAIRED_EUI, OTHER_UNPAIRED_EUI), (0 until eui.adapter.count).map { (eui.adapter.getItem(it) as Sensor).metaData.eui })

        val button = pair.binding.buttonPair
        assertFalse(button.isEnabled)
        pair.binding.inputDisplayName.editText!!.setText("Raumklima Aula")
        // The button is enabled only when both the name and the EUI are filled in; the name alone
        // leaves it off.
        assertFalse(button.isEnabled)
        eui.setText(UNPAIRED_EUI)
        assertTrue(button.isEnabled)
        button.performClick()

        waitFor { main.navController().currentDestination?.id == R.id.sensorGroupRootFragment }
        val sensor = backend.state.sensors.first { it.eui == UNPAIRED_EUI }
        assertEquals(1, sensor.groupId)
        assertEquals("Raumklima Aula", sensor.displayName)
    }

    @Test
    fun `a refused pairing stays on the form and shows the server's message`() {
        val main = signedInMain()
        val pair = openPairing(main)
        waitForFirstSocketNotifications(main)
        pair.binding.inputDisplayName.editText!!.setText("Doppelt")
        // already paired into Schulzentrum
        pair.binding.inputDeviceEuiAutocomplete.setText("70B3D57ED0050002")
        pair.binding.buttonPair.performClick()

        waitFor { main.getString(R.string.SENSOR_ALREADY_PRESENT_IN_SYSTEM) in texts(main.window.decorView) { it.id == R.id.snackbar_text } }
        assertEquals(R.id.sensorPairFragment, main.navController().currentDestination?.id)
        // After the refusal, the EUI that was sent still belongs to group 4 and the other unpaired
        // sensor still has no group, so nothing on the server changed.
        assertEquals(4, backend.state.sensors.first { it.eui == "70B3D57ED0050002" }.groupId)
        assertNull(backend.state.sensors.first { it.eui == OTHER_UNPAIRED_EUI }.groupId)
    }
}
