/*
 * Each new observed value is cast to NavController, and the navigator's current destination
 * listener is re-registered on it. Removing it before adding means the listener is attached only
 * once.
 */
package app.navigation.tabs

import androidx.lifecycle.Observer
import androidx.navigation.NavController

internal class DestinationResetObserver<T>(val navigator: TabNavigator) : Observer<T> {

    override fun onChanged(value: T) {
        val nc = value as NavController
        nc.removeOnDestinationChangedListener(navigator.destinationListener)
        nc.addOnDestinationChangedListener(navigator.destinationListener)
    }

}
