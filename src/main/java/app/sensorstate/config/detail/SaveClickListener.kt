/*
 * Starts an update of the configuration on each click and watches its result with
 * UpdateResultObserver for as long as the fragment's view exists.
 */
package app.sensorstate.config.detail

import android.view.View
import de.dalsavel.shared.model.sensorstateconfiguration.SensorStateIndicatorConfiguration

class SaveClickListener(
    private val fragment: SensorStateConfigDetailFragment,
    private val configuration: SensorStateIndicatorConfiguration
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.viewModel.updateConfiguration(configuration).observe(
            fragment.viewLifecycleOwner,
            UpdateResultObserver(fragment, configuration)
        )
    }
}
