/*
 * Turns the repository's selected group node, or its root node when none is selected, into the
 * flat ListItem list the adapter shows. Both repository flows feed items through
 * ListRefreshCallback. The callback ignores the emitted node and rebuilds the whole list from the
 * repository's current properties.
 */
package app.sensorgroup.list

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.repository.SensorRepository
import de.dalsavel.shared.model.sensor.group.SensorGroupNode
import de.dalsavel.swms.R

class SensorGroupListViewModel(val sensorRepository: SensorRepository) : ViewModel() {

    val items = MediatorLiveData<List<ListItem>>()

    init {
        // Both sources are collected only while items has an active observer.
        items.addSource(
            sensorRepository.rootSensorGroupNodeFlow.asLiveData(),
            ListRefreshCallback(0, items, this)
        )
        items.addSource(
            sensorRepository.selectedSensorGroupNodeFlow
                .asLiveData(),
            ListRefreshCallback(1, items, this)
        )
    }

    /**
     * For a node with two children and no sensors, the result is: nodes header, two node rows,
     * sensors header, empty row. The sensors header is always present; the nodes header appears
     * only when there are children.
     */
    fun buildItems(): List<ListItem> {
        val currentNode = sensorRepository.selectedSensorGroupNode ?: sensorRepository.rootSensorGroupNode
        return mutableListOf<ListItem>().apply {
            if (currentNode == null) {
                add(ListItem.SectionItem(R.string.sensorgroup_list_section_sensors))
                add(ListItem.EmptyItem(R.string.sensorgroup_no_sensors_in_node_title))
            } else {
                // Add "Nodes" section header if needed
                if (currentNode.children.isNotEmpty()) {
                    add(ListItem.SectionItem(R.string.sensorgroup_segmented_button_nodes))
                }

                currentNode.children.forEach { node ->
                    add(ListItem.NodeItem(node))
                }

                add(ListItem.SectionItem(R.string.sensorgroup_list_section_sensors))
                if (currentNode.sensors.isNullOrEmpty()) {
                    add(ListItem.EmptyItem(R.string.sensorgroup_no_sensors_in_node_title))
                } else {
                    currentNode.sensors.forEach { sensor ->
                        add(ListItem.SensorItem(sensor = sensor))
                    }
                }
            }
        }
    }

    private class ListRefreshCallback(
        private val index: Int,
        private val items: MediatorLiveData<List<ListItem>>,
        private val viewModel: SensorGroupListViewModel
    ) : Observer<SensorGroupNode?> {
        override fun onChanged(value: SensorGroupNode?) {
            when(index) {
                0, 1 -> {
                    // postValue may be called from any thread; if several posts arrive before the
                    // main thread runs, only the last list is delivered.
                    items.postValue(viewModel.buildItems())
                }
            }
        }
    }
}
