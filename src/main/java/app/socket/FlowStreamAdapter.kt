package app.socket

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import z.f.e.k
import z.f.e.l
import java.lang.reflect.Type

class FlowStreamAdapter<T : Any> : l<T, Any> {

    override fun a(stream: k<T>) : Flow<T> = callbackFlow {
        stream.g(object : k.b<T> {
            override fun d(data: T) {
                // Values arriving after the channel is closed are dropped. offer also drops a
                // value rather than suspending when the buffer is full.
                if (!isClosedForSend) {
                    offer(data)
                }
            }

            override fun b() {
                close()
            }

            override fun a(fail: Throwable) {
                close(fail)
            }
        })
        // Keeps the flow open until a stream callback closes it or the collector cancels.
        awaitClose {}
    }

    object FlowConverterFactory : l.a {
        override fun a(type: Type): l<Any, *> {
            when {
                Flow::class.java == z.f.e.s.d.a(type) -> {
                    return FlowStreamAdapter()
                }
                else -> {
                    // Only Flow types are accepted.
                    throw IllegalArgumentException()
                }
            }
        }
    }
}
