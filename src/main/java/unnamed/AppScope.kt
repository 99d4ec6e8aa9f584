package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The app-wide coroutine scope, for work that outlives a screen (uploads, lookups). One failing
 * job does not cancel the others. It goes by three names: scope, instance and global.
 */
object AppScope {
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @JvmField
    val instance = scope

    @JvmField
    val global = scope
}
