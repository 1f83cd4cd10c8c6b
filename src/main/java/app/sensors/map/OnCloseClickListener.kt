/*
 * Closes the sensor group map's marker info panel when its close button is tapped.
 */
package app.sensors.map

import android.view.View

/** The close button of the marker info. */
class OnCloseClickListener(private val fragment: SensorGroupMapFragment) : View.OnClickListener {
    override fun onClick(v: View?) = SensorGroupMapFragment.hideMarkerInfo(fragment)
}
