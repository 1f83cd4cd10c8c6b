// Stand-in for Google Maps' GoogleMap, Projection, CameraUpdate and CameraUpdateFactory: a plain
// renderer that keeps the markers, camera, padding and marker click listener the app sets, projects
// with Web Mercator (256 dp world at zoom 0), draws the marker icons on an empty background and
// turns a tap on a marker into a marker click. No tiles, no gestures, no animation, no info windows.
package com.google.android.gms.maps

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sinh

/**
 * Nothing here checks the calling thread, and a marker click with no listener, or one returning
 * false, does nothing. The library instead requires the main thread and by default centres the
 * camera on the marker and opens its info window.
 */
class GoogleMap internal constructor() {
    internal var view: View? = null
    private val markers = mutableListOf<Marker>()
    private val padding = Rect()
    private var markerClickListener: OnMarkerClickListener? = null

    private var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f)

    val projection: Projection
        get() = Projection(cameraPosition, width, height, Rect(padding), density)

    internal val density get() = (view?.resources ?: Resources.getSystem()).displayMetrics.density
    // Before layout the map measures as the screen
    internal val width get() = view?.width?.takeIf { it > 0 } ?: Resources.getSystem().displayMetrics.widthPixels
    internal val height get() = view?.height?.takeIf { it > 0 } ?: Resources.getSystem().displayMetrics.heightPixels

    fun addMarker(options: MarkerOptions): Marker = Marker(this, options).also { markers += it; invalidate() }

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = update.positionFor(this)
        invalidate()
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        padding.set(left, top, right, bottom)
        invalidate()
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) { markerClickListener = listener }

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    internal fun remove(marker: Marker) {
        markers.remove(marker)
        invalidate()
    }

    internal fun invalidate() { view?.postInvalidate() }

    /** The icon's box, anchored at its bottom centre on the marker's position. */
    internal fun markerBounds(marker: Marker, projection: Projection): RectF {
        val p = projection.toScreenLocation(marker.position)
        val size = 24 * density
        val w = marker.icon.bitmap?.width?.toFloat() ?: size
        val h = marker.icon.bitmap?.height?.toFloat() ?: size
        val left = p.x - w / 2
        val top = p.y - h
        return RectF(left, top, left + w, top + h)
    }

    internal fun draw(canvas: Canvas) {
        val projection = projection
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
        for (marker in markers) {
            val bounds = markerBounds(marker, projection)
            val bitmap = marker.icon.bitmap
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, bounds.left, bounds.top, null)
            } else {
                canvas.drawCircle(bounds.centerX(), bounds.centerY(), bounds.width() / 2, paint)
            }
        }
    }

    /** A tap on a marker goes to the marker click listener (the app's consumes every click). */
    internal fun onTap(x: Float, y: Float) {
        val projection = projection
        markers.lastOrNull { markerBounds(it, projection).contains(x, y) }?.let { markerClickListener?.onMarkerClick(it) }
    }
}

/** Screen pixels <-> LatLng for the current camera, view size and padding (Web Mercator). */
class Projection internal constructor(
    camera: CameraPosition,
    width: Int,
    height: Int,
    padding: Rect,
    density: Float
) {
    private val worldSize = 256.0 * density * 2.0.pow(camera.zoom.toDouble())
    private val target = world(camera.target)
    private val centerX = padding.left + (width - padding.left - padding.right) / 2.0
    private val centerY = padding.top + (height - padding.top - padding.bottom) / 2.0

    private fun world(latLng: LatLng): Pair<Double, Double> = mercator(latLng).let { (x, y) -> x * worldSize to y * worldSize }

    fun toScreenLocation(location: LatLng): Point {
        val (x, y) = world(location)
        return Point((x - target.first + centerX).roundToInt(), (y - target.second + centerY).roundToInt())
    }

    fun fromScreenLocation(point: Point): LatLng =
        fromMercator((point.x - centerX + target.first) / worldSize, (point.y - centerY + target.second) / worldSize)

    internal companion object {
        /** Fraction of the world (0..1) in x and y. */
        fun mercator(latLng: LatLng): Pair<Double, Double> {
            val sinLat = sin(latLng.latitude * PI / 180).coerceIn(-0.9999, 0.9999)
            return (latLng.longitude + 180) / 360 to 0.5 - ln((1 + sinLat) / (1 - sinLat)) / (4 * PI)
        }

        fun fromMercator(x: Double, y: Double) =
            LatLng(atan(sinh(PI * (1 - 2 * y))) * 180 / PI, x * 360 - 180)
    }
}

class CameraUpdate internal constructor(internal val positionFor: (GoogleMap) -> CameraPosition)

object CameraUpdateFactory {
    private const val MAX_ZOOM = 21f

    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate { CameraPosition(latLng, zoom) }

    /** Centres the bounds and takes the largest zoom at which they fit inside the map less padding. */
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate { map ->
        val (west, north) = Projection.mercator(LatLng(bounds.northeast.latitude, bounds.southwest.longitude))
        val (east, south) = Projection.mercator(LatLng(bounds.southwest.latitude, bounds.northeast.longitude))
        val world = 256.0 * map.density
        // Before layout this fits to the screen size, whereas with the library's
        // newLatLngBounds(bounds, padding) moveCamera throws until the map has a size.
        val fitX = (map.width - 2.0 * padding) / ((east - west) * world)
        val fitY = (map.height - 2.0 * padding) / ((south - north) * world)
        val zoom = log2(minOf(fitX, fitY)).toFloat().coerceIn(0f, MAX_ZOOM)
        CameraPosition(Projection.fromMercator((west + east) / 2, (north + south) / 2), zoom)
    }
}
