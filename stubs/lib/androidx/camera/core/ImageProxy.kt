// Stand-in for CameraX's ImageProxy, ImageInfo and ExperimentalGetImage (androidx.camera.core): a
// frame of the camera stand-in (see ProcessCameraProvider). Its media Image is a one-plane JPEG
// image of the frame. Rotation is always 0.
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.media.Image
import androidx.annotation.RequiresOptIn
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Camera frames reach the app as FrameProxy objects over a bitmap and its JPEG bytes, exposed as a
 * one-plane read-only JPEG Image, and close runs its callback only once, even across threads.
 */
@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalGetImage

interface ImageInfo {
    val rotationDegrees: Int
}

interface ImageProxy : AutoCloseable {
    @get:ExperimentalGetImage
    val image: Image?
    val imageInfo: ImageInfo

    /** Hands the frame back to the camera, which then sends the next one. */
    override fun close()
}

/** One frame from the image file: decoded pixels plus the JPEG bytes of the media Image. */
internal class CameraFrame(val bitmap: Bitmap, val jpeg: ByteArray)

internal class FrameProxy(private val frame: CameraFrame, private val onClose: () -> Unit) : ImageProxy {
    private val closed = AtomicBoolean()
    override val image: Image = JpegImage(frame)
    override val imageInfo = object : ImageInfo {
        override val rotationDegrees = 0
    }

    override fun close() {
        if (closed.compareAndSet(false, true)) onClose()
    }
}

private class JpegImage(private val frame: CameraFrame) : Image() {
    private val timestamp = System.nanoTime()
    private val planes = arrayOf<Plane>(object : Plane() {
        private val buffer = ByteBuffer.wrap(frame.jpeg).asReadOnlyBuffer()
        override fun getRowStride() = 0
        override fun getPixelStride() = 0
        override fun getBuffer(): ByteBuffer = buffer
    })

    override fun getFormat() = ImageFormat.JPEG
    override fun getWidth() = frame.bitmap.width
    override fun getHeight() = frame.bitmap.height
    override fun getTimestamp() = timestamp
    override fun getTransform() = 0
    override fun getScalingMode() = 0
    override fun getPlanes() = planes
    override fun close() = Unit
}
