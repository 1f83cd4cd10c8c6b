package login.forgotpassword

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import de.dalsavel.databinding.DialogForgotPasswordBinding
import de.dalsavel.swms.R

/**
 * Simple dialog to input a username for the forgot password procedure.
 */
class ForgotPasswordDialog(
    context: Context,
    private val callback: UsernameCallback,
) {

    /**
     * Interface representing a callback when a user entered an username for the forgot password procedure.
     */
    interface UsernameCallback {

        /**
         * Callback function to get executed
         * with the entered username.
         */
        fun onUsernameEntered(username: String)
    }

    /**
     * The dialog is built and shown during construction, so callers need not keep the instance.
     */
    init {
        // Just inflate the dialog view with view binder
        val binding = DialogForgotPasswordBinding.inflate(LayoutInflater.from(context))
        // Create the alert dialog
        MaterialAlertDialogBuilder(context)
            .apply {
                setView(binding.root)
                // The text is handed on as entered, possibly empty; nothing is checked before the
                // callback.
                setPositiveButton(
                    R.string.dialog_sensor_update__button_accept
                ) { _: DialogInterface?, _: Int ->
                    callback.onUsernameEntered(
                        binding.inputField.text.toString()
                    )
                }
                // Cancel needs no action because the dialog closes after any button click.
                setNegativeButton(
                    context.getText(R.string.dialog_sensor_update__button_cancel),
                    DismissDialogListener
                )
            }
            .show()
    }
}
