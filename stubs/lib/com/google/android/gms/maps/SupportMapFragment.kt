// Stand-in for Google Maps' SupportMapFragment and OnMapReadyCallback: a Fragment whose view is a
// plain canvas for the GoogleMap renderer stand-in (GoogleMap.kt). getMapAsync calls back
// onMapReady on the main thread once the fragment's view exists; the map (markers, camera,
// listeners) lives as long as the fragment instance, across its views.
package com.google.android.gms.maps

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

open class SupportMapFragment : Fragment() {
    private val map = GoogleMap()
    private val pending = mutableListOf<OnMapReadyCallback>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MapCanvasView(inflater.context, map)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        map.view = view
        deliver()
    }

    override fun onDestroyView() {
        map.view = null
        super.onDestroyView()
    }

    /**
     * There is no main-thread check here, whereas the library's getMapAsync throws when called off
     * the main thread.
     */
    fun getMapAsync(callback: OnMapReadyCallback) {
        pending += callback
        deliver()
    }

    private fun deliver() {
        if (view == null || pending.isEmpty()) return
        val callbacks = pending.toList()
        pending.clear()
        Handler(Looper.getMainLooper()).post { callbacks.forEach { it.onMapReady(map) } }
    }
}

@SuppressLint("ViewConstructor")
private class MapCanvasView(context: Context, private val map: GoogleMap) : View(context) {
    init {
        setBackgroundColor(0xFFE5E3DF.toInt())
    }

    override fun onDraw(canvas: Canvas) = map.draw(canvas)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) map.onTap(event.x, event.y)
        return true
    }
}
