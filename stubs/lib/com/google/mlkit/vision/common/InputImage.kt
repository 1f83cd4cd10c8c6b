// Stand-in for ML Kit's InputImage (com.google.mlkit.vision.common): the image handed to a
// detector, kept as a Bitmap. fromMediaImage takes JPEG media images (what the CameraX stand-in
// delivers) and decodes their single plane. The rotation is checked, not kept: the QR scanner
// stand-in reads codes in any orientation.
package com.google.mlkit.vision.common

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.media.Image

class InputImage private constructor(internal val bitmap: Bitmap) {
    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap, rotationDegrees: Int): InputImage {
            require(rotationDegrees in listOf(0, 90, 180, 270)) { "Invalid rotation. Only 0, 90, 180, 270 are supported currently." }
            return InputImage(bitmap)
        }

        @JvmStatic
        fun fromMediaImage(image: Image, rotationDegrees: Int): InputImage {
            require(image.format == ImageFormat.JPEG) { "Only JPEG media images are supported by this stand-in" }
            val buffer = image.planes[0].buffer.duplicate()
            buffer.rewind()
            val bytes = ByteArray(buffer.remaining()).also { buffer.get(it) }
            val bitmap = requireNotNull(BitmapFactory.decodeByteArray(bytes, 0, bytes.size)) { "Undecodable JPEG image" }
            return fromBitmap(bitmap, rotationDegrees)
        }
    }
}
