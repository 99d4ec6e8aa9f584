package unnamed

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Sealed, so subclasses must share this package and module. The class combines dispatching with
 * Delay.
 */
@OptIn(InternalCoroutinesApi::class)
sealed class DelayDispatcher : MainCoroutineDispatcher(), Delay
