/*
 * Starts a new create request on each invocation and observes its result for as long as the
 * fragment's view lives.
 */
package app.alarmconfig.pager

import de.dalsavel.components.settings.sensorstateconfiguration.createnewconfig.CreateNewConfigSensorStateFragment

class ObserveCreateRequestAction(
	private val fragment: CreateNewConfigSensorStateFragment
) : () -> Unit {

	override fun invoke() {
		fragment.viewModel.createConfig().observe(fragment.viewLifecycleOwner, CreateResultObserver(fragment))
	}
}
