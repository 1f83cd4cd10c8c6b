/*
 * Holds the sensor-group screen's shared state: the repository and auth session, LiveData for
 * socket events, the back callback, and a one-shot tab navigation signal that ListTabObserver
 * consumes.
 */
package app.sensorgroup.ui

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.auth.AuthSession
import app.repository.SensorRepository
import app.socket.SocketClient
import de.dalsavel.shared.model.socket.SocketMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class SensorGroupViewModel(
    _sensorRepository: SensorRepository,
    _authenticationService: AuthSession,
    val socketClient: SocketClient
) : ViewModel() {

    val sensorRepository: SensorRepository = _sensorRepository
    val authService: AuthSession = _authenticationService

    val refreshUi: MutableLiveData<Any> = MutableLiveData()

    /** The socket's messages; MainActivity writes them for the whole activity, the tabs read them. */
    val notificationEvents = MutableLiveData<SocketMessage.NotificationsSocketMessageObject>()
    val sensorGroupEvents = MutableLiveData<SocketMessage.SensorGroupNodeSocketMessageObject>()

    /**
     * Created by the first view of the sensor-group screen and reused by later ones.
     */
    var backCallback: OnBackPressedCallback? = null

    /**
     * The flow keeps no replay, so a value emitted while navigationFlow has no active observer is
     * dropped and is not delivered later.
     */
    private val navigationChannel = MutableSharedFlow<String>()
    val navigationFlow = navigationChannel.asLiveData()

    fun navigateTabToList() {
        // A separate coroutine lets this non-suspending method trigger the suspending emit.
        CoroutineScope(Dispatchers.Default).launch {
            navigationChannel.emit("list")
        }
    }


    /**
     * Exposes the repository's selected-node flow as LiveData, which collects only while it has an
     * active observer.
     */
    val selectedGroup = sensorRepository.selectedSensorGroupNodeFlow.asLiveData()


}
