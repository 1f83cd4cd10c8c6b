// Stand-in for Google Maps' model classes (com.google.android.gms.maps.model: LatLng, LatLngBounds,
// CameraPosition, Marker, MarkerOptions, BitmapDescriptor(Factory)): plain value holders for the
// renderer stand-in in GoogleMap.kt, with only the members the app and its tests call.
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

class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float)

/** An icon for a marker: a bitmap, or (null) the default pin, a red dot. */
class BitmapDescriptor internal constructor(internal val bitmap: Bitmap?)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(image: Bitmap) = BitmapDescriptor(image)

    @JvmStatic
    fun defaultMarker() = BitmapDescriptor(null)
}

class MarkerOptions {
    internal var position: LatLng? = null; private set
    internal var icon: BitmapDescriptor? = null; private set

    fun position(latLng: LatLng) = apply { position = latLng }
    /** Shown only in the map's own info window, which the app never opens (its marker click listener consumes every click). */
    fun title(title: String?) = this
    fun icon(icon: BitmapDescriptor?) = apply { this.icon = icon }
}

class Marker internal constructor(private val map: GoogleMap, options: MarkerOptions) {
    val position: LatLng = requireNotNull(options.position) { "MarkerOptions needs a position" }
    var tag: Any? = null
    internal val icon: BitmapDescriptor = options.icon ?: BitmapDescriptorFactory.defaultMarker()

    fun remove() = map.remove(this)
}
