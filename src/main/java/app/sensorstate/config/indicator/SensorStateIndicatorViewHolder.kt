/*
 * Holds the generated binding for one indicator configuration row, with its root view as the item.
 */
package app.sensorstate.config.indicator

import androidx.recyclerview.widget.RecyclerView
import de.dalsavel.databinding.ViewholderSensorStateIndicatorConfigBinding

class SensorStateIndicatorViewHolder(_binding: ViewholderSensorStateIndicatorConfigBinding) :
    RecyclerView.ViewHolder(_binding.root) {
    val binding: ViewholderSensorStateIndicatorConfigBinding = _binding
}
