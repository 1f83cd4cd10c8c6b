/*
 * Sets up the screen where a sensor is picked by its device EUI. The fragment inflates its view
 * binding, sets the toolbar title and hands itself to each listener object, so those listeners can
 * reach the fragment's public binding and validateInput. The select button is enabled only while
 * the EUI field holds non-blank text. The repository's sensor list is observed for the length of
 * the view's lifetime and passed to SensorListObserver, and the autocomplete field is tuned so it
 * offers suggestions early.
 */
package de.dalsavel.components.sensors.select

import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.asLiveData

import de.dalsavel.databinding.FragmentSensorSelectBinding
import de.dalsavel.swms.BuildConfig
import de.dalsavel.swms.R

import app.main.BaseFragment
import app.feedback.FeedbackPresenter
import app.navigation.AppNavigator
import app.sensor.select.FocusDropDownListener
import app.sensor.select.InputTextWatcher
import app.sensor.select.ScanIconClickListener
import app.sensor.select.SelectSensorClickListener
import app.sensor.select.SensorListObserver
import app.sensor.select.SensorSelectViewModel

import de.dalsavel.shared.util.autoCleared

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SensorSelectFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, which Android calls before onViewCreated, so every later read
     * finds it set.
     */
    var binding by autoCleared<FragmentSensorSelectBinding>()

    override val logTag = "city.sensor.select"

    private val feedbackPresenter: FeedbackPresenter by inject()

    /**
     * Koin's inject returns a Lazy, so callers must read navigator.value to get the AppNavigator.
     */
    val navigator = inject<AppNavigator>()

    private val viewModel: SensorSelectViewModel by viewModel()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSensorSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // toolbar
        binding.toolbar.setPageTitle(R.string.sensor_select_toolbar_title)
        // input textbox listener
        binding.inputDeviceEui.editText?.addTextChangedListener(InputTextWatcher(this))
        // end icon button
        binding.inputDeviceEui.setEndIconOnClickListener(ScanIconClickListener(this))
        // button submit
        binding.buttonSelect.setOnClickListener(SelectSensorClickListener(this))
        // Runs once at setup so the button starts disabled on an empty field, before any text is
        // typed.
        validateInput()
        // drop down
        viewModel.sensorRepository.getSensorList().asLiveData().observe(viewLifecycleOwner, SensorListObserver(this)
        )
        // With a threshold of 1, suggestions appear after a single typed character.
        binding.inputDeviceEuiAutocomplete.threshold = 1
        binding.inputDeviceEuiAutocomplete.onFocusChangeListener = FocusDropDownListener(this)
    }

    fun validateInput() : Boolean{
        val eui : Editable? = binding.inputDeviceEui.editText?.text
        // Null text (no editText), empty text and whitespace-only text such as "  " all give
        // false, which disables the button.
        val result = !eui.isNullOrBlank()
        binding.buttonSelect.isEnabled = result
        if (BuildConfig.DEBUG) Log.d(logTag, "Validated inputs, result: $result")
        return result
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun releaseViews() {
    }
}
