/*
 * Wraps Main dispatcher creation so that, while debugEnabled is true, a failing factory yields a
 * MainDispatcherError instead of throwing. isMissingDispatcher then detects that result through
 * its immediate dispatcher. With debugEnabled false, the original cause is rethrown, or
 * throwMissingDispatcher raises an IllegalStateException when there is no cause.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.internal.MainDispatcherFactory

private val debugEnabled = true

/**
 * The hint reaches only the MainDispatcherError; both rethrow paths drop it.
 */
private fun missingDispatcherError(cause: Throwable? = null, errorHint: String? = null): MainDispatcherError {
    if (debugEnabled) {
        return MainDispatcherError(cause, errorHint)
    } else if (cause != null) {
        throw cause
    } else {
        throwMissingDispatcher()
    }
}

@InternalCoroutinesApi
fun MainDispatcherFactory.createMainDispatcher(factories: List<MainDispatcherFactory>): MainCoroutineDispatcher =
    try {
        createDispatcher(factories)
    } catch (cause: Throwable) {
        missingDispatcherError(cause, hintOnError())
    }

@InternalCoroutinesApi
public val MainCoroutineDispatcher.isMissingDispatcher: Boolean get() = immediate is MainDispatcherError

internal fun throwMissingDispatcher(): Nothing {
    throw IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'")
}
