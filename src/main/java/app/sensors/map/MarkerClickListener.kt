package app.sensors.map

import android.view.View

class MarkerClickListener(
        private val kind: Int,
        private val callback: () -> Unit
): View.OnClickListener {

    override fun onClick(v: View?) {
        // The kind is never checked; both kinds run the callback.
        when(kind) {
            else -> callback()
        }
    }

    companion object {
        internal const val KIND_BTN_1 = 0
        internal const val KIND_BTN_2 = 1
    }
}
