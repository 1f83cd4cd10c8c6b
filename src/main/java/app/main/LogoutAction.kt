/*
 * A function object that calls openAuthActivity on the main activity when invoked.
 */
package app.main

import de.dalsavel.core.MainActivity

class LogoutAction(val activity: MainActivity) : () -> Unit {

    override fun invoke() {
        activity.openAuthActivity()
    }

}
