/*
 * Holds the sensor group tree and the selected node, and exposes API calls as cold flows. The
 * calls shown here emit Loading and then the converted result. Tree updates and id-based
 * selections are launched on one single-threaded dispatcher, so they never run on two threads at
 * once. Each new root is emitted on a replayed channel and the selection is then remapped onto it.
 * Setting the selection emits it on its own replayed channel.
 */
package app.repository

import app.citylink.api.CityLinkApiBuilder
import app.result.UiState
import app.result.toUiState
import app.sensorgroup.ui.SensorGroupUtils
import de.dalsavel.api.requests.SensorMeasurementsRequestBody
import de.dalsavel.api.requests.SensorPairBody
import de.dalsavel.shared.model.sensor.Sensor
import de.dalsavel.shared.model.sensor.SensorTypeConfiguration
import de.dalsavel.shared.model.sensor.group.SensorGroupNode
import de.dalsavel.shared.model.sensor.notification.Notification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.util.concurrent.Executors

class SensorRepository(
    _cityLinkApiService: CityLinkApiBuilder,
) {

    /**
     * The request classes in this package call createApi on this.
     */
    @PublishedApi
    internal val apiService: CityLinkApiBuilder = _cityLinkApiService

    /** Tree updates and selections run one after the other, so neither overwrites the other. */
    private val treeDispatcher =
        Executors.newSingleThreadExecutor { Thread(it, "sensor-tree").apply { isDaemon = true } }.asCoroutineDispatcher()

    /**
     * Setting this does not emit anything by itself; RootSensorGroupNodeLoader publishes it after
     * updateSensorGroupNodeInTree assigns it.
     */
    var rootSensorGroupNode: SensorGroupNode? = null
    var selectedSensorGroupNode: SensorGroupNode? = null
        set(value) {
            field = value
            // Emits on a new coroutine of the one tree thread, so it never blocks the caller and
            // the sets are sent in order. The field is read when the coroutine runs, so quick
            // successive sets may each send the latest value.
            CoroutineScope(treeDispatcher).launch {
                selectedSensorGroupNodeChannel.emit(selectedSensorGroupNode)
            }
        }

    /**
     * replay = 1 lets a collector that subscribes later still receive the latest root at once.
     */
    @PublishedApi
    internal val rootSensorGroupNodeChannel =
        MutableSharedFlow<SensorGroupNode?>(replay = 1)
    val rootSensorGroupNodeFlow: Flow<SensorGroupNode?> = rootSensorGroupNodeChannel

    /**
     * Also replays one value; in this class only the selection setter emits to it.
     */
    @PublishedApi
    internal val selectedSensorGroupNodeChannel =
        MutableSharedFlow<SensorGroupNode?>(replay = 1)
    val selectedSensorGroupNodeFlow: Flow<SensorGroupNode?> = selectedSensorGroupNodeChannel


    /**
     * Each collection emits Loading and requests the type configurations again.
     */
    fun getAllSensorTypes(): Flow<UiState<List<SensorTypeConfiguration>>> = flow {
        emit(UiState.Loading())
        emit(apiService.createApi().getSensorTypeConfigurations().toUiState())
    }

    fun getSensorList(): Flow<UiState<List<Sensor>>> = flow {
        emit(UiState.Loading())
        emit(apiService.createApi().getSensors().toUiState())
    }

    fun getUnpairedSensors(): Flow<UiState<List<Sensor>>> = flow {
        emit(UiState.Loading())
        emit(apiService.createApi().getUnpairedSensors().toUiState())
    }

    /**
     * Each of these runs a request object against the flow's own collector, so the request is
     * repeated on every collection.
     */
    fun fetchSensorDetail(eui: String) = flow<UiState<Sensor>> { FetchSensorDetailSuspend(this@SensorRepository, eui).invoke(this) }

    fun fetchSensorNotifications(sensorId: Long) =
        flow<UiState<List<Notification>>> { FetchSensorNotificationsSuspend(this@SensorRepository, sensorId).invoke(this) }

    fun fetchSensorMeasurements(sensorId: Long, body: SensorMeasurementsRequestBody) =
        flow<UiState<*>> { SensorMeasurementsFetcher(this@SensorRepository, sensorId, body)(this) }

    fun pairSensor(body: SensorPairBody) = flow<UiState<*>> { SensorPairRequest(this@SensorRepository, body)(this) }

    fun unpairSensor(sensorId: Long) = flow<UiState<*>> { SensorUnpairRequest(this@SensorRepository, sensorId)(this) }

    /**
     * A tree from the socket becomes the root: it is published again and the current selection is
     * mapped onto it.
     */
    fun updateSensorGroupNodeInTree(sensorGroupNode: SensorGroupNode) {
        // Assigning, publishing and resolving run in this order inside one coroutine, so the
        // resolver reads the root just set.
        CoroutineScope(treeDispatcher).launch {
            rootSensorGroupNode = sensorGroupNode
            RootSensorGroupNodeLoader(this@SensorRepository)()
            SelectedSensorGroupNodeResolver(this@SensorRepository)()
        }
    }

    fun setSelectSensorGroupNodeById(selectedNodeId: Int) {
        // This runs on the tree thread like tree updates, so the lookup never overlaps a root
        // assignment on another thread.
        CoroutineScope(treeDispatcher).launch {
            // Without a root node the selection is left untouched
            val rootSensorGroupNode = rootSensorGroupNode ?: return@launch
            // An id of -1 selects the root node
            val node: SensorGroupNode? =
                if (rootSensorGroupNode.id == selectedNodeId || selectedNodeId == -1) {
                    // Example: with root id 5, a selectedNodeId of 5 or -1 selects the root.
                    rootSensorGroupNode
                } else {
                    var node: SensorGroupNode? = null
                    // Only direct children are compared by id here. Deeper levels are searched
                    // with SensorGroupUtils.findNodeById under each child that has children, and
                    // the first match wins.
                    for (child in rootSensorGroupNode.children.orEmpty()) {
                        if (child.id == selectedNodeId) {
                            node = child
                            break
                        } else if (!child.children.isNullOrEmpty()) {
                            val foundNode =
                                SensorGroupUtils.findNodeById(selectedNodeId, child)
                            if (foundNode != null) {
                                node = foundNode
                                break
                            }
                        }
                    }
                    // Null when nothing matches, which clears the selection.
                    node
                }
            // This goes through the setter, so the selection is emitted even when it is unchanged.
            selectedSensorGroupNode = node
        }
    }
}
