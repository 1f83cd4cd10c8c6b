/*
 * Exposes the sensor state indicator configuration update as a cold flow. Each collection runs
 * UpdateSensorStateConfigSuspend with the given sensor id and request body.
 */
package app.repository

import app.citylink.api.CityLinkApiBuilder
import app.result.UiState
import de.dalsavel.shared.model.sensorstateconfiguration.UpdateSensorStateIndicatorConfigRequestBody
import kotlinx.coroutines.flow.flow

class SettingsRepository (
    val cityLinkApiService: CityLinkApiBuilder
) {

    fun updateSensorStateConfig(id: Long, body: UpdateSensorStateIndicatorConfigRequestBody) =
        flow<UiState<Any>> { UpdateSensorStateConfigSuspend(this@SettingsRepository, id, body).invoke(this) }
}
