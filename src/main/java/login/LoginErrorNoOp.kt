/*
 * Positive-button action for the login error dialog that does nothing.
 */
package login

internal object LoginErrorNoOp : () -> Unit {

    override fun invoke() {
        // NoOp
    }
}
