/*
 * Hosts a multi-page form for creating an alarm configuration, where a toggle button group
 * switches the pages of a non-swipeable pager. The form state lives in an activity-shared view
 * model, so the pages read and write the same fields. That state is reset when this fragment is
 * destroyed. Icons, sensors and sensor types are loaded from the repositories while the view
 * exists. Form validity drives the toolbar, whose save button runs CreateAlarmConfigAction.
 */
package de.dalsavel.components.settings.alarmconfiguration.newconfiguration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.lifecycle.asLiveData
import app.main.BaseFragment
import app.core.ui.settings.alarms.create.AlarmConfigPagerAdapter
import app.core.ui.settings.alarms.create.AlarmIconsObserver
import app.core.ui.settings.alarms.create.CreateAlarmConfigViewModel
import app.core.ui.settings.alarms.create.CreateAlarmConfigAction
import app.core.ui.settings.alarms.create.SensorTypesObserver
import app.core.ui.settings.alarms.create.SensorsObserver
import app.core.ui.settings.alarms.create.TabToggleListener
import app.core.ui.settings.alarms.create.ValidityObserver
import app.feedback.FeedbackPresenter
import app.repository.getAlarmConfigurationIcons
import app.navigation.AppNavigator
import de.dalsavel.shared.util.autoCleared
import de.dalsavel.databinding.FragmentCreateNewAlarmConfigurationBinding
import de.dalsavel.swms.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CreateNewAlarmConfigFragment : BaseFragment() {
    override val logTag = "city.settings.alarmconfigs"

    var _binding: FragmentCreateNewAlarmConfigurationBinding by autoCleared()

    val viewModel by sharedViewModel<CreateAlarmConfigViewModel>()
    val navigator by inject<AppNavigator>()

    val feedbackPresenter by inject<FeedbackPresenter>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreateNewAlarmConfigurationBinding.inflate(inflater, container, false)
        // One tab per toggle button, identified by the button's view id
        viewModel.tabIds = arrayListOf<Int>().apply {
            // Ids are added in child order, so tabIds[i] is the i-th button. With three buttons,
            // tabIds holds three ids and index 0 is the first button. This has to run before
            // onViewCreated reads tabIds[0].
            repeat(_binding.toggleButtonGroup.childCount) {
                add(_binding.toggleButtonGroup[it].id)
            }
        }
        return _binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared view model outlives this fragment, so the next creation would otherwise start
        // with the previous form's values. This runs in onDestroy rather than onDestroyView, so
        // input survives a view being recreated. Color goes back to a fixed default; the other
        // fields are cleared.
        viewModel.apply {
            color = "#1AABE9"
            name = null
            icon = null
            operatorName = null
            description = null
            sensorType = null
            sensorProperty = null
            value = null
            alarmTypeName = null
            booleanValue = null
            thresholdValue = null
            selectedSensors.value = emptyList()
            validity.value = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(_binding.pager) {
            adapter = AlarmConfigPagerAdapter(this@CreateNewAlarmConfigFragment)
            // Swiping is turned off, so pages change only in code.
            isUserInputEnabled = false
        }
        _binding.toggleButtonGroup.addOnButtonCheckedListener(TabToggleListener(this))
        _binding.toggleButtonGroup.check(viewModel.tabIds[0])

        val toolbarTitle = getString(R.string.alarm_configuration_create_new_configuration_title)
        with(_binding.toolbar) {
            setPageTitle(toolbarTitle)
            // The toolbar starts disabled; the save button below is wired to CreateAlarmConfigAction
            // with the same title.
            setIsEnabled(false)
        }
        with(_binding.toolbar) {
            showSecondaryButton(
                R.string.alarm_configuration_create_new_configuration_safe_button_title,
                CreateAlarmConfigAction(this@CreateNewAlarmConfigFragment, toolbarTitle)
            )
        }

        // Registered after the toolbar starts disabled, so the toolbar's state follows the form's
        // validity from here on.
        viewModel.validity.observe(viewLifecycleOwner, ValidityObserver(this))
        // Each repository flow is observed as LiveData on the view lifecycle. Each flow's results
        // go to its own observer, and each observer holds this fragment.
        viewModel.settingsRepository.getAlarmConfigurationIcons()
            .asLiveData()
            .observe(viewLifecycleOwner, AlarmIconsObserver(this))
        viewModel.sensorRepository.getSensorList()
            .asLiveData()
            .observe(viewLifecycleOwner, SensorsObserver(this))
        viewModel.sensorRepository.getAllSensorTypes()
            .asLiveData()
            .observe(viewLifecycleOwner, SensorTypesObserver(this))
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
