/*
 * When the observed value changes, it must be a NavController or the cast fails. The navigator's
 * destination listener is moved onto that controller, and removing it first keeps it from being
 * added twice.
 */
package app.navigation.tabs

import androidx.lifecycle.Observer
import androidx.navigation.NavController

private class DestinationRemovalObserver<T>(val navigator: TabNavigator) : Observer<T> {

    override fun onChanged(value: T) {
        val nc = value as NavController
        nc.removeOnDestinationChangedListener(navigator.destinationListener)
        nc.addOnDestinationChangedListener(navigator.destinationListener)
    }
}
