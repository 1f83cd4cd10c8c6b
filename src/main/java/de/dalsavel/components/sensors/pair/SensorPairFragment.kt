/*
 * Form that pairs a sensor into the sensor group named by the navigation argument. The user enters
 * a display name and a device EUI, which can be typed, picked from an autocomplete dropdown fed by
 * the repository's unpaired sensors, or started through the EUI field's end icon. Each listener
 * and the observer are constructed with the fragment itself, and the binding, injected services
 * and view model are public members of it. validateInputs enables the pair button only when both
 * fields hold non-blank text and reports the same result.
 */
package de.dalsavel.components.sensors.pair

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.navArgs
import app.main.BaseFragment
import app.sensor.pair.DeviceEuiTextWatcher
import app.sensor.pair.DisplayNameTextWatcher
import app.sensor.pair.DropdownFocusListener
import app.sensor.pair.PairClickListener
import app.sensor.pair.ScanClickListener
import app.sensor.pair.SensorPairFragmentArgs
import app.sensor.pair.SensorPairViewModel
import app.sensor.pair.UnpairedSensorsObserver
import app.feedback.FeedbackPresenter
import app.navigation.AppNavigator
import de.dalsavel.shared.util.autoCleared
import de.dalsavel.databinding.FragmentSensorPairBinding
import de.dalsavel.swms.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SensorPairFragment : BaseFragment() {

    /**
     * Overrides the base fragment's tag for this screen's log output.
     */
    override val logTag = "city.sensor.pair"

    var binding: FragmentSensorPairBinding by autoCleared()
    /**
     * Kept as Lazy rather than delegated with by, so holders read the service through value; Koin
     * resolves it on first access.
     */
    val feedbackPresenter = inject<FeedbackPresenter>()
    val navigator = inject<AppNavigator>()
    val viewModel: Lazy<SensorPairViewModel> = viewModel()
    val args: SensorPairFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSensorPairBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.toolbar.setPageTitle(R.string.sensor_pair_toolbar_title)
        binding.nodeValue.text = args.sensorGroupName

        binding.inputDisplayName.editText?.addTextChangedListener(DisplayNameTextWatcher(this))
        binding.inputDeviceEui.editText?.addTextChangedListener(DeviceEuiTextWatcher(this))
        binding.inputDeviceEui.setEndIconOnClickListener(ScanClickListener(this))
        binding.buttonPair.setOnClickListener(PairClickListener(this))

        validateInputs()

        // The repository's flow becomes LiveData bound to the view lifecycle, so observation ends
        // when the view is destroyed.
        viewModel.value.sensorRepository.getUnpairedSensors().asLiveData()
            .observe(viewLifecycleOwner, UnpairedSensorsObserver(this))

        // A threshold of 1 lets the dropdown suggest matches after the first typed character.
        binding.inputDeviceEuiAutocomplete.threshold = 1
        binding.inputDeviceEuiAutocomplete.onFocusChangeListener =
            DropdownFocusListener(this)
    }

    /**
     * Example: name "Kitchen" with an EUI of three spaces counts as blank, so the button is
     * disabled and false is returned; a missing editText also counts as blank.
     */
    fun validateInputs(): Boolean {
        val displayNameText = binding.inputDisplayName.editText?.text
        val deviceEuiText = binding.inputDeviceEui.editText?.text
        val validation = !displayNameText.isNullOrBlank() && !deviceEuiText.isNullOrBlank()
        binding.buttonPair.setEnabled(validation)

        return validation
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun releaseViews() {

    }
}
