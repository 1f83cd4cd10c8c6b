/*
 * Positive-button action shared by both reset dialogs; it does nothing.
 */
package login

internal object ResetSuccessNoOp : () -> Unit {

    override fun invoke() {
        // NoOp
    }
}
