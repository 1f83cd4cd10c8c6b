/*
 * Holds the map screen's state. It follows the repository's selected group node and publishes that
 * node together with a marker for each sensor with a coordinate in its subtree. The map, fragment,
 * touch position, loaded flag and marker model fields are only stored here, for other code to read
 * and write.
 */
package app.sensors.map

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.SensorRepository
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import de.dalsavel.shared.model.MapMarkerItem
import de.dalsavel.shared.model.map.MarkerAndMarkerModel
import de.dalsavel.shared.model.sensor.group.SensorGroupNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SensorGroupMapViewModel(val sensorRepository: SensorRepository) : ViewModel() {

    val markers = MutableLiveData<List<MapMarkerItem>>()

    val selectedNode = MutableLiveData<SensorGroupNode?>()
    val markerModels = HashMap<String, MarkerAndMarkerModel>()

    var mapFragment: SupportMapFragment? = null
    var googleMap: GoogleMap? = null
    var touchPosition: LatLng? = null

    var loaded = false

    init {
        // Main.immediate lets the collector assign LiveData values directly, which must happen on
        // the main thread. The job ends when viewModelScope is cancelled.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            sensorRepository.selectedSensorGroupNodeFlow
                .collect { node ->
                    selectedNode.value = node
                    // When no node is selected, an empty list is published rather than null.
                    markers.value = node?.let { collectMarkers(it) } ?: emptyList()
                }
        }
    }


    fun collectMarkers(node: SensorGroupNode): List<MapMarkerItem> {
        val collector = SensorCollector(ArrayList())
        val result = collector(node)
        // result still refers to the filled list; only the collector's field is replaced.
        collector.result = emptyList<MapMarkerItem>().toMutableList()
        return result
    }

    // Recursively collects a marker item for every sensor with a coordinate below the given node
    private class SensorCollector(
        var result: MutableList<MapMarkerItem>
    ) : Function1<SensorGroupNode, List<MapMarkerItem>> {
        override fun invoke(node: SensorGroupNode): List<MapMarkerItem> {
            // The starting node's own sensors are included. For example, sensor A with a
            // coordinate and B without, plus a child holding C with a coordinate, gives [A, C].
            node.sensors.forEach { sensor ->
                sensor.coordinate?.let {
                    result.add(MapMarkerItem.MapMarkerSensorItem(sensor))
                }
            }
            node.children.forEach { child -> invoke(child) }
            return result
        }
    }
}
