/*
 * Checks the sensor-group tab against the backend's group tree. The list's rows are rendered as
 * "title | subtitle". The tests cover moving into a group and back, back handling after the screen
 * is recreated, and the map's markers and info panel. Helpers read rows by binding fresh view
 * holders, tap rows after scrolling them into view, and tap markers by projecting their positions
 * onto the map view. Every lookup goes through screen, which picks the SensorGroupFragment's view
 * because other tabs reuse the same ids.
 */
package sensorgroups

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.sensorgroup.ui.SensorGroupBackCallback
import app.sensors.map.SensorGroupMapFragment
import backend.Address
import com.google.android.material.button.MaterialButtonToggleGroup
import de.dalsavel.components.sensorgroups.SensorGroupFragment
import de.dalsavel.components.sensors.SensorDetailFragment
import de.dalsavel.core.MainActivity
import de.dalsavel.shared.model.MapMarkerItem
import de.dalsavel.swms.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import support.AppTest
import support.allFragments
import support.idle
import support.selectTab

class SensorGroupsTest : AppTest() {

    @Test
    fun treeFromTheSocketShowsGroupsAndSensorsWithCountsIntoAGroupAndBack() {
        val activity = openSensorsTab()
        val root = listOf(
            "Groups", "Nord | 1 group, 3 sensors, 1 warning, 1 error", "Süd | 1 sensor, 1 error",
            "Sensors", "Marktplatz | 1 error"
        )
        // Subtitle counts use singular or plural and leave out kinds that have none; a sensor with
        // no events shows "No events".
        waitFor { rows(activity) == root }
        assertEquals("SWMS", title(activity))

        tapRow(activity, "Nord")
        waitFor { rows(activity) == listOf("Groups", "Schulzentrum | 2 sensors, 1 warning", "Sensors", "Parkplatz Nord | 1 error") }
        assertEquals("Nord", title(activity))

        // Back goes through the dispatcher, so the screen's registered callback handles it and
        // steps out of the group instead of leaving the tab.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { rows(activity) == root }
        // After stepping back, the root's title is the region name instead of the title it showed
        // when first opened.
        assertEquals("Musterstadt", title(activity))

        tapRow(activity, "Marktplatz")
        val detail = waitForFragment<SensorDetailFragment>(activity)
        assertEquals("70B3D57ED0050005", detail.requireArguments().getString("eui"))
    }

    @Test
    fun afterARotationBackIsHandledByTheNewScreen() {
        signIn()
        val controller = buildActivity(MainActivity::class.java).setup()
        controller.get().selectTab(R.id.tab_sensors)
        waitForFragment<SensorGroupFragment>(controller.get())

        // recreate plays the part of a rotation. The new fragment must be the one its view model's
        // back callback points to, or back would reach the destroyed screen.
        val screen = waitForFragment<SensorGroupFragment>(controller.recreate().get())
        assertSame(screen, (screen.viewModel.backCallback as SensorGroupBackCallback).fragment)
    }

    @Test
    fun mapShowsAMarkerPerSensorAndItsInfoOpensDirectionsTheGroupAndTheSensor() {
        // a '#' in the address belongs to the destination
        backend.state.sensors.first { it.id == 103L }.address = Address("Nordring 12 #3", "Musterstadt", "12345", null)
        val activity = openSensorsTab()
        waitFor { rows(activity).any { it.startsWith("Nord") } }
        tapRow(activity, "Nord")
        // The map toggle becomes visible only inside a group, so the wait comes before the button
        // tap.
        waitFor { screen(activity).findViewById<View>(R.id.toggleButtonGroup).visibility == View.VISIBLE }
        screen(activity).findViewById<View>(R.id.buttonMap).performClick()

        var map = waitForFragment<SensorGroupMapFragment>(activity)
        waitFor { sensorMarkers(map) == setOf("70B3D57ED0050001", "702714C515EB7609", "70B3D57ED0050003") }

        // Parkplatz Nord has an address: directions go to it
        tapMarker(map, "70B3D57ED0050003")
        assertEquals("Parkplatz Nord", map.requireView().findViewById<TextView>(R.id.infoViewTitle).text.toString())
        map.requireView().findViewById<View>(R.id.infoViewNavigateButton).performClick()
        // The navigate button starts an external view intent, which Robolectric records instead of
        // launching.
        val directions = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, directions.action)
        assertEquals("http://maps.google.com/maps", directions.data.toString().substringBefore('?'))
        // The street is on the first line, followed by the postcode and the city; the "#3"
        // survives the decoding of the query parameter.
        assertEquals("Nordring 12 #3\n12345 Musterstadt", directions.data.getQueryParameter("daddr"))

