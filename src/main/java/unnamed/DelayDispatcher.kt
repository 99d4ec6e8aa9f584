package unnamed

import kotlinx.coroutines.Delay

/**
 * Sealed, so subclasses must share this package and module. The class combines dispatching with
 * Delay.
 */
sealed class DelayDispatcher : CoroutineDispatcher2(), Delay
