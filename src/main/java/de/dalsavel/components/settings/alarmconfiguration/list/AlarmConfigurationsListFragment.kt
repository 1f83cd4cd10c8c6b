/*
 * Shows the user's alarm configurations as a list, with a toolbar button that starts creating a
 * new one. The repository's flow is observed as LiveData, and each successful result is written
 * into the view model's alarmConfigurations LiveData. A second observer on that LiveData feeds the
 * list adapter. Loading and error states only take over the full-screen status view while no
 * configurations are held yet. Failures also always raise a snackbar when the fragment is attached
 * to a context.
 */
package de.dalsavel.components.settings.alarmconfiguration.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.result.UiState
import app.repository.getAlarmConfigurations
import app.main.BaseFragment
import settings.alarmconfig.list.AlarmConfigurationListAdapter
import settings.alarmconfig.list.AlarmConfigurationsObserver
import settings.alarmconfig.list.AlarmConfigurationsViewModel
import settings.alarmconfig.list.OnConfigurationSelectedAction
import settings.alarmconfig.list.OpenCreateAlarmConfigurationAction
import settings.alarmconfig.list.ReloadAlarmConfigurationsAction
import app.json.JsonParsingService
import app.feedback.FeedbackPresenter
import app.navigation.AppNavigator
import de.dalsavel.shared.util.autoCleared
import de.dalsavel.api.error.ErrorMessageProvider
import de.dalsavel.databinding.FragmentAlarmConfigurationsListBinding
import de.dalsavel.shared.ui.userfeedback.StatusView
import de.dalsavel.swms.R
import org.koin.android.ext.android.inject

class AlarmConfigurationsListFragment : BaseFragment() {

    override val logTag = "city.settings.alarmconfigs"

    var _binding: FragmentAlarmConfigurationsListBinding by autoCleared()
    /**
     * Returns the same binding that is stored in _binding.
     */
    fun getBinding() = _binding

    val viewModel by inject<AlarmConfigurationsViewModel>()
    val navigator by inject<AppNavigator>()
    val jsonParsingService by inject<JsonParsingService>()
    val feedbackPresenter by inject<FeedbackPresenter>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAlarmConfigurationsListBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The toolbar's add button hands this fragment to OpenCreateAlarmConfigurationAction, and
        // the list rows hand it to OnConfigurationSelectedAction.
        with(_binding.toolbar) {
            setPageTitle(getString(R.string.settings_alarm_configuration_title))
            showActionButton(
                R.string.alarm_configuration_detail_button_add_new_alarm_configuration,
                R.drawable.ic_baseline_add_24,
                OpenCreateAlarmConfigurationAction(this@AlarmConfigurationsListFragment)
            )
        }

        with(_binding.list) {
            val layoutManager = LinearLayoutManager(this@AlarmConfigurationsListFragment.context)
            val adapter = AlarmConfigurationListAdapter(OnConfigurationSelectedAction(this@AlarmConfigurationsListFragment))
            setLayoutManager(layoutManager)
            setAdapter(adapter)

            // This observer gets the same adapter instance that is attached to the list. Values
            // that observeAlarmConfigurations pushes into alarmConfigurations reach the rows
            // through it.
            viewModel.alarmConfigurations.observe(
                viewLifecycleOwner,
                AlarmConfigurationsObserver(this@AlarmConfigurationsListFragment, adapter)
            )
        }

        observeAlarmConfigurations()
    }

    fun observeAlarmConfigurations() {
        // The flow is collected only while the view lifecycle is active, so it is tied to this
        // view rather than to the fragment.
        viewModel.settingsRepository.getAlarmConfigurations()
            .asLiveData()
            .observe(viewLifecycleOwner, object : Observer<UiState<*>> {
                override fun onChanged(uiState: UiState<*>) {
                    if (uiState is UiState.Error) {
                        // Without a context, neither strings nor the snackbar can be resolved, so
                        // a detached fragment ignores the error entirely.
                        context?.let { context ->
                            val errorMessage = ErrorMessageProvider.getApiMessage(context, uiState)
                                ?: getString(R.string.alarm_configurations_error_generic)
                            feedbackPresenter.showSnackbar(errorMessage)

                            // The full-screen status is only shown while there is nothing to display
                            val listEmpty = viewModel.alarmConfigurations.value.isNullOrEmpty()
                            if (listEmpty) {
                                _binding.statusView.status =
                                    StatusView.Status.Error(
                                        message = getString(R.string.feedback_status_error_title),
                                        actionTitle = getString(R.string.feedback_status_error_action_button_title),
                                        actionCallback = ReloadAlarmConfigurationsAction(this@AlarmConfigurationsListFragment)
                                    )
                            }
                        }
                    } else if (uiState is UiState.Loading) {
                        val listEmpty = viewModel.alarmConfigurations.value.isNullOrEmpty()
                        // The same guard as for errors: a reload over an existing list keeps the
                        // rows visible instead of covering them with the loading status.
                        if (listEmpty) {
                            _binding.statusView.status =
                                StatusView.Status.Loading(
                                    message = "Lade Daten",
                                )
                        }
                    } else if (uiState is UiState.Success) {
                        (viewModel.alarmConfigurations as MutableLiveData<Any?>).value = uiState.data
                    }
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Overrides the base class hook without releasing anything of its own.
     */
    override fun releaseViews() {
    }
}
