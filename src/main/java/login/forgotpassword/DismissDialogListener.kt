package login.forgotpassword

import android.content.DialogInterface

/**
 * Listener representing dismiss action of a dialog (as a negative button).
 * It just does nothing.
 */
internal object DismissDialogListener : DialogInterface.OnClickListener {

    /**
     * The dialog closes by itself after a button click, so nothing is needed here.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Dialog dismiss, no special action
    }
}
