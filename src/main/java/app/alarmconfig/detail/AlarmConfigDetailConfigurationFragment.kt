/*
 * Binds one alarm configuration to the entry views of an edit form and writes every choice back
 * into a shared view model. Each non-null configuration the view model emits runs
 * showConfiguration, which first fills only the view model slots that are still empty and then
 * renders every entry from those slots, falling back to the configuration. Entry callbacks and
 * selectProperty change the view model, never the configuration, and the save button's enabled
 * state follows isFormValid.
 */
package app.alarmconfig.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.main.BaseFragment
import de.dalsavel.components.settings.alarmconfiguration.detail.AlarmConfigDetailFragment
import de.dalsavel.components.settings.alarmconfiguration.views.AlarmConfigGenericEntryView
import de.dalsavel.databinding.FragmentAlarmConfigDetailConfigurationBinding
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfigOperator
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfigType
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfiguration
import de.dalsavel.shared.model.sensor.SensorPropertyConfiguration
import de.dalsavel.shared.util.autoCleared
import de.dalsavel.swms.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * First page of an alarm configuration's detail: its title, sensor type and property, operator,
 * value, notification type, icon and background colour. Every edit goes into the view model the
 * container shares, which its save sends.
 */
class AlarmConfigDetailConfigurationFragment : BaseFragment() {

    override val logTag = "city.settings.alarmconfigs"

    /**
     * Koin's sharedViewModel takes the instance from the host activity, so the selections stored
     * in it outlive this fragment's view.
     */
    val viewModel: AlarmConfigDetailViewModel by sharedViewModel()

    /**
     * Assigned in onCreateView, which runs before onViewCreated registers the observers and
     * listeners that read it.
     */
    var binding: FragmentAlarmConfigDetailConfigurationBinding by autoCleared()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentAlarmConfigDetailConfigurationBinding.inflate(inflater, container, false).also { binding = it }.root

