/*
 * Decides what to do with the detected barcodes when an animation ends. No barcodes means nothing
 * happens, and exactly one is published at once. Two or more are listed in the result sheet, which
 * opens half expanded so the user can pick one.
 */
package scan.barcode

import android.animation.Animator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import de.dalsavel.components.scan.ScanDialogFragment
import com.google.mlkit.vision.barcode.Barcode

class ResultsAnimationListener(
    private val fragment: ScanDialogFragment,
    private val results: List<Barcode>
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
        // no-op
    }

    override fun onAnimationEnd(animator: Animator) {
        when {
            results.isEmpty() -> {
                // nothing to display
            }
            results.size == 1 -> {
                val result = results.first()
                val resultRawValue = result.rawValue ?: ""
                fragment.publishResult(resultRawValue)
            }
            else -> {
                // Each barcode is wrapped as a ScanResult so the adapter can bind it and the click
                // handler can publish it.
                val scanResults = results.map { ScanResult.BarcodeResult(it) }
                fragment.resultAdapter?.submitList(scanResults)

                fragment.sheetBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }
        }
    }

    override fun onAnimationCancel(animator: Animator) {
        // no-op
    }

    override fun onAnimationStart(animator: Animator) {
        // no-op
    }

}
