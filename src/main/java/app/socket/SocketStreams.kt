package app.socket

import de.dalsavel.shared.model.socket.SocketMessage
import kotlinx.coroutines.flow.Flow
import z.f.e.m
import app.annotations.a

/**
 * SocketClient requires this to be an interface that extends no other interface. Each method needs
 * exactly one service method annotation.
 */
interface SocketStreams {

    @a
    fun sessionEvents(): Flow<m.a>

    @a
    fun sensorGroupNodes(): Flow<SocketMessage.SensorGroupNodeSocketMessageObject>

    @a
    fun messages(): Flow<String>

    @a
    fun notifications(): Flow<SocketMessage.NotificationsSocketMessageObject>
}
