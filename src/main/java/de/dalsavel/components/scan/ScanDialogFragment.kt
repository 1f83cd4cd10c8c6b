/*
 * Runs a CameraX barcode scan inside a dialog and returns the chosen value through the Fragment
 * Result API. Frames are analysed on one background thread. Its callbacks either resume the
 * analyzer (no code, or an error) or play a short flash whose listener handles the codes.
 * publishResult sends the value and closes the dialog.
 */
package de.dalsavel.components.scan

import android.Manifest
import android.animation.ObjectAnimator
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.mlkit.vision.barcode.Barcode
import de.dalsavel.databinding.DialogScanBinding
import de.dalsavel.shared.util.autoCleared
import de.dalsavel.shared.util.logDebug
import scan.barcode.BarcodeAnalyzer
import scan.barcode.CloseSheetClickListener
import scan.barcode.ResultAdapter
import scan.barcode.ResultSelectedHandler
import scan.barcode.ResultsAnimationListener
import java.util.concurrent.Executors

/**
 * Full-screen camera dialog (action_global_scanDialogFragment): the back camera's frames go to
 * [BarcodeAnalyzer]; found QR codes make the frame flash, then one code is published at once and
 * several are listed in the bottom sheet to pick from. The chosen raw value goes back to the
 * opening screen as a fragment result under [RESULT_KEY] (key and bundle entry alike).
 */
class ScanDialogFragment : DialogFragment(), BarcodeAnalyzer.AnalyzerCallback {

    private val logTag = "city.scan"

    private var binding by autoCleared<DialogScanBinding>()

    /**
     * sheetBehavior and resultAdapter are null before onViewCreated and again after onDestroyView.
     */
    var sheetBehavior: BottomSheetBehavior<*>? = null
    var barcodeAnalyzer: BarcodeAnalyzer? = null
    var resultAdapter: ResultAdapter? = null

    /**
     * One thread for the fragment's lifetime keeps analysis off the main thread and handles one
     * frame at a time; onDestroy shuts it down.
     */
    private val analysisExecutor = Executors.newSingleThreadExecutor()

    // Without the camera there is nothing to scan, so a refusal closes the dialog.
    private val cameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) startCamera() else dismiss()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogScanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        resultAdapter = ResultAdapter(ResultSelectedHandler(this))
        binding.resultList.adapter = resultAdapter
        sheetBehavior = BottomSheetBehavior.from(binding.resultSheet)
        binding.closeSheetButton.setOnClickListener(CloseSheetClickListener(this))
        barcodeAnalyzer = BarcodeAnalyzer(this)

        // With the permission already granted, the camera starts at once; otherwise the launcher
        // asks, and its callback decides.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            cameraPermission.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onStart() {
        super.onStart()
        // Setting the layout here, once the dialog's window exists, makes the dialog fill the
        // screen instead of wrapping its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun startCamera() {
        val context = requireContext()
        // getInstance is asynchronous. The listener runs on the main executor once the provider is
        // ready, and CameraX use cases are bound on the main thread.
        val providerFuture = ProcessCameraProvider.getInstance(context)
        providerFuture.addListener({
            val provider = providerFuture.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.previewView.surfaceProvider)
            // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy, so a slow
            // analysis never builds a queue.
            val analysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
            analysis.setAnalyzer(analysisExecutor, barcodeAnalyzer!!)
            // unbindAll clears earlier use cases, so a repeated start does not bind them twice.
            provider.unbindAll()
            // Binding to viewLifecycleOwner stops the preview and analysis when the dialog's view
            // is destroyed.
            provider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
        }, ContextCompat.getMainExecutor(context))
    }

    override fun onBarcodesDetected(barcodes: List<Barcode>) {
        // Most frames hold no code: scan the next one.
        if (barcodes.isEmpty()) {
            barcodeAnalyzer?.paused = false
            return
        }
        // The alpha goes 1, then 0.2, then back to 1 over 300 ms; ResultsAnimationListener handles
        // the codes when the flash ends.
        ObjectAnimator.ofFloat(binding.scanFrame, View.ALPHA, 1f, 0.2f, 1f).apply {
            duration = 300L
            addListener(ResultsAnimationListener(this@ScanDialogFragment, barcodes))
            start()
        }
    }

    override fun onError(message: String?) {
        logDebug(logTag, "barcode analysis failed: $message")
        // Resuming after an error lets scanning go on with the next frame.
        barcodeAnalyzer?.paused = false
    }

    /**
     * Hands [value] to the screen that opened the scan and closes the dialog.
     */
    fun publishResult(value: String) {
        logDebug(logTag, "publish scan result '$value'")
        // The fragment manager keeps the result until a listener for RESULT_KEY is started, so
        // dismissing right afterwards does not lose it.
        setFragmentResult(RESULT_KEY, bundleOf(RESULT_KEY to value))
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        sheetBehavior = null
        resultAdapter = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdown lets a frame already being analysed finish but accepts no new ones.
        analysisExecutor.shutdown()
    }

    companion object {
        const val RESULT_KEY = "scan_dialog_fragment_result_key"
    }
}
