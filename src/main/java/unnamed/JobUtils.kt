package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

/**
 * Creates a [CompletableJob] with the given [parent].
 */
public fun createJob(parent: Job? = null): CompletableJob = Job(parent)

/**
 * Cancels [Job] within this context, if there is one.
 */
public fun CoroutineContext.cancel(cause: CancellationException? = null) {
    // If the context has no Job, this does nothing.
    this[Job]?.cancel(cause)
}

/**
 * Registers [handle] to dispose on completion of this job.
 */
public fun Job.disposeOnCompletion(handle: DisposableHandle): DisposableHandle =
    invokeOnCompletion { handle.dispose() }

/** Checks if the [Job] within this context is still [active][Job.isActive] and throws [Job.getCancellationException] if not. */
public fun CoroutineContext.ensureActiveJob() {
    // A context without a Job never throws here.
    this[Job]?.ensureJobActive()
}

/** Checks if this [Job] is still [active][Job.isActive] and throws [Job.getCancellationException] if not. */
@OptIn(InternalCoroutinesApi::class)
public fun Job.ensureJobActive() {
    // This checks isActive, so it throws for a job that completed normally as well as for a
    // cancelled one.
    if (!isActive) throw getCancellationException()
}

/**
 * Returns the [Job] from this context, or throws [IllegalStateException] if the context does not have `Job` in it.
 */
public val CoroutineContext.job: Job
    get() = this[Job] ?: error("Current context doesn't contain Job in it: $this")
