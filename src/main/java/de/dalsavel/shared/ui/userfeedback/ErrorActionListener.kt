/*
 * Forwards a click to an Error status's callback; any other status makes the cast throw.
 */
package de.dalsavel.shared.ui.userfeedback

import android.view.View

class ErrorActionListener(private val status: StatusView.Status) : View.OnClickListener {
    override fun onClick(view: View) {
        (status as StatusView.Status.Error).actionCallback?.invoke()
    }
}
