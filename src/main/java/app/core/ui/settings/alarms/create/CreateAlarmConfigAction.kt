/*
 * Saves a new alarm configuration through the fragment's view model and attaches
 * CreateAlarmConfigObserver to the live data the save returns.
 */
package app.core.ui.settings.alarms.create

import de.dalsavel.components.settings.alarmconfiguration.newconfiguration.CreateNewAlarmConfigFragment

class CreateAlarmConfigAction(private val fragment: CreateNewAlarmConfigFragment, title: String) : () -> Unit {

    /**
     * Each call starts a new save, observed for as long as the view lifecycle lasts.
     */
    override fun invoke() {
        // viewLifecycleOwner throws IllegalStateException when the fragment has no view.
        fragment.viewModel.saveAlarmConfiguration().also { res ->
            res.observe(fragment.viewLifecycleOwner, CreateAlarmConfigObserver(fragment))
        }
    }
}
