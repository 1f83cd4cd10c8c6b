/*
 * Shows one alarm-configuration row whose value appears as text, a number or a checkbox depending
 * on the property type, and lets the user edit it. The type setter only switches which value view
 * is visible. Assigning selectedEntry fills the matching view and then rewires the row's tap or
 * toggle handling for the current type, so the type has to be set before the entry. Edits flow
 * from a dialog or the checkbox back into selectedEntry and out through actionCallback.
 */
package de.dalsavel.components.settings.alarmconfiguration.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.feedback.actions.UpdateSensorNameDialog
import de.dalsavel.databinding.ViewAlarmConfigurationMultiValueBinding
import de.dalsavel.shared.model.sensor.SensorPropertyConfiguration.PropertyType

class AlarmConfigEntryMultiValueView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding : ViewAlarmConfigurationMultiValueBinding

    /**
     * These hold the last text and number shown, so the edit dialog can be prefilled; the checkbox
     * state lives only in the view.
     */
    private var nominalValue : String? = null
    private var numericValue : Double? = null

    var propertyType : PropertyType? = null
        @JvmName("assignPropertyType") set(value) {
            field = value
            // Null, or any type other than BOOLEAN and NUMERIC, falls to the text view.
            when (value) {
                PropertyType.BOOLEAN -> {
                    binding.configurationNominalValue.visibility = View.GONE
                    binding.configurationNumericValue.visibility = View.GONE
                    binding.configurationBooleanValue.visibility = View.VISIBLE
                }
                PropertyType.NUMERIC -> {
                    binding.configurationNominalValue.visibility = View.GONE
                    binding.configurationNumericValue.visibility = View.VISIBLE
                    binding.configurationBooleanValue.visibility = View.GONE
                }
                else -> {
                    binding.configurationNominalValue.visibility = View.VISIBLE
                    binding.configurationNumericValue.visibility = View.GONE
                    binding.configurationBooleanValue.visibility = View.GONE
                }
            }
        }

    var title : String? = null
        @JvmName("assignTitle") set(value) {
            field = value
            binding.configurationTitle.text = value
        }

    var selectedEntry:Any? = null
        @JvmName("assignSelectedEntry") set(value) {
            field = value
            // All three views are cleared first so that a value of another type left from before
            // does not stay visible.
            setSelectedEntryNominal(null)
            setSelectedEntryBoolean(null)
            setSelectedEntryNumeric(null)

            // The branch is chosen by runtime type: an Int such as 5 matches no branch, so every
            // value view stays empty.
            when(value) {
                is Boolean -> setSelectedEntryBoolean(value)
                is String -> setSelectedEntryNominal(value)
                is Double -> setSelectedEntryNumeric(value)
            }

            // Listeners are only rebuilt here, so changing propertyType alone keeps the old tap
            // behaviour until the next entry is assigned.
            setupValueViewInteraction(propertyType)
        }

    /**
     * Receives the entered text, the checkbox state (either may be null) and the type; numeric
     * input also arrives as raw text in the first parameter.
     */
    @set:JvmName("assignActionCallback") var actionCallback : ((nominal : String?,boolean : Boolean?, propertyType: PropertyType?) -> Unit)? = null

    init {
        binding = ViewAlarmConfigurationMultiValueBinding.inflate(LayoutInflater.from(context), this, true)
        // This runs through the setter after inflation, because the initializer above stores null
        // without running the setter, so a fresh row starts with only the text view visible.
        propertyType = null
    }

    // The screens set these entries through Java-style setters.
    fun setPropertyType(type: PropertyType?) { propertyType = type }
    fun setTitle(title: String?) { this.title = title }
    fun setSelectedEntry(entry: Any?) { selectedEntry = entry }
    fun setActionCallback(callback: ((String?, Boolean?, PropertyType?) -> Unit)?) { actionCallback = callback }

    /**
     * Both description helpers only reveal their view; nothing here hides it again.
     */
    fun setDescriptionImage(@DrawableRes drawableRes : Int) {
        binding.configurationSymbole.setImageResource(drawableRes)
        binding.configurationSymbole.visibility = View.VISIBLE
    }

    fun setValueDescription(description : String) {
        binding.configurationDescription.text = description
        binding.configurationDescription.visibility = View.VISIBLE
    }

    private fun setSelectedEntryNominal(value : String?) {
        nominalValue = value
        binding.configurationNominalValue.text = value ?: ""
    }

    private fun setSelectedEntryBoolean(value : Boolean?) {
        binding.configurationBooleanValue.isChecked = value ?: false
    }

    private fun setSelectedEntryNumeric(value : Double?) {
        numericValue = value
        if (value != null) {
            binding.configurationNumericValue.text = value.toString()
        } else {
            binding.configurationNumericValue.text = ""
        }
    }

    private fun setupValueViewInteraction(propertyType: PropertyType?) {
        when (propertyType) {
            PropertyType.BOOLEAN -> {
                // A row tap would still open the text dialog of an earlier type.
                binding.root.setOnClickListener(null)
                binding.configurationBooleanValue.setOnCheckedChangeListener { _, isChecked ->
                    selectedEntry = isChecked
                    actionCallback?.invoke(null,isChecked,propertyType)
                }
            }
            PropertyType.NUMERIC -> {
                // Captured when the listener is built, so 3.5 becomes "3.5"; it is refreshed only
                // when the next entry assignment rebuilds the listener.
                val initialValue = if (numericValue != null) numericValue.toString() else ""
                binding.root.setOnClickListener {
                    UpdateSensorNameDialog(true,title+ " eingeben", context , initialValue,object: UpdateSensorNameDialog.NameUpdateCallback {
                        override fun onNameSubmitted(name: String?) {
                            // Text that does not parse, such as "abc", leaves the numeric view
                            // empty while the callback still gets the raw text.
                            selectedEntry = name?.toDoubleOrNull()
                            actionCallback?.invoke(name,null,propertyType)
                        }

                    })
                }
            }
            else -> {
                binding.root.setOnClickListener {
                    UpdateSensorNameDialog(false,title+ " eingeben", context , nominalValue ?: "",object: UpdateSensorNameDialog.NameUpdateCallback {
                        override fun onNameSubmitted(name: String?) {
                            selectedEntry = name
                            actionCallback?.invoke(name,null,propertyType)
                        }

                    })
                }
            }
        }

    }
}
