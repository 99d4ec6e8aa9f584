/*
 * Collector that discards every value, so collecting only drives the flow.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class NoOpFlowCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
