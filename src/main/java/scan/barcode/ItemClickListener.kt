/*
 * Forwards a row click to the handler along with the row's ScanResult.
 */
package scan.barcode

import android.view.View

class ItemClickListener(private val handler: (ScanResult) -> Unit, private val item: ScanResult) :
    View.OnClickListener {
    override fun onClick(v: View) {
        handler(item)
    }
}
