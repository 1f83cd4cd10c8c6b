// Stand-in for Google Maps' model classes (com.google.android.gms.maps.model: LatLng, LatLngBounds,
// CameraPosition, Marker, MarkerOptions, BitmapDescriptor(Factory), Polygon, PolygonOptions): plain
// value holders for the renderer stand-in in GoogleMap.kt, with only the members the app calls.
package com.google.android.gms.maps.model

import android.graphics.Bitmap
import com.google.android.gms.maps.GoogleMap

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)

class LatLngBounds(@JvmField val southwest: LatLng, @JvmField val northeast: LatLng) {
    class Builder {
        private var south = Double.NaN
        private var west = Double.NaN
        private var north = Double.NaN
        private var east = Double.NaN

        fun include(point: LatLng): Builder {
            if (south.isNaN()) {
                south = point.latitude; north = point.latitude; west = point.longitude; east = point.longitude
            } else {
                south = minOf(south, point.latitude); north = maxOf(north, point.latitude)
                west = minOf(west, point.longitude); east = maxOf(east, point.longitude)
            }
            return this
        }

        fun build(): LatLngBounds {
            check(!south.isNaN()) { "no included points" }
            return LatLngBounds(LatLng(south, west), LatLng(north, east))
        }
    }
}

class CameraPosition @JvmOverloads constructor(
    @JvmField val target: LatLng,
    @JvmField val zoom: Float,
    @JvmField val tilt: Float = 0f,
    @JvmField val bearing: Float = 0f
)

/** An icon for a marker: a bitmap, or the default pin drawn in a hue (0..360). */
class BitmapDescriptor internal constructor(internal val bitmap: Bitmap?, internal val hue: Float)

object BitmapDescriptorFactory {
    const val HUE_RED = 0f

    @JvmStatic
    fun fromBitmap(image: Bitmap) = BitmapDescriptor(image, HUE_RED)

    @JvmStatic
    fun defaultMarker() = BitmapDescriptor(null, HUE_RED)

    @JvmStatic
    fun defaultMarker(hue: Float) = BitmapDescriptor(null, hue)
}

class MarkerOptions {
    var position: LatLng? = null; private set
    var title: String? = null; private set
    var snippet: String? = null; private set
    var icon: BitmapDescriptor? = null; private set
    var anchorU = 0.5f; private set
    var anchorV = 1f; private set

    fun position(latLng: LatLng) = apply { position = latLng }
    fun title(title: String?) = apply { this.title = title }
    fun snippet(snippet: String?) = apply { this.snippet = snippet }
    fun icon(icon: BitmapDescriptor?) = apply { this.icon = icon }
    fun anchor(u: Float, v: Float) = apply { anchorU = u; anchorV = v }
}

class Marker internal constructor(private val map: GoogleMap, options: MarkerOptions) {
    var position: LatLng = requireNotNull(options.position) { "MarkerOptions needs a position" }
        set(value) { field = value; map.invalidate() }
    var title: String? = options.title
    var snippet: String? = options.snippet
    var tag: Any? = null
    internal val icon: BitmapDescriptor = options.icon ?: BitmapDescriptorFactory.defaultMarker()
    internal val anchorU = options.anchorU
    internal val anchorV = options.anchorV
    var isInfoWindowShown = false; private set

    fun showInfoWindow() { isInfoWindowShown = true; map.invalidate() }
    fun hideInfoWindow() { isInfoWindowShown = false; map.invalidate() }
    fun remove() = map.remove(this)
}

class PolygonOptions {
    internal val points = mutableListOf<LatLng>()
    internal var fillColor = 0
    internal var strokeColor = 0xFF000000.toInt()
    internal var strokeWidth = 10f

    fun add(vararg points: LatLng) = apply { this.points += points }
    fun addAll(points: Iterable<LatLng>) = apply { this.points += points }
    fun fillColor(color: Int) = apply { fillColor = color }
    fun strokeColor(color: Int) = apply { strokeColor = color }
    fun strokeWidth(width: Float) = apply { strokeWidth = width }
}

class Polygon internal constructor(private val map: GoogleMap, internal val options: PolygonOptions) {
    fun remove() = map.remove(this)
}
