/*
 * Runs the given callback on every click, whatever its kind value; the kind constants tag the two
 * info-panel buttons.
 */
package app.sensors.map

import android.view.View

class MarkerClickListener(
        private val kind: Int,
        private val callback: () -> Unit
): View.OnClickListener {

    override fun onClick(v: View?) {
        when(kind) {
            else -> callback()
        }
    }

    companion object {
        internal const val KIND_DETAILS_BUTTON = 0
        internal const val KIND_NAVIGATE_BUTTON = 1
    }
}
