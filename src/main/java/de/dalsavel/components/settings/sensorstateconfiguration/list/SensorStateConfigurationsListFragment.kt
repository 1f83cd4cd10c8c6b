/*
 * Lists sensor state configurations, offers a toolbar button to create a new one, and reports
 * loading and failures in a status view. Repository results pass through observeConfigurations. On
 * Success the data is written into viewModel.configurations, whose ConfigurationsObserver hands it
 * to the RecyclerView adapter. Loading and Error change the status view only while that list is
 * still null or empty. Row taps reach OpenConfigurationDetailsAction through the adapter.
 */
package de.dalsavel.components.settings.sensorstateconfiguration.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.main.BaseFragment
import app.result.UiState
import app.sensorstate.config.SensorStateConfigAdapter
import app.sensorstate.config.list.OpenConfigurationDetailsAction
import app.sensorstate.config.list.ConfigurationsObserver
import app.sensorstate.config.list.OpenCreateConfigurationAction
import app.sensorstate.config.list.ReloadConfigurationsAction
import app.sensorstate.config.list.SensorStateConfigurationsViewModel
import app.json.JsonParsingService
import app.repository.getSensorStateConfigurations
import app.feedback.FeedbackPresenter
import app.navigation.AppNavigator
import de.dalsavel.shared.util.autoCleared
import de.dalsavel.api.error.ErrorMessageProvider
import de.dalsavel.databinding.FragmentSensorStateConfigurationsListBinding
import de.dalsavel.shared.ui.userfeedback.StatusView
import de.dalsavel.swms.R
import org.koin.android.ext.android.inject

class SensorStateConfigurationsListFragment : BaseFragment() {
    var _binding: FragmentSensorStateConfigurationsListBinding by autoCleared()
    val viewModel: SensorStateConfigurationsViewModel by inject()

    val navigator: AppNavigator by inject()
    val jsonParsingService: JsonParsingService by inject()
    private val messenger: FeedbackPresenter by inject()

    override val logTag = "city.settings.sensorStateConfigs"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSensorStateConfigurationsListBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Inside run, this refers to the toolbar, so the action needs the qualified this@ form to
        // receive the fragment.
        _binding.sensorStateConfigurationsToolbar.run {
            setPageTitle(getString(R.string.sensor_state_configuration_list_toolbar_title))
            showActionButton(
                R.string.sensor_state_configuration_list_toolbar_button_create_new_sensor_state_config,
                R.drawable.ic_baseline_add_24,
                OpenCreateConfigurationAction(this@SensorStateConfigurationsListFragment),
            )
        }

        val recyclerView = _binding.sensorStateConfigurationsRecycler
        val linearLayoutManager = LinearLayoutManager(context)
        val openDetailsAction = OpenConfigurationDetailsAction(this)
        val adapter = SensorStateConfigAdapter(openDetailsAction)

        recyclerView.apply {
            layoutManager = linearLayoutManager
            // The qualifier selects the RecyclerView's adapter property; a bare adapter on the
            // left would resolve to the local val instead.
            this.adapter = adapter
        }

        // The adapter receives data only through this observer, so rows appear only after
        // configurations is given a value.
        viewModel.configurations.observe(viewLifecycleOwner, ConfigurationsObserver(adapter))

        observeConfigurations()
    }

    fun observeConfigurations() {
        // Each call turns the repository flow into a new LiveData and adds a new observer to it,
        // scoped to the view lifecycle.
        viewModel.settingsRepository.getSensorStateConfigurations().asLiveData().observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.Error -> {
                    // Without a context the whole Error branch is skipped, so there is no snackbar
                    // and no status change.
                    context?.let {
                        // When there is no API message, the generic error text is used instead, so
                        // the snackbar always gets a string.
                        var failedRequestMessage: String? = ErrorMessageProvider.getApiMessage(it, state)
                        if (failedRequestMessage == null) {
                            failedRequestMessage = getString(R.string.sensor_state_configurations_error_generic)
                        }

                        messenger.showSnackbar(failedRequestMessage)

                        // If items are already listed, the error shows only as a snackbar and the
                        // stale list stays in place. The full error state with the reload action
                        // appears only when nothing is listed.
                        if (viewModel.configurations.value.isNullOrEmpty()) {
                            _binding.sensorStateConfigStatusView.status =
                                StatusView.Status.Error(
                                    title = getString(R.string.feedback_status_error_title),
                                    actionTitle = getString(R.string.feedback_status_error_action_button_title),
                                    actionCallback = ReloadConfigurationsAction(this),
                                )
                        }
                    }
                }
                is UiState.Loading -> if (viewModel.configurations.value.isNullOrEmpty()) {
                    // This uses the same empty check as the Error branch, so a reload over a
                    // filled list keeps the rows visible instead of showing the loading indicator.
                    _binding.sensorStateConfigStatusView
                        .status = StatusView.Status.Loading("Lade Daten")
                }
                is UiState.Success -> {
                    // Success clears any status and feeds the list through configurations.
                    // ConfigurationsObserver then passes the data on to the adapter.
                    _binding.sensorStateConfigStatusView.status = StatusView.Status.Success()
                    // Setting the value triggers ConfigurationsObserver, which updates the
                    // adapter. The status view has already been cleared just above.
                    viewModel.configurations.value = state.data
                }
            }
        }
    }

    override fun releaseViews() {
    }
}
