/*
 * Shows one alarm configuration for viewing and editing, split across view-pager pages that a
 * toggle-button group switches between. The configuration arrives as a JSON navigation argument,
 * is parsed and put into the activity-scoped view model that the pages share. onViewCreated then
 * starts repository flows for icons, the configuration's details, sensor types and sensors, each
 * observed through an observer object tied to the view lifecycle. The toolbar save action and the
 * observer that drives the save button both receive the fragment and the title. onDestroy then
 * clears the per-configuration state.
 */
package de.dalsavel.components.settings.alarmconfiguration.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.navArgs
import app.main.BaseFragment
import app.feedback.FeedbackPresenter
import app.navigation.AppNavigator
import app.json.JsonParsingService
import app.repository.getAlarmConfiguration
import app.repository.getAlarmConfigurationIcons
import app.alarmconfig.detail.AlarmConfigDetailFragmentArgs
import app.alarmconfig.detail.AlarmConfigDetailViewModel
import app.alarmconfig.detail.AlarmConfigPagerAdapter
import app.alarmconfig.detail.AlarmDetailsFetchObserver
import app.alarmconfig.detail.AlarmIconsFetchObserver
import app.alarmconfig.detail.SaveAlarmConfigAction
import app.alarmconfig.detail.SaveButtonStateObserver
import app.alarmconfig.detail.SensorTypesFetchObserver
import app.alarmconfig.detail.SensorsFetchObserver
import app.alarmconfig.detail.TabSelectionListener
import de.dalsavel.shared.util.autoCleared
import de.dalsavel.databinding.FragmentAlarmConfigurationDetailBinding
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfiguration
import de.dalsavel.swms.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AlarmConfigDetailFragment : BaseFragment() {
    private val tag = "city.settings.alarmconfigs"

    var _binding: FragmentAlarmConfigurationDetailBinding by autoCleared()

    val viewModel: AlarmConfigDetailViewModel by sharedViewModel()
    val feedbackService: FeedbackPresenter by inject()
    val navigator: AppNavigator by inject()
    private val jsonParsingService: JsonParsingService by inject()
    private val navArgs by navArgs<AlarmConfigDetailFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentAlarmConfigurationDetailBinding.inflate(inflater, container, false).apply {
        _binding = this
    }.root

    /**
     * Resets everything the view model holds for this configuration, so fetched data, selections
     * and edits do not outlive this fragment (the view model is the activity's, shared with the
     * pages). The server's icon and sensor-type lists, the same for every configuration, stay: the
     * next detail's pages observe them before its own fetch arrives and take no null.
     */
    override fun onDestroy() {
        super.onDestroy()

        viewModel.alarmConfigLiveData.value = null
        viewModel.sensorsLiveData.value = null
        viewModel.sensorType = null
        viewModel.sensorProperty = null
        viewModel.filteredSensors.value = null
        viewModel.pendingTitle = null
        viewModel.iconBackgroundColorOverride = null
        viewModel.typeOverride = null
        viewModel.operatorOverride = null
        viewModel.value = null
        viewModel.doubleValue = null
        viewModel.booleanValue = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The parse result is treated as nullable: with null, no detail fetch starts, the title
        // falls back to an empty string, and the view model holds null.
        val alarmConfiguration = jsonParsingService.fromJson(
            navArgs.alarnConfigurationAsString,
            AlarmConfiguration::class.java
        )

        // Set before the pager adapter is created, so the pages find the configuration already in
        // the shared view model.
        viewModel.alarmConfigLiveData.value = alarmConfiguration

        // Button ids are collected in child order, so tabIds[0] is the first button in the group.
        viewModel.tabIds = mutableListOf<Int>().apply {
            val childCount = _binding.toggleButtonGroup.childCount
            for (i in 0 until childCount) {
                add(_binding.toggleButtonGroup[i].id)
            }
        }

        val alarmIconsFlow = viewModel.settingsRepository.getAlarmConfigurationIcons()

        alarmIconsFlow.asLiveData().observe(viewLifecycleOwner, AlarmIconsFetchObserver(this))

        // A configuration without an id gets no detail fetch, and only the parsed data is shown.
        alarmConfiguration?.id?.let { id ->
            val alarmDetailsFlow = viewModel.settingsRepository.getAlarmConfiguration(id)
            alarmDetailsFlow.asLiveData().observe(viewLifecycleOwner, AlarmDetailsFetchObserver(this, id))
        }

        viewModel.sensorRepository.getAllSensorTypes().asLiveData().observe(viewLifecycleOwner, SensorTypesFetchObserver(this))

        viewModel.sensorRepository.getSensorList().asLiveData().observe(viewLifecycleOwner, SensorsFetchObserver(this))

        _binding.alarmConfigDetailViewPager.adapter = AlarmConfigPagerAdapter(this)
        // Swiping is disabled, so the page changes only through the toggle group.
        _binding.alarmConfigDetailViewPager.isUserInputEnabled = false

        // The listener is added before the check below, so selecting the first tab goes through
        // TabSelectionListener like a user tap.
        _binding.toggleButtonGroup.addOnButtonCheckedListener(TabSelectionListener(this))

        // Select the first tab
        _binding.toggleButtonGroup.check(viewModel.tabIds[0])

        val title = alarmConfiguration?.title
        _binding.detailAlarmConfigurationToolbar.apply {
            setPageTitle(title ?: "")

            setIsEnabled(true)
            // Save is offered from the start; SaveButtonStateObserver then follows validLiveData,
            // using the same title fallback.
            showSecondaryButton(R.string.save, SaveAlarmConfigAction(this@AlarmConfigDetailFragment, title ?: ""))
        }

        viewModel.validLiveData.observe(viewLifecycleOwner, SaveButtonStateObserver(this, title ?: ""))
    }
}
