/*
 * Form for a new sensor state configuration, built from entry views for the name, the sensor type,
 * the sensor value (property), the operator, and a red and a green value. Each entry writes its
 * choice into a view model shared with the activity, and each change re-enables or disables the
 * apply button through validateInput. Choices are cleared when a choice above them changes. A new
 * type clears the property and both values, and a new property clears both values and the
 * operator. SensorTypeListObserver fills the type entry, and CreateResultObserver handles the
 * create request, both through getBinding and getViewModel.
 */
package app.alarmconfig.pager.sensorstate

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.feedback.FeedbackPresenter
import app.navigation.AppNavigator
import app.main.BaseFragment
import app.alarmconfig.pager.CreateNewConfigSensorStateViewModel
import de.dalsavel.databinding.FragmentCreateNewConfigSensorStateConfigurationBinding
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfigOperator
import de.dalsavel.shared.model.sensor.SensorPropertyConfiguration
import de.dalsavel.shared.model.sensor.SensorTypeConfiguration
import de.dalsavel.shared.util.autoCleared
import de.dalsavel.swms.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CreateSensorStateFragment : BaseFragment() {
    /**
     * Koin's sharedViewModel scopes the view model to the host activity, so entered values live
     * beyond this fragment's view.
     */
    private val sensorStateViewModel by sharedViewModel<CreateNewConfigSensorStateViewModel>()
    /**
     * Public because CreateResultObserver uses navigator and feedbackPresenter.
     */
    val navigator by inject<AppNavigator>()
    val feedbackPresenter by inject<FeedbackPresenter>()

    /**
     * Set in onCreateView and read by the observer classes through getBinding.
     */
    private var _binding by autoCleared<FragmentCreateNewConfigSensorStateConfigurationBinding>()
    /**
     * Public so that the observer classes log under the same tag as the fragment.
     */
    val TAG = "city.settings.sensorstateconfigs"
    override fun onStart() {
        super.onStart()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): View {
        // Inflating with attachToRoot false leaves adding the view to the container to the
        // fragment manager.
        _binding = FragmentCreateNewConfigSensorStateConfigurationBinding.bind(
            inflater.inflate(
                R.layout.fragment_create_new_config_sensor_state_configuration,
                container,
                false
            )
        )
        return _binding.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        // Shows the name already held by the view model. Each edit stores the new name and
        // re-evaluates the apply button.
        _binding.createSensorStateConfigEntrySensorTitle.apply {
            this.setPropertyType(SensorPropertyConfiguration.PropertyType.NOMINAL)
            this.setSelectedEntry(getViewModel().name)
            this.setTitle(getString(R.string.alarm_configuration_create_new_configuration_name_title))
            this.setActionCallback { newName, _, _ ->
                getViewModel().name = newName
                _binding.createSensorStateConfigButtonApplyNewConfiguration.apply {
                    this@apply.isEnabled = getViewModel().validateInput()
                }
            }
        }

        _binding.createSensorStateConfigEntrySensorType.apply {
            this.setTitle(getString(R.string.alarm_configuration_detail_configurations_entry_sensor_type_title))
            // The choice list starts as null. SensorTypeListObserver fills it when sensorTypes
            // emits, and it also installs this entry's callback.
            this.setSelectedEntry(getViewModel().sensorTypeConfig?.displayName)
            this.setSelectionEntries(null)
            // Observing with viewLifecycleOwner ends the subscription with the view, so a
            // recreated view does not stack observers.
            getViewModel().sensorTypes.observe(
                this@CreateSensorStateFragment.viewLifecycleOwner,
                SensorTypeListObserver<List<SensorTypeConfiguration>>(this@CreateSensorStateFragment)
            )
        }

        _binding.createSensorStateConfigEntrySensorValue.apply {
            this.setTitle(getString(R.string.alarm_configuration_detail_configurations_entry_sensor_value_title))
            this.setSelectedEntry(getViewModel().description)
            // The callback receives the chosen label and its index, and the index picks the
            // property from the current sensor type.
            this.setActionCallback { name, index ->
                val sensorPropertyConfig =
                    getViewModel().sensorTypeConfig?.sensorPropertyConfigs?.get(index)
                // Acts only when the label at that index matches, in the "displayName
                // (propertyName)" format that SensorTypeListObserver builds. For example, display
                // name Temperature with property temp gives "Temperature (temp)".
                if ("${sensorPropertyConfig?.displayName ?: ""} (${sensorPropertyConfig?.propertyName})" == name) {

                    Log.d(
                        TAG,
                        "New sensor value selected, id: ${sensorPropertyConfig?.id}, if already set reset values"
                    )

                    // Values chosen for the previous property may belong to another type, so all
                    // six red and green fields are cleared before the new property is stored.
                    getViewModel().apply {
                        redDoubleValue = null
                        redStringValue = null
                        redBooleanValue = null

                        greenDoubleValue = null
                        greenStringValue = null
                        greenBooleanValue = null
                    }
                    getViewModel().sensorPropertyConfig = sensorPropertyConfig
                    val type = sensorPropertyConfig?.propertyType
                    // Without a property type, the red, green and operator entries keep their
                    // current state.
                    if (type != null) {
                        // reset view entry elem
                        _binding.createSensorStateConfigEntryValueRed.apply {
                            this.setPropertyType(type)
                            this.setSelectedEntry(null)
                        }

                        _binding.createSensorStateConfigEntryValueGreen.apply {
                            this.setPropertyType(type)
                            this.setSelectedEntry(null)
                        }

                        // the operator entries fit the property (fewer for booleans), so the chosen
                        // one starts over
                        _binding.createSensorStateConfigEntrySensorOperator.apply {
                            getViewModel().operatorString = null
                            this.setSelectedEntry(null)
                            this.setSelectionEntries(
                                AlarmConfigOperator.getOperatorStringList(
                                    type == SensorPropertyConfiguration.PropertyType.BOOLEAN
                                )
                            )
                        }
                    }
                }
                // Runs whether or not the label matched, so the button always reflects the view
                // model after the selection.
                _binding.createSensorStateConfigButtonApplyNewConfiguration.apply {
                    this@apply.isEnabled = getViewModel().validateInput()
                }
            }
        }

        _binding.createSensorStateConfigEntrySensorOperator.apply {
            this.setTitle(getString(R.string.alarm_configuration_detail_configurations_entry_operator_title))
            // Starts with the list from the no-argument call. Picking a property replaces it with
            // that property's list.
            this.setSelectedEntry(getViewModel().operatorString)
            this.setSelectionEntries(AlarmConfigOperator.getOperatorStringList())
            this.setActionCallback { name, index ->
                Log.d(TAG, "New operator selected: $name")
                getViewModel().operatorString = name
                _binding.createSensorStateConfigButtonApplyNewConfiguration.apply {
                    this@apply.isEnabled = getViewModel().validateInput()
                }
                // The red entry is described with the chosen operator and the green entry with the
                // text from getOppositeOperatorString.
                val operator = AlarmConfigOperator.getOperatorForString(name)
                _binding.createSensorStateConfigEntryValueRed.setValueDescription(name)
                _binding.createSensorStateConfigEntryValueGreen.setValueDescription(
                    AlarmConfigOperator.getOppositeOperatorString(operator)
                )
            }
        }

        _binding.createSensorStateConfigEntryValueRed.apply {
            // The property type is null until a property is chosen.
            this.setPropertyType(getViewModel().sensorPropertyConfig?.propertyType)
            this.setSelectedEntry(null)
            this.setTitle(getString(R.string.sensor_state_configurations_value_title))
            this.setDescriptionImage(R.drawable.ic_baseline_warning_circle_24)
            // The red entry passes 0 and the green entry passes 1 to
            // SensorPropertyValueSelectedCallback. The cast gives it the three-argument callback
            // type, which is why onViewCreated suppresses UNCHECKED_CAST.
            this.setActionCallback(SensorPropertyValueSelectedCallback(0, this@CreateSensorStateFragment) as (String?, Boolean?, SensorPropertyConfiguration.PropertyType?) -> Unit)
        }

        _binding.createSensorStateConfigEntryValueGreen.apply {
            this.setPropertyType(getViewModel().sensorPropertyConfig?.propertyType)
            this.setSelectedEntry(null)
            this.setTitle(getString(R.string.sensor_state_configurations_value_title))
            this.setDescriptionImage(R.drawable.ic_baseline_check_circle_24)
            this.setActionCallback(SensorPropertyValueSelectedCallback(1, this@CreateSensorStateFragment) as (String?, Boolean?, SensorPropertyConfiguration.PropertyType?) -> Unit)
        }
        _binding.createSensorStateConfigButtonApplyNewConfiguration.apply {
            // Starts disabled, and only the entry callbacks enable it through validateInput.
            this.isEnabled = false
            setOnClickListener {
                // Each tap calls createConfig and observes the returned LiveData with a new
                // CreateResultObserver for the life of the view.
                getViewModel().createConfig()
                    .observe(
                        viewLifecycleOwner,
                        CreateResultObserver(this@CreateSensorStateFragment)
                    )
            }
        }
    }

    override fun releaseViews() {
    }

    /**
     * These accessors let the observer classes reach the private binding and view model.
     */
    fun getBinding() = _binding

    fun getViewModel() = sensorStateViewModel

}
