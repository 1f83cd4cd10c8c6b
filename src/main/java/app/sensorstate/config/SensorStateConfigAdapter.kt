/*
 * Shows sensor state indicator configurations as a list of rows, each with a title, the sensor
 * type and property names, and two chips for the red and green conditions. The list adapter diffs
 * each new list through SensorStateConfigDiffCallback, creates a single row type and binds each
 * item in place. A click on a row hands its configuration to the callback passed in at
 * construction.
 */
package app.sensorstate.config

import android.widget.LinearLayout

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.alarmconfig.views.TagChipView
import app.sensorstate.config.indicator.ConfigurationClickListener
import app.sensorstate.config.indicator.SensorStateIndicatorViewHolder

import de.dalsavel.databinding.ViewholderSensorStateIndicatorConfigBinding
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfigOperator
import de.dalsavel.shared.model.sensorstateconfiguration.SensorStateIndicatorConfiguration
import de.dalsavel.swms.R

class SensorStateConfigAdapter(
        private val onConfigurationClickedCallback: (SensorStateIndicatorConfiguration) -> Unit
) : ListAdapter<SensorStateIndicatorConfiguration, RecyclerView.ViewHolder>(SensorStateConfigDiffCallback()) {

    /**
     * Creates a new [SensorStateIndicatorViewHolder] by inflating the corresponding xml
     * viewholder and then wrapping the resulting view with a new [SensorStateIndicatorViewHolder].
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only one view type exists, so viewType is ignored; attachToRoot is false because the
        // RecyclerView adds the row itself.
        return SensorStateIndicatorViewHolder(ViewholderSensorStateIndicatorConfigBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.viewholder_sensor_state_indicator_config, parent, false)))
    }

    /**
     * Binds an indicator configuration to the [SensorStateIndicatorViewHolder].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        val viewHolder = holder as SensorStateIndicatorViewHolder
        val configuration = getItem(position)
        viewHolder.binding.apply {
            sensorStateConfigTitle.text = configuration.title
            // A recycled row still holds the chips of the configuration it showed before.
            sensorStateConfigTagChipsLayout.removeAllViews()
            // A missing type or property configuration sets null text, which leaves that field
            // empty.
            sensorStateConfigDisplayName.text = configuration.sensorTypeConfig?.displayName
            sensorStatePropertyDisplayName.text = configuration.sensorPropertyConfig?.displayName

            val redTagView = TagChipView(this.root.context)
            val marginParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            marginParams.setMargins(5, 0, 5, 0)
            redTagView.layoutParams = marginParams
            redTagView.setChipBackgroundColor(R.color.color_traffic_light_red)
            // The red chip reads operator, then threshold: if the operator maps to ">" and red is
            // 30.0, the title becomes "> 30.0".
            redTagView.setTitle(AlarmConfigOperator.getStringForOperator(configuration.operator) + " " + configuration.red.toString())
            sensorStateConfigTagChipsLayout.addView(redTagView)

            // both chips share the same layout params
            val greenTagView = TagChipView(this.root.context)
            marginParams.setMargins(5, 0, 5, 0)
            greenTagView.layoutParams = marginParams
            // The green chip pairs the opposite operator string with the green value, for example
            // "<= 10" when the opposite operator string is "<=" and green is 10.
            greenTagView.setTitle(AlarmConfigOperator.getOppositeOperatorString(configuration.operator) + " " + configuration.green.toString())
            greenTagView.setChipBackgroundColor(R.color.positive)
            sensorStateConfigTagChipsLayout.addView(greenTagView)

            // A fresh listener is set on every bind, so a recycled row reports the configuration
            // it now shows rather than the one it showed before.
            root.setOnClickListener(ConfigurationClickListener(onConfigurationClickedCallback, configuration))
        }
    }

}
