package app.sensors.map

import android.graphics.Point
import android.view.MotionEvent
import android.view.View

class MapTouchListener(private val fragment: SensorGroupMapFragment): View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        // Remembers the map position under the finger when a touch starts
        if (event.action == MotionEvent.ACTION_DOWN) {
            // The touch point becomes a map position; this stays null while googleMap is null.
            fragment.mapViewModel.touchPosition = fragment.mapViewModel.googleMap?.projection
                ?.fromScreenLocation(Point(x, y))
        }

        // Returning false leaves the event unconsumed, so it still reaches the views beneath.
        return false
    }
}
