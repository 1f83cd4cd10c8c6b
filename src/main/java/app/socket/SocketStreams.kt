/*
 * Scarlet service declaration that SocketClient turns into live streams. Each @Receive method
 * yields a Flow of incoming socket events or messages, decoded through the registered message
 * adapters.
 */
package app.socket

import de.dalsavel.shared.model.socket.SocketMessage
import kotlinx.coroutines.flow.Flow
import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.ws.Receive

interface SocketStreams {

    /**
     * Emits connection lifecycle events rather than message payloads.
     */
    @Receive
    fun sessionEvents(): Flow<WebSocket.Event>

    @Receive
    fun sensorGroupNodes(): Flow<SocketMessage.SensorGroupNodeSocketMessageObject>

    @Receive
    fun messages(): Flow<String>

    @Receive
    fun notifications(): Flow<SocketMessage.NotificationsSocketMessageObject>
}
