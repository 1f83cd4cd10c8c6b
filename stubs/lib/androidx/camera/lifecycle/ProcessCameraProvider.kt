// Stand-in for CameraX's ProcessCameraProvider (androidx.camera.lifecycle): the camera. Its picture
// is the image file (PNG or JPEG) that the system property "camera.image" names, read each time
// the camera opens. Use cases bound to a lifecycle owner get frames while the owner is at least
// STARTED; they stop on ON_STOP, on unbindAll, and are unbound on ON_DESTROY. Without the
// property or a decodable file the camera delivers no frames (and logs why).
package androidx.camera.lifecycle

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import androidx.camera.core.Camera
import androidx.camera.core.CameraFrame
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.concurrent.futures.ResolvableFuture
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Binding here checks nothing: the selector is ignored, any thread may call, and one use case may
 * sit in several owners' sessions at once. CameraX's bindToLifecycle, by contrast, must run on the
 * main thread and throws when a use case is already bound to another owner or no camera matches
 * the selector.
 */
class ProcessCameraProvider private constructor() {
    private val sessions = mutableMapOf<LifecycleOwner, Session>()

    fun bindToLifecycle(owner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase): Camera {
        val session = sessions.getOrPut(owner) { Session(owner).also { owner.lifecycle.addObserver(it) } }
        session.add(useCases.toList())
        return session
    }

    fun unbindAll() = sessions.values.toList().forEach { it.remove(it.useCases.toList()) }

    private inner class Session(private val owner: LifecycleOwner) : LifecycleEventObserver, Camera {
        val useCases = mutableListOf<UseCase>()
        private var frame: CameraFrame? = null

        fun add(added: List<UseCase>) {
            added.filter { it !in useCases }.forEach { useCase ->
                useCases += useCase
                frame?.let { useCase.onCameraOpen(it) }
            }
        }

        fun remove(removed: List<UseCase>) {
            removed.filter { it in useCases }.forEach { useCase ->
                useCases -= useCase
                if (frame != null) useCase.onCameraClose()
            }
        }

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_START -> if (frame == null) {
                    frame = readFrame()?.also { frame -> useCases.forEach { it.onCameraOpen(frame) } }
                }
                Lifecycle.Event.ON_STOP -> if (frame != null) {
                    frame = null
                    useCases.forEach { it.onCameraClose() }
                }
                Lifecycle.Event.ON_DESTROY -> {
                    remove(useCases.toList())
                    owner.lifecycle.removeObserver(this)
                    sessions.remove(owner)
                }
                else -> Unit
            }
        }
    }

    companion object {
        private const val IMAGE_PROPERTY = "camera.image"
        private const val TAG = "ProcessCameraProvider"
        private val instance by lazy { ProcessCameraProvider() }

        /**
         * The context is ignored and the future is already resolved when returned, whereas CameraX
         * completes it only once its camera setup finishes.
         */
        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> =
            ResolvableFuture.create<ProcessCameraProvider>().apply { set(instance) }

        private fun readFrame(): CameraFrame? {
            val path = System.getProperty(IMAGE_PROPERTY)
            if (path.isNullOrEmpty()) {
                Log.w(TAG, "no camera picture: system property $IMAGE_PROPERTY names no image file")
                return null
            }
            val bytes = try {
                File(path).readBytes()
            } catch (e: Exception) {
                Log.w(TAG, "cannot read camera picture $path", e)
                return null
            }
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            if (bitmap == null) {
                Log.w(TAG, "camera picture $path is no PNG/JPEG image")
                return null
            }
            val isJpeg = bytes.size > 2 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte()
            val jpeg = if (isJpeg) bytes else ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }.toByteArray()
            return CameraFrame(bitmap, jpeg)
        }
    }
}
