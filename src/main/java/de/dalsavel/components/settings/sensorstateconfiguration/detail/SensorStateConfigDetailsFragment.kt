/*
 * Shows the details of one sensor state indicator configuration and connects its data sources to
 * the view model. onViewCreated first seeds viewModel.configuration from the JSON string in the
 * navigation arguments and records the toggle button IDs. It then subscribes observers for the
 * stored configuration (looked up by configId), the sensor list and the sensor types. The
 * configuration LiveData is observed last, so any value seeded or loaded by then is delivered to
 * ConfigurationObserver as soon as it registers.
 */
package de.dalsavel.components.settings.sensorstateconfiguration.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.navArgs
import app.main.BaseFragment
import app.sensorstate.config.ConfigurationLoadObserver
import app.sensorstate.config.ConfigurationObserver
import app.sensorstate.config.SensorStateConfigDetailsFragmentArgs
import app.sensorstate.config.SensorStateConfigViewModel
import app.sensorstate.config.SensorTypesResultObserver
import app.sensorstate.config.SensorsResultObserver
import app.json.JsonParsingService
import app.repository.getSensorStateIndicatorConfigurationDetailById
import app.feedback.FeedbackPresenter
import app.navigation.AppNavigator
import de.dalsavel.shared.util.autoCleared
import de.dalsavel.databinding.FragmentSensorStateConfigDetailsBinding
import de.dalsavel.shared.model.sensorstateconfiguration.SensorStateIndicatorConfiguration
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SensorStateConfigDetailsFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so every use in onViewCreated relies on that call having run
     * first.
     */
    var _binding: FragmentSensorStateConfigDetailsBinding by autoCleared()
    private val navArgs: SensorStateConfigDetailsFragmentArgs by navArgs()
    val viewModel: SensorStateConfigViewModel by viewModel()

    val navigator: AppNavigator by inject()
    private val jsonParsingService: JsonParsingService by inject()
    internal val messenger: FeedbackPresenter by inject()

    override val logTag = "city.settings.sensorStateConfigs"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSensorStateConfigDetailsBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When parsing yields null, the configuration is left as it was rather than being
        // overwritten with null.
        val config = jsonParsingService.fromJson(navArgs.sensorStateConfigAsString, SensorStateIndicatorConfiguration::class.java)

        if (config != null) {
            viewModel.configuration.value = config
        }

        // Keep the IDs of all buttons in the toggle group
        viewModel.tabIds = (0 until _binding.sensorStateConfigDetailToggleButtonGroup.childCount).mapTo(ArrayList()) { index ->
            (_binding.sensorStateConfigDetailToggleButtonGroup[index]).id
        }

        // Each observer receives this fragment so it can reach the binding and the view model.
        // Because the subscriptions are tied to viewLifecycleOwner, they end when the view is
        // destroyed, not when the fragment is.
        viewModel.settingsRepository.getSensorStateIndicatorConfigurationDetailById(navArgs.configId).asLiveData().observe(viewLifecycleOwner, ConfigurationLoadObserver(this))

        viewModel.sensorRepository.getSensorList().asLiveData().observe(viewLifecycleOwner, SensorsResultObserver(this))
        viewModel.sensorRepository.getAllSensorTypes().asLiveData().observe(viewLifecycleOwner, SensorTypesResultObserver(this))

        viewModel.configuration.observe(viewLifecycleOwner, ConfigurationObserver(this))
    }

    override fun releaseViews() {
    }
}