        // the group's marker leads to the group in the list
        tapMarker(map, "group-4")
        assertEquals("Schulzentrum", map.requireView().findViewById<TextView>(R.id.infoViewTitle).text.toString())
        map.requireView().findViewById<View>(R.id.infoViewBuildingDetailsButton).performClick()
        waitFor { rows(activity) == listOf("Sensors", "Klassenzimmer 1 | No events", "Turnhalle | 1 warning") }
        assertEquals("Schulzentrum", title(activity))
        // Leaving the map through the group button switches the toggle back to the list.
        assertEquals(R.id.buttonGroups, screen(activity).findViewById<MaterialButtonToggleGroup>(R.id.toggleButtonGroup).checkedButtonId)

        // a sensor's marker opens the sensor
        screen(activity).findViewById<View>(R.id.buttonMap).performClick()
        map = waitForFragment(activity)
        // Inside Schulzentrum, only its two sensors get markers.
        waitFor { sensorMarkers(map) == setOf("70B3D57ED0050001", "702714C515EB7609") }
        tapMarker(map, "70B3D57ED0050001")
        map.requireView().findViewById<View>(R.id.infoViewBuildingDetailsButton).performClick()
        val detail = waitForFragment<SensorDetailFragment>(activity)
        assertEquals("70B3D57ED0050001", detail.requireArguments().getString("eui"))
    }

    private fun openSensorsTab(): MainActivity {
        val activity = signedInMain()
        activity.selectTab(R.id.tab_sensors)
        waitForFragment<SensorGroupFragment>(activity)
        return activity
    }

    /** The list's rows as its adapter binds them: "title | subtitle" (sections and empty rows: the title). */
    private fun rows(activity: FragmentActivity): List<String> {
        val list = screen(activity).findViewById<RecyclerView>(R.id.recyclerView) ?: return emptyList()
        val adapter = list.adapter ?: return emptyList()
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            val row = holder.itemView
            val title = row.findViewById<TextView>(R.id.title).text.toString()
            row.findViewById<TextView>(R.id.subtitle)?.text?.toString()?.let { "$title | $it" } ?: title
        }
    }

    private fun tapRow(activity: FragmentActivity, title: String) {
        val list = screen(activity).findViewById<RecyclerView>(R.id.recyclerView)
        // Matches only the part before " | ", so a title is found whatever counts follow it. The
        // result is -1 if the title is absent.
        val position = rows(activity).indexOfFirst { it.substringBefore(" | ") == title }
        list.scrollToPosition(position)
        // The holder exists only after a layout pass that follows the scroll.
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun title(activity: FragmentActivity): String =
        screen(activity).findViewById<ViewGroup>(R.id.toolbar).findViewById<TextView>(R.id.pageTitleView).text.toString()

    private fun sensorMarkers(map: SensorGroupMapFragment): Set<String> =
        map.mapViewModel.markerModels.filterValues { it.markerModel.tag is MapMarkerItem.MapMarkerSensorItem }.keys

    /** Taps the map where the marker stands (its icon sits above the anchor point). */
    private fun tapMarker(map: SensorGroupMapFragment, identifier: String) {
        val googleMap = map.mapViewModel.googleMap!!
        val point = googleMap.projection.toScreenLocation(map.mapViewModel.markerModels.getValue(identifier).marker.position)
        val mapView = map.mapViewModel.mapFragment!!.requireView()
        val y = point.y - 8f
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, point.x.toFloat(), y, 0))
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, point.x.toFloat(), y, 0))
        // idle lets the map handle the tap and show its info view before the caller reads it.
        idle()
    }

    /** The sensor-group root screen's view (other tabs hold views with the same ids). */
    private fun screen(activity: FragmentActivity): View =
        activity.allFragments().filterIsInstance<SensorGroupFragment>().first().requireView()
}
