/*
 * Binds one indicator configuration to a view, handing that configuration to the supplied callback
 * on every click.
 */
package app.sensorstate.config.indicator

import android.view.View
import de.dalsavel.shared.model.sensorstateconfiguration.SensorStateIndicatorConfiguration

class ConfigurationClickListener(
    private val onClick: (SensorStateIndicatorConfiguration) -> Unit,
    private val configuration: SensorStateIndicatorConfiguration,
) : View.OnClickListener {
    override fun onClick(view: View) {
        onClick.invoke(configuration)
    }
}
