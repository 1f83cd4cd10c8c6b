/*
 * Callback for () -> Unit slots that does nothing when invoked.
 */
package app.notification.list

object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
