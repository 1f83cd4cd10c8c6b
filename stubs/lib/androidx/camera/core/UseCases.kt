// Stand-in for CameraX's use cases (androidx.camera.core: UseCase, Preview with its SurfaceProvider
// and SurfaceRequest, ImageAnalysis with its Analyzer, CameraSelector, Camera). While the camera
// stand-in is open (see ProcessCameraProvider), Preview hands the frame to its surface provider and
// ImageAnalysis hands frames to its analyzer on the analyzer's executor, one at a time: the next
// frame follows FRAME_INTERVAL_MS after the previous ImageProxy is closed.
package androidx.camera.core

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * Camera has no members here, unlike CameraX's Camera, which offers getCameraControl and
 * getCameraInfo.
 */
interface Camera

class CameraSelector private constructor() {
    companion object {
        @JvmField
        val DEFAULT_BACK_CAMERA = CameraSelector()
    }
}

abstract class UseCase internal constructor() {
    internal abstract fun onCameraOpen(frame: CameraFrame)
    internal abstract fun onCameraClose()
}

class SurfaceRequest internal constructor(internal val frame: Bitmap)

class Preview private constructor() : UseCase() {
    private var surfaceProvider: SurfaceProvider? = null
    private var frame: CameraFrame? = null

    fun interface SurfaceProvider {
        fun onSurfaceRequested(request: SurfaceRequest)
    }

    fun setSurfaceProvider(provider: SurfaceProvider?) {
        surfaceProvider = provider
        frame?.let { provider?.onSurfaceRequested(SurfaceRequest(it.bitmap)) }
    }

    override fun onCameraOpen(frame: CameraFrame) {
        this.frame = frame
        surfaceProvider?.onSurfaceRequested(SurfaceRequest(frame.bitmap))
    }

    override fun onCameraClose() {
        frame = null
    }

    class Builder {
        fun build() = Preview()
    }
}

class ImageAnalysis private constructor() : UseCase() {
    private val handler = Handler(Looper.getMainLooper())
    @Volatile private var analyzer: Analyzer? = null
    @Volatile private var executor: Executor? = null
    // Touched on the main thread only
    private var frame: CameraFrame? = null
    private var inFlight = false
    private val nextFrame = Runnable { deliver() }

    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
        schedule(0)
    }

    override fun onCameraOpen(frame: CameraFrame) {
        this.frame = frame
        schedule(0)
    }

    override fun onCameraClose() {
        frame = null
        handler.removeCallbacks(nextFrame)
    }

    private fun schedule(delayMs: Long) {
        handler.removeCallbacks(nextFrame)
        handler.postDelayed(nextFrame, delayMs)
    }

    private fun deliver() {
        val frame = frame ?: return
        val analyzer = analyzer ?: return
        val executor = executor ?: return
        if (inFlight) return
        inFlight = true
        // Every frame wraps the same still picture read when the camera opened, whereas CameraX's
        // ImageAnalysis hands over a fresh camera image each time.
        val proxy = FrameProxy(frame) {
            handler.post {
                inFlight = false
                schedule(FRAME_INTERVAL_MS)
            }
        }
        executor.execute { analyzer.analyze(proxy) }
    }

    class Builder {
        /** Any strategy: the stand-in sends the next frame only after the previous one is closed. */
        fun setBackpressureStrategy(strategy: Int) = this

        fun build() = ImageAnalysis()
    }

    companion object {
        const val STRATEGY_KEEP_ONLY_LATEST = 0
        const val FRAME_INTERVAL_MS = 100L
    }
}
