/*
 * Closing the result sheet hides it and lets the analyzer scan again.
 */
package scan.barcode

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import de.dalsavel.components.scan.ScanDialogFragment

class CloseSheetClickListener(private val fragment: ScanDialogFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // isHideable is enabled only long enough to reach STATE_HIDDEN, then disabled again.
        fragment.sheetBehavior?.isHideable = true
        fragment.sheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        fragment.sheetBehavior?.isHideable = false
        fragment.barcodeAnalyzer?.paused = false
    }
}
