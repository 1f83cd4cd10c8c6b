/*
 * Hosts the form for creating a sensor-state configuration: a pager whose pages change only
 * through a toggle button group, a toolbar with a save button, and observers tied to a view model
 * shared with the activity. onCreateView stores the toggle buttons' ids in the view model, and
 * onViewCreated then checks the first of them, so the view must be created first. The entered
 * values live in the shared view model, so they survive the view being rebuilt. Leaving the screen
 * for good clears them, while a configuration change keeps them.
 */
package de.dalsavel.components.settings.sensorstateconfiguration.createnewconfig

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.lifecycle.asLiveData
import app.main.BaseFragment
import app.alarmconfig.pager.ButtonStateObserver
import app.alarmconfig.pager.CreateNewConfigSensorStateViewModel
import app.alarmconfig.pager.ObserveCreateRequestAction
import app.alarmconfig.pager.SensorStatePagerAdapter
import app.alarmconfig.pager.SensorTypesObserver
import app.alarmconfig.pager.SensorsObserver
import app.alarmconfig.pager.TabSelectionListener
import app.navigation.AppNavigator
import app.feedback.FeedbackPresenter
import de.dalsavel.shared.util.autoCleared
import de.dalsavel.databinding.FragmentCreateNewConfigSensorStateBinding
import de.dalsavel.swms.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CreateNewConfigSensorStateFragment :

  BaseFragment() {
  override val logTag: String = "city.settings.sensorstateconfigs"
  var binding: FragmentCreateNewConfigSensorStateBinding by autoCleared()

  // Dependencies
  val viewModel: CreateNewConfigSensorStateViewModel by sharedViewModel()
  val feedbackPresenter: FeedbackPresenter by inject()
  val navigator: AppNavigator by inject()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflate the layout for this fragment
    binding = FragmentCreateNewConfigSensorStateBinding.inflate(inflater, container, false)

    // The ids follow the children's order in the group, so index 0 is the first button; with three
    // buttons the list holds three ids in that order.
    viewModel.tabIds = mutableListOf<Int>().apply {
      for (i in 0 until binding.createSensorStateConfigToggleButtonGroup.childCount) {
        add(binding.createSensorStateConfigToggleButtonGroup[i].id)
      }
    }
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // A configuration change recreates the view; the input stays in the view model for it.
    if (activity?.isChangingConfigurations == true) return

    // Clear the sensor properties config
    viewModel.name = null
    viewModel.sensorPropertyConfig = null
    viewModel.operatorString = null
    viewModel.sensorTypeConfig = null
    viewModel.redStringValue = null
    viewModel.greenStringValue = null
    viewModel.redDoubleValue = null
    viewModel.greenDoubleValue = null
    viewModel.redBooleanValue = null
    viewModel.greenBooleanValue = null
    // inputValid is set at once, so the save button state is reset before the next screen reads
    // it.
    viewModel.inputValid.value = false
    // postValue applies the empty list later on the main thread, not before this method returns.
    viewModel.selectedSensors.postValue(listOf())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Setup pager
    with(binding.pager) {
      adapter = SensorStatePagerAdapter(this@CreateNewConfigSensorStateFragment)
      // Pages are only switched through the toggle group
      isUserInputEnabled = false
    }

    // Setup toggle group navigation
    with(binding.createSensorStateConfigToggleButtonGroup) {
      // The listener is added before the first button is checked, so that initial check can reach
      // it too.
      addOnButtonCheckedListener(TabSelectionListener(this@CreateNewConfigSensorStateFragment))

      // Set the first item as toggled
      binding.createSensorStateConfigToggleButtonGroup.check(viewModel.tabIds[0])
    }

    // Setup toolbar
    val pageTitle = getString(R.string.alarm_configuration_create_new_configuration_title)

    with(binding.toolbar) {
      // The toolbar starts disabled and is switched by ButtonStateObserver as inputValid changes.
      setPageTitle(pageTitle)
      // Will be enabled when input is valid
      setIsEnabled(false)

      // Setup button to trigger save request
      showSecondaryButton(
        R.string.alarm_configuration_create_new_configuration_safe_button_title,
        ObserveCreateRequestAction(this@CreateNewConfigSensorStateFragment)
      )
    }

    // Add observers
    viewModel.inputValid.observe(viewLifecycleOwner, ButtonStateObserver(this))
    // asLiveData collects the repository stream only while this observer, bound to the view
    // lifecycle, is active.
    viewModel.sensorRepository.getSensorList().asLiveData().observe(viewLifecycleOwner,
      SensorsObserver(
        this
      )
    )
    viewModel.sensorRepository.getAllSensorTypes().asLiveData().observe(viewLifecycleOwner,
      SensorTypesObserver(
        this
      )
    )
  }

  override fun onDestroy() {
    super.onDestroy()
  }
}
