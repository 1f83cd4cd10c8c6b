/*
 * Checks the select tab. Its EUI field suggests the backend's paired sensors, and the select
 * button stays off for blank input. Selecting navigates to the sensors screen and passes the typed
 * EUI as its "eui" argument.
 */
package pairscan

import de.dalsavel.components.sensors.select.SensorSelectFragment
import de.dalsavel.shared.model.sensor.Sensor
import de.dalsavel.swms.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import support.AppTest
import support.idle
import support.selectTab

/** J18: the third tab selects a sensor by its EUI. */
class SensorSelectTest : AppTest() {

    @Test
    fun `select with an EUI opens that sensor with it`() {
        val main = signedInMain()
        main.selectTab(R.id.tab_pair)
        val select = main.screen<SensorSelectFragment>()
        val field = select.binding.inputDeviceEuiAutocomplete
        waitFor { field.adapter != null }
        // suggestions: the stand-in's paired sensors
        assertEquals(5, field.adapter.count)
        assertEquals("70B3D57ED0050001", (field.adapter.getItem(0) as Sensor).metaData.eui)

        val button = select.binding.buttonSelect
        assertFalse(button.isEnabled)
        // Input made only of spaces counts as empty, so the button stays disabled.
        field.setText("   ")
        assertFalse(button.isEnabled)
        field.setText("70B3D57ED0050003")
        assertTrue(button.isEnabled)
        button.performClick()
        // idle lets the navigation started by the click finish before the destination is read.
        idle()

        val nav = main.navController()
        assertEquals(R.id.sensorsFragment, nav.currentDestination?.id)
        assertEquals("70B3D57ED0050003", nav.currentBackStackEntry?.arguments?.getString("eui"))
    }
}
