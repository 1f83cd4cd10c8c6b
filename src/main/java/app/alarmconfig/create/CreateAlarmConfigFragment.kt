/*
 * Builds the form for creating an alarm configuration, where each entry view writes its choice
 * into a view model shared with the activity. After every change, viewModel.isInputValid() decides
 * whether the apply button is enabled. Sensor types and icons arrive through LiveData, so those
 * entries start empty and are filled when the data comes. Choosing a sensor type clears the
 * property and value fields, and choosing a property sets which kind of input the value entry
 * shows. Pressing apply observes the result of saveAlarmConfiguration, shows a snackbar and
 * navigates up on success.
 */
package app.alarmconfig.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.main.BaseFragment
import app.result.UiState
import app.core.ui.settings.alarms.create.CreateAlarmConfigViewModel
import app.feedback.FeedbackPresenter
import app.navigation.AppNavigator
import de.dalsavel.shared.util.autoCleared
import de.dalsavel.api.error.ErrorMessageProvider
import de.dalsavel.components.settings.alarmconfiguration.views.AlarmConfigGenericEntryView
import de.dalsavel.databinding.FragmentCreateAlarmConfigurationDetailConfigurationsBinding
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfigOperator
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfigType
import de.dalsavel.shared.model.sensor.SensorPropertyConfiguration.PropertyType
import de.dalsavel.swms.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CreateAlarmConfigFragment : BaseFragment() {

    private val tag = "city.settings.alarmconfigs"
    /**
     * Scoped to the activity through Koin's sharedViewModel, so the entered values outlive this
     * fragment's view and are read back below to prefill each entry.
     */
    val viewModel : CreateAlarmConfigViewModel by sharedViewModel()

    private val listNavigator : AppNavigator by inject()
    private val dialogs : FeedbackPresenter by inject()

    /**
     * Assigned in onCreateView; it is read only from onViewCreated and from callbacks registered
     * on views of this binding.
     */
    var binding by autoCleared<FragmentCreateAlarmConfigurationDetailConfigurationsBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(
            R.layout.fragment_create_alarm_configuration_detail_configurations,
            container,
            false
        ).also {
            // Binds to the root that was just inflated, so the binding and the returned view are
            // the same hierarchy.
            binding = FragmentCreateAlarmConfigurationDetailConfigurationsBinding.bind(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Name
        binding.entryConfigurationTitle.apply {
            setEntryTitleRes(R.string.alarm_configuration_create_new_configuration_name_title)
            // The initial value comes from viewModel.name, so text entered earlier reappears when
            // the view is recreated.
            setEntry(
                AlarmConfigGenericEntryView.Entry.TextEntry(
                    title = getString(R.string.alarm_configuration_create_new_configuration_name_title),
                    value = viewModel.name,
                    actionCallback = { text ->
                        viewModel.name = text
                        binding.buttonApplyNewConfiguration.isEnabled = viewModel.isInputValid()
                    }
                )
            )
        }
        /* Sensor type */
        binding.entrySensorType.apply {
            setTitle(getString(R.string.alarm_configuration_detail_configurations_entry_sensor_type_title))
            setSelectedEntry(viewModel.sensorType?.displayName)
            // Stays without choices until viewModel.sensorTypes emits below.
            setSelectionEntries(null)
        }

        viewModel.sensorTypes.observe(viewLifecycleOwner) { allTypes ->
            // Positions in the shown list index the named types only.
            val types = allTypes.filter { it.displayName != null }
            // Since unnamed types were filtered out first, this list has the same length and order
            // as types. For example, [Temp, unnamed, Hum] gives types [Temp, Hum], and position 1
            // maps to Hum.
            val displayNameList: List<String> = types.mapNotNull { it.displayName }

            binding.entrySensorType.apply {
                setSelectionEntries(displayNameList)
                // Replaced on each emission, so the callback always indexes the most recent types
                // list.
                setActionCallback { value, position ->
                    if (types[position].displayName == value) {
                        val config = types[position]
                        val sensorProperties = config.sensorPropertyConfigs
                        viewModel.sensorType = config

                        // Dependent fields are cleared because they belonged to the previous
                        // type's properties and may not exist on the new one.
                        viewModel.thresholdValue = null
                        viewModel.value = null
                        viewModel.booleanValue = null
                        viewModel.description = null
                        viewModel.sensorProperty = null

                        // Initialize SensorValue Entry
                        binding.entrySensorValue.apply {
                            // Labels use the form "displayName (propertyName)", which the property
                            // callback rebuilds to check a selection. If the type has no property
                            // configs, the list becomes null.
                            setSelectionEntries(sensorProperties?.map { it.displayName + " (" + it.propertyName + ")" })
                            setSelectedEntry(null)
                        }
                        // default is null for sensor value
                        binding.entryValue.apply {
                            // A null property type leaves the value entry with no input kind until
                            // a property is chosen.
                            setPropertyType(null)
                            setSelectedEntry(null)
                        }
                    }
                    binding.buttonApplyNewConfiguration.isEnabled = viewModel.isInputValid()
                }
            }
        }
        // SENSOR VALUE - depending on sensor type
        binding.entrySensorValue.apply {
            setTitle(getString(R.string.alarm_configuration_detail_configurations_entry_sensor_value_title))
            setSelectedEntry(viewModel.description)
            setActionCallback { value , position ->
                // reset other fields.
                val property = viewModel.sensorType?.sensorPropertyConfigs?.get(position)

                // With a null property, string templates yield "null (null)", which will not match
                // a real label, so no state changes.
                val propertyName = "${property?.displayName} (${property?.propertyName})"
                if (propertyName == value) {
                    // reset value
                    viewModel.value = null
                    viewModel.booleanValue = null
                    viewModel.thresholdValue = null
                    // set sensorValue
                    viewModel.sensorProperty = property

                    // Only the property's type decides the value entry's input kind. If it is
                    // null, the let below is skipped and the entry keeps its previous kind.
                    val propertyType = property?.propertyType


                    propertyType?.let { sensorPropertyType ->
                        binding.entryValue.apply {
                            setPropertyType(sensorPropertyType)
                            setSelectedEntry(null)
                        }
                    }

                }
                binding.buttonApplyNewConfiguration.isEnabled = viewModel.isInputValid()
            }
        }

        /* Operator */
        binding.entryOperator.apply {
            setTitle(getString(R.string.alarm_configuration_detail_configurations_entry_operator_title))
            setSelectedEntry(viewModel.operatorName)
            setSelectionEntries(AlarmConfigOperator.getOperatorStringList())
            setActionCallback { value, position ->
                viewModel.operatorName = value
                binding.buttonApplyNewConfiguration.isEnabled = viewModel.isInputValid()
            }
        }
        /* Value*/
        binding.entryValue.apply {
            // Restores the input kind from a property chosen earlier, so a recreated view shows
            // the same kind of field.
            setPropertyType(viewModel.sensorProperty?.propertyType)
            setSelectedEntry(null)
            setTitle(getString(R.string.alarm_configuration_detail_configurations_entry_value_title))

            // The property type passed back by the view picks which one of the three value fields
            // is set; the other two are nulled, so at most one holds a value.
            setActionCallback { strValue, boolValue, propertyType ->
                when (propertyType) {
                    PropertyType.BOOLEAN -> {
                        viewModel.booleanValue = boolValue
                        viewModel.value = null
                        viewModel.thresholdValue = null
                        binding.buttonApplyNewConfiguration.isEnabled = viewModel.isInputValid()
                    }
                    PropertyType.NUMERIC -> {
                        viewModel.booleanValue = null
                        viewModel.value = null
                        // Text is parsed to a Double: "12.5" gives 12.5, and "abc" or an empty
                        // entry gives null.
                        viewModel.thresholdValue = strValue?.toDoubleOrNull()

                        binding.buttonApplyNewConfiguration.isEnabled = viewModel.isInputValid()
                    }
                    else -> {
                        viewModel.booleanValue = null
                        // Any non-boolean, non-numeric type keeps the raw text unparsed.
                        viewModel.value = strValue
                        viewModel.thresholdValue = null

                        binding.buttonApplyNewConfiguration.isEnabled = viewModel.isInputValid()
                    }
                }
            }
        }
        /* NOTIFICATION TYPE*/
        binding.entryNotficationType.apply {
            setTitle(getString(R.string.alarm_configuration_detail_configurations_entry_notification_type_title))
            setSelectedEntry(viewModel.alarmTypeName)
            setSelectionEntries(AlarmConfigType.getAlarmTypeStringList())
            setActionCallback { value, position ->
                viewModel.alarmTypeName = value
                binding.buttonApplyNewConfiguration.isEnabled = viewModel.isInputValid()
            }
        }
        /* SYMBOL */
        binding.entrySymbol.apply {
            setTitle(getString(R.string.alarm_configuration_detail_configurations_entry_symbol_title))
            // Both start empty and are filled when viewModel.icons emits.
            setSelectedEntry(null)
            setSelectionEntries(null)
        }
        // setup icons
        viewModel.icons.observe(viewLifecycleOwner) { icons ->
            binding.entrySymbol.apply {
                setSelectionEntries(icons)
                // Registered only once icons have arrived, so no selection is possible before
                // that.
                setActionCallback { value ->
                    viewModel.icon = value
                    binding.buttonApplyNewConfiguration.isEnabled = viewModel.isInputValid()
                }
            }
        }
        /* BACKGROUND COLOR */
        binding.entryBackgroundColor.apply {
            setEntryTitleRes(R.string.alarm_configuration_detail_configurations_entry_background_color_title)
            // Colors are offered as hex strings, and the chosen one is stored as received in
            // viewModel.color.
            setEntry(
                AlarmConfigGenericEntryView.Entry.ColorEntry(
                    title = getString(R.string.alarm_configuration_detail_configurations_entry_background_color_title),
                    currentColor = viewModel.color,
                    selectionColorList = listOf(
                        "#DC52F2",
                        "#B27CF8",
                        "#7F8DF6",
                        "#1AABE9",
                        "#3CB4CE",
                        "#1BD3DF",
                        "#33D4A4",
                        "#5BD960",
                        "#A8DE0D",
                        "#FFC90A",
                        "#FFA337",
                        "#FB5F57",
                        "#EA5280",
                        "#AAAAAA"
                    ),
                    actionCallback = { color ->
                        viewModel.color = color
                        binding.buttonApplyNewConfiguration.isEnabled = viewModel.isInputValid()
                    }
                )
            )
        }
        /* Apply create new alarm config */
        binding.buttonApplyNewConfiguration.isEnabled = false
        // Each click calls saveAlarmConfiguration again and observes the LiveData it returns for
        // the life of the view.
        binding.buttonApplyNewConfiguration.setOnClickListener {
            viewModel.saveAlarmConfiguration().observe(viewLifecycleOwner) {
                when (it) {
                    is UiState.Loading -> {
                        // The button stays in its loading state until Success or Error arrives.
                        binding.buttonApplyNewConfiguration.loading = true
                    }

                    is UiState.Success -> {
                        binding.buttonApplyNewConfiguration.loading = false
                        dialogs.showSnackbarResource(R.string.dialog_alarm_configuration_update_success)
                        // Leaves the form only after a successful save.
                        listNavigator.navigateUp()
                    }

                    is UiState.Error -> {
                        // The snackbar and the loading reset happen only when the fragment still
                        // has a context. The API message is shown when one is provided, and
                        // otherwise a generic failure string.
                        context?.let {ctx ->
                            val message = ErrorMessageProvider.getApiMessage(ctx, it)
                            dialogs.showSnackbar(
                                message
                                    ?: getString(R.string.dialog_alarm_configuration_update_fail)
                            )
                            binding.buttonApplyNewConfiguration.loading = false
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Nothing is released here beyond what the base class does.
        super.onDestroyView()
    }
}
