/*
 * Lets the list adapter match rows by title and redraw a row only when the configurations differ
 * by equals; two configurations that share a title count as the same row.
 */
package app.sensorstate.config

import androidx.recyclerview.widget.DiffUtil

import de.dalsavel.shared.model.sensorstateconfiguration.SensorStateIndicatorConfiguration

class SensorStateConfigDiffCallback : DiffUtil.ItemCallback<SensorStateIndicatorConfiguration>() {

    override fun areItemsTheSame(oldItem: SensorStateIndicatorConfiguration, newItem: SensorStateIndicatorConfiguration): Boolean {
        return oldItem.title == newItem.title
    }

    override fun areContentsTheSame(oldItem: SensorStateIndicatorConfiguration, newItem: SensorStateIndicatorConfiguration): Boolean {
        return oldItem == newItem
    }
}
