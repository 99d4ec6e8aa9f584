package unnamed

/**
 * The request parameters of the 3D-weight warnings: a filter of several ids arrives as one
 * comma-separated text and is sent as a list.
 */
object ParamUtils {
    @JvmStatic
    fun parseIds(ids: String): List<String> = ids.split(",").map { it.trim() }.filter { it.isNotEmpty() }
}
