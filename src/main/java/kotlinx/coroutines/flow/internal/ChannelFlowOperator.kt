package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Abstract flow implementation that transforms upstream flow using buffered channel.
 */
internal abstract class ChannelFlowOperator<S, T>(
    @JvmField val a: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    /**
     * Collects upstream a into collector; used directly on the fast paths and through
     * SendingCollector otherwise.
     */
    abstract suspend fun d(collector: FlowCollector<T>)

    override suspend fun collect(collector: FlowCollector<T>) {
        // Fast path when upstream flow is not intercepted at all (-3: optional channel capacity)
        if (capacity == -3) {
            val collectContext = coroutineContext
            val newContext = collectContext + context
            // Context unchanged: collect in place with no channel.
            if (newContext == collectContext)
                return d(collector)
            // if the context is different, but dispatchers are the same
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor])
                return withContextUndispatched(newContext, block = { d(it) },
                    value = collector.withUndispatchedContextCollector(collectContext))
        }
        // Otherwise upstream runs in a producer coroutine feeding a buffered channel.
        super.collect(collector)
    }

    /**
     * The actual upstream collection: collects through [d]
     * into the channel of the producer [scope].
     */
    public override suspend fun b(scope: ProducerScope<T>) =
        d(SendingCollector(scope))

    override fun toString(): String = "$a -> ${super.toString()}"
}
