package unnamed

/**
 * The request parameters of the 3D-weight warnings: a filter of several ids arrives as one
 * comma-separated text and is sent as a list.
 */
object ParamUtils {
    @JvmStatic
    fun parseIds(ids: String): List<String> = ids.split(",").map { it.trim() }.filter { it.isNotEmpty() }

    /** The place filter of a warning request: a null id filter is left out rather than sent empty; "dt" is always sent. */
    fun placeParams(regionIds: String?, areaIds: String?, fieldIds: String?, date: String): HashMap<String, Any> {
        val params: HashMap<String, Any> = HashMap()
        if (regionIds != null) {
            params["regionIds"] = parseIds(regionIds)
        }
        if (areaIds != null) {
            params["areaIds"] = parseIds(areaIds)
        }
        if (fieldIds != null) {
            params["fieldIds"] = parseIds(fieldIds)
        }
        params["dt"] = date
        return params
    }
}
