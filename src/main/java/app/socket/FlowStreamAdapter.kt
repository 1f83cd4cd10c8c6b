/*
 * Lets Scarlet service methods return a Kotlin Flow. Each Scarlet Stream becomes a callbackFlow
 * that starts the stream when collected and forwards its values, its completion and its errors.
 */
package app.socket

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import com.tinder.scarlet.Stream
import com.tinder.scarlet.StreamAdapter
import com.tinder.scarlet.utils.getRawType
import java.lang.reflect.Type

class FlowStreamAdapter<T : Any> : StreamAdapter<T, Any> {

    /**
     * callbackFlow is cold: the stream starts only when the Flow is collected, and each new
     * collection starts it again.
     */
    override fun adapt(stream: Stream<T>) : Flow<T> = callbackFlow {
        stream.start(object : Stream.Observer<T> {
            override fun onNext(data: T) {
                // Values arriving after the channel is closed are dropped. trySend also drops a
                // value rather than suspending when the buffer is full.
                if (!isClosedForSend) {
                    trySend(data)
                }
            }

            override fun onComplete() {
                close()
            }

            override fun onError(fail: Throwable) {
                // Closing with the Throwable makes the collector receive it as an exception.
                close(fail)
            }
        })
        // Suspends until the channel is closed by onComplete, onError or cancellation of the
        // collector. The empty block does nothing on close.
        awaitClose {}
    }

    object FlowConverterFactory : StreamAdapter.Factory {
        override fun create(type: Type): StreamAdapter<Any, Any> {
            when {
                // Only the raw type is compared, so Flow<T> of any T is accepted. Any other type
                // makes create throw IllegalArgumentException.
                Flow::class.java == type.getRawType() -> {
                    return FlowStreamAdapter()
                }
                else -> {
                    throw IllegalArgumentException()
                }
            }
        }
    }
}