    /**
     * Observers are bound to viewLifecycleOwner, so they stop with the view, and a recreated view
     * registers a fresh set instead of stacking duplicates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null configuration leaves the form as it is; every non-null one re-renders all
        // entries.
        viewModel.alarmConfigLiveData.observe(viewLifecycleOwner) { configuration ->
            configuration?.let { showConfiguration(it) }
        }
        viewModel.selectedIconLiveData.observe(viewLifecycleOwner) { binding.iconSelection.selectedEntry = it }
        viewModel.iconsLiveData.observe(viewLifecycleOwner, IconListObserver(this))
        viewModel.sensorTypesLiveData.observe(viewLifecycleOwner, SensorTypeListObserver(this))

        // The same update as the container's toolbar button.
        binding.buttonSaveChanges.setOnClickListener {
            // requireParentFragment throws when there is no parent, and the cast throws
            // ClassCastException for any other parent class. The title passed is the loaded
            // configuration's, or an empty string before one has loaded.
            SaveAlarmConfigAction(requireParentFragment() as AlarmConfigDetailFragment, viewModel.alarmConfigLiveData.value?.title ?: "").invoke()
        }
    }

    /**
     * Fills the view model's selections the user has not made yet from the configuration, so an
     * edit of one field keeps the others (also when the server's copy of the configuration follows
     * the argument's), and shows them in every entry.
     */
    @Suppress("UNCHECKED_CAST")
    private fun showConfiguration(configuration: AlarmConfiguration) {
        // The Elvis operator keeps a choice already in the view model: if selectProperty stored a
        // property and the configuration is emitted again, that property stays.
        viewModel.sensorType = viewModel.sensorType ?: configuration.sensorTypeConfig
        viewModel.sensorProperty = viewModel.sensorProperty ?: configuration.sensorPropertyConfig
        // Runs only while all three value slots are null, then fills the slot that matches the
        // value's runtime type: Boolean true goes to booleanValue, an Int 5 becomes doubleValue
        // 5.0, and any other object becomes its string. A null value leaves every slot null, so
        // the next emission tries again.
        if ((viewModel.value ?: viewModel.doubleValue ?: viewModel.booleanValue) == null) when (val value = configuration.value) {
            is Boolean -> viewModel.booleanValue = value
            is Number -> viewModel.doubleValue = value.toDouble()
            else -> viewModel.value = value?.toString()
        }

        binding.titleSelection.apply {
            setEntryTitleRes(R.string.alarm_configuration_create_new_configuration_name_title)
            // The shown text prefers an unsaved edit in pendingTitle; each edit is stored there,
            // and the configuration's own title is left unchanged.
            entry = AlarmConfigGenericEntryView.Entry.TextEntry(
                title = getString(R.string.alarm_configuration_create_new_configuration_name_title),
                value = viewModel.pendingTitle ?: configuration.title,
                actionCallback = { title -> viewModel.pendingTitle = title }
            )
        }
        binding.sensorTypeSelection.apply {
            title = getString(R.string.alarm_configuration_detail_configurations_entry_sensor_type_title)
            selectedEntry = viewModel.sensorType?.displayName
        }
        binding.sensorPropertySelection.apply {
            title = getString(R.string.alarm_configuration_detail_configurations_entry_sensor_value_title)
            // Each label has the form "displayName (propertyName)"; the selected label below is
            // built the same way, so that it equals one of these strings.
            selectionEntries = viewModel.sensorType?.sensorPropertyConfigs?.map { "${it.displayName} (${it.propertyName})" }
            selectedEntry = viewModel.sensorProperty?.let { "${it.displayName} (${it.propertyName})" }
            // The picked index is looked up in the same list the labels came from; with no sensor
            // type, selectProperty gets null.
            actionCallback = { _, index -> selectProperty(viewModel.sensorType?.sensorPropertyConfigs?.get(index)) }
        }
        binding.operatorSelection.apply {
            title = getString(R.string.alarm_configuration_detail_configurations_entry_operator_title)
            selectionEntries = AlarmConfigOperator.getOperatorStringList()
            // An operator chosen earlier, kept as its display string, wins over the
            // configuration's own operator.
            selectedEntry = viewModel.operatorOverride ?: AlarmConfigOperator.getStringForOperator(configuration.operator)
            // The same handler class serves the notification type entry, with 0 here and 1 there;
            // the cast's parameter types are not checked at runtime, hence the @Suppress on this
            // function.
            actionCallback = OperatorSelectedLambda(0, this@AlarmConfigDetailConfigurationFragment, null) as (String, Int) -> Unit
        }
        binding.multiValueSelection.apply {
            title = getString(R.string.alarm_configuration_detail_configurations_entry_value_title)
            propertyType = viewModel.sensorProperty?.propertyType
            selectedEntry = viewModel.value ?: viewModel.doubleValue ?: viewModel.booleanValue
            actionCallback = PropertyValueChangedHandler(this@AlarmConfigDetailConfigurationFragment, configuration)
        }
        binding.typeSelection.apply {
            title = getString(R.string.alarm_configuration_detail_configurations_entry_notification_type_title)
            selectionEntries = AlarmConfigType.getAlarmTypeStringList()
            selectedEntry = viewModel.typeOverride ?: AlarmConfigType.getStringForAlarmType(configuration.type)
            actionCallback = OperatorSelectedLambda(1, this@AlarmConfigDetailConfigurationFragment, null) as (String, Int) -> Unit
        }
        binding.iconSelection.title = getString(R.string.alarm_configuration_detail_configurations_entry_symbol_title)
        binding.colorSelection.apply {
            setEntryTitleRes(R.string.alarm_configuration_detail_configurations_entry_background_color_title)
            // The current colour prefers the view model's override; the palette is a fixed list of
            // fourteen "#RRGGBB" strings.
            entry = AlarmConfigGenericEntryView.Entry.ColorEntry(
                title = getString(R.string.alarm_configuration_detail_configurations_entry_background_color_title),
                currentColor = viewModel.iconBackgroundColorOverride ?: configuration.iconBackgroundColor,
                selectionColorList = listOf(
                    "#DC52F2", "#B27CF8", "#7F8DF6", "#1AABE9", "#3CB4CE", "#1BD3DF", "#33D4A4",
                    "#5BD960", "#A8DE0D", "#FFC90A", "#FFA337", "#FB5F57", "#EA5280", "#AAAAAA"
                ),
                actionCallback = BackgroundColorSelectedHandler(this@AlarmConfigDetailConfigurationFragment)
            )
        }
        binding.buttonSaveChanges.isEnabled = viewModel.isFormValid()
    }

    /**
     * A new property invalidates the value, whose kind follows the property's type.
     */
    private fun selectProperty(property: SensorPropertyConfiguration?) {
        // A null property, as when no sensor type is set, changes only the button state.
        if (property != null) {
            log.debug { "New sensor property selected, id: ${property.id}" }
            viewModel.sensorProperty = property
            // All three slots are cleared because the old value may not suit the new property's
            // type; once they are empty, the next configuration emission refills one slot from the
            // stored value.
            viewModel.value = null
            viewModel.doubleValue = null
            viewModel.booleanValue = null
            // The entry switches to the new property's type and drops its shown value, to match
            // the cleared slots.
            binding.multiValueSelection.propertyType = property.propertyType
            binding.multiValueSelection.selectedEntry = null
        }
        binding.buttonSaveChanges.isEnabled = viewModel.isFormValid()
    }
}
