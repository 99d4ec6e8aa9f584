/*
 * Keeps a per-user local cache of mini app entries in two lists, one for the user's own apps and
 * one for recently used apps. Each list is backed by a disk cache that stores every bean under its
 * own key, plus a comma-joined id index under the key pullAppIds. The in-memory id lists mirror
 * that index: loadAppIds rebuilds them from disk, writeOne and removeOne update a list and rewrite
 * its index, and readAll walks a list to read and parse each bean. Every key is prefixed with
 * userId, and checkUserChanged reloads the lists when the current uid differs. The public write,
 * remove and clear entry points move work off the main thread, while the Sync and do methods run
 * on the calling thread.
 */
package unnamed

import com.alibaba.aether.api.Aether
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils
import com.alibaba.dingtalk.launcherbase.MainModuleInterface
import com.alibaba.doraemon.Doraemon
import com.alibaba.doraemon.cache.Cache
import com.alibaba.doraemon.utils.IOUtils
import com.alibaba.lightapp.runtime.pull.IMiniProgramProvider.DataType
import com.alibaba.lightapp.runtime.pull.IMiniProgramProvider.OnActionCallback
import java.util.concurrent.CopyOnWriteArrayList

class PullLocalHelper {

    // 我的应用缓存
    @JvmField
    val mineCache: Cache = Doraemon.getArtifact("PULLMINECACHE") as Cache
    // 最近使用缓存
    @JvmField
    val recentCache: Cache = Doraemon.getArtifact("PULLRECENTCACHE") as Cache
    // flush缓存
    @JvmField
    val flushCache: Cache = Doraemon.getArtifact("PULLFLUSHCACHE") as Cache

    // 我的应用缓存
    @JvmField
    val mineAppIds: CopyOnWriteArrayList<String> = CopyOnWriteArrayList()

    // 最近使用缓存
    @JvmField
    val recentAppIds: CopyOnWriteArrayList<String> = CopyOnWriteArrayList()

    /**
     * Prefix for every key built by buildKey. Only checkUserChanged refreshes it, so clearCache
     * and the flush_ methods use whatever uid was seen last.
     */
    @JvmField
    var userId: Long = MainModuleInterface.getInstance().getCurrentUid()

    /**
     * Set at the end of loadAppIds and cleared on a uid change. When the toggle is on, readAll
     * checks it and loads inline if the background load started in init has not finished.
     */
    @JvmField
    @Volatile
    var loaded = false // 数据已经加载了从userId变化开始

    /**
     * With the toggle on, the index is read on a new thread, so construction does not wait on
     * disk. Otherwise the lists are filled before the constructor returns.
     */
    init {
        mineCache.setCacheDir("pmcache")
        mineCache.setSdcardFactor(0.2f)

        recentCache.setCacheDir("prcache")
        recentCache.setSdcardFactor(0.2f)

        flushCache.setCacheDir("pfcache")
        flushCache.setSdcardFactor(0.2f)

        if (Toggles.isEnabled("ra_6030x_pull_int_opt_android")) {
            ActivityUtils.newThread("PullLocalHelper-initAppIds").start { loadAppIds() }
        } else {
            loadAppIds()
        }
    }

    /**
     * 检查是否用户变化
     */
    fun checkUserChanged() {
        // A new uid changes every key prefix, so loadAppIds clears the lists and refills them from
        // the new user's index.
        if (userId != MainModuleInterface.getInstance().getCurrentUid()) {
            userId = MainModuleInterface.getInstance().getCurrentUid()
            loaded = false
            loadAppIds()
        }
    }

    // 判断是否需要加载appIds
    fun needsLoad(): Boolean {
        // A list holding only the "0" placeholder that resetAppIds appends counts as unloaded, the
        // same as an empty list. The result is true if either list is in that state.
        if (mineAppIds.isEmpty() || recentAppIds.isEmpty()) {
            return true
        }
        if (mineAppIds.size == 1 && mineAppIds.contains("0")) {
            return true
        }

        if (recentAppIds.size == 1 && recentAppIds.contains("0")) {
            return true
        }

        return false
    }

    // 加载到内存
    @Synchronized
    fun loadAppIds() {
        // 从文件缓存中读取我的应用的appId
        mineAppIds.clear()
        // The index is a comma-joined id list stored under buildKey("pullAppIds"), for example
        // 42_pullAppIds_V1 for uid 42.
        val pin = mineCache.read(buildKey("pullAppIds"))
        IOUtils.inputStreamToString(pin?.cacheData).split(",").forEach {
            if (it.isNotEmpty()) {
                // Remove-then-add drops duplicates by moving an id to its last position, so an
                // index of a,b,a gives [b, a].
                mineAppIds.remove(it)
                mineAppIds.add(it)
            }
        }

        // 从文件缓存中读取最近使用的appId
        recentAppIds.clear()
        val rin = recentCache.read(buildKey("pullAppIds"))
        IOUtils.inputStreamToString(rin?.cacheData).split(",").forEach {
            if (it.isNotEmpty()) {
                recentAppIds.remove(it)
                recentAppIds.add(it)
            }
        }

        // Appends the placeholder after the ids read from disk. loaded becomes true only after
        // both lists and their placeholders are in place.
        resetAppIds()
        loaded = true
    }

    /**
     * Leaves exactly one "0" at the end of each list, removing any earlier copies first. writeOne
     * inserts at index 0, so the placeholder stays last.
     */
    fun resetAppIds() {
        while (mineAppIds.contains("0")) {
            mineAppIds.remove("0")
        }
        mineAppIds.add("0")

        while (recentAppIds.contains("0")) {
            recentAppIds.remove("0")
        }
        recentAppIds.add("0")
    }

    /**
     * 缓存中能找到任何一个AppId认为有缓存
     */
    fun isCacheEmpty(): Boolean {
        // True when both lists are empty or both hold only the placeholder. Any real id in either
        // list makes it false.
        if (mineAppIds.isNotEmpty() || recentAppIds.isNotEmpty()) {
            if (mineAppIds.size == 1 && mineAppIds.contains("0") &&
                recentAppIds.size == 1 && recentAppIds.contains("0")) {
                return true
            }
            return false
        }
        return true
    }

    /**
     * 根据appId判断缓存是否存在
     */
    fun containsAppId(appId: String, dataType: DataType): Boolean {
        // True only when the entry can be read and has() also reports the key. Types other than
        // MINE and RECENT answer false.
        checkUserChanged()
        val cacheKey = buildKey(appId)
        when (dataType) {
            DataType.MINE -> return (mineCache.read(cacheKey) != null && mineCache.has(cacheKey))
            DataType.RECENT -> return (recentCache.read(cacheKey) != null && recentCache.has(cacheKey))
            else -> return false
        }
    }

    /**
     * 读取缓存
     */
    @Throws(IllegalArgumentException::class)
    fun readAll(dataType: DataType): List<MiniAppBean> {
        checkUserChanged()

        // The lists are loaded inline here so they are filled before being iterated below.
        if (Toggles.isEnabled("ra_6030x_pull_int_opt_android") && !loaded) {
            loadAppIds()
        }

        val beans: MutableList<MiniAppBean> = ArrayList()
        when (dataType) {
            // Ids are walked in list order, which includes the placeholder "0". Entries that do
            // not parse, or that fail isValid, are skipped without error.
            DataType.MINE -> mineAppIds.forEach {
                val pin = mineCache.read(buildKey(it))
                val bean = MiniAppBean.parse(IOUtils.inputStreamToString(pin?.cacheData))
                if (bean != null && bean.isValid()) {
                    beans.add(bean)
                }
            }
            DataType.RECENT -> recentAppIds.forEach {
                val rin = recentCache.read(buildKey(it))
                val bean = MiniAppBean.parse(IOUtils.inputStreamToString(rin?.cacheData))
                if (bean != null && bean.isValid()) {
                    beans.add(bean)
                }
            }

            else -> throw IllegalArgumentException("PullLocalCache.readAll cache unknown dataType: $dataType")
        }
        return beans
    }

    /**
     * 写入cache
     */
    fun writeAllSync(dataType: DataType, dataList: List<MiniAppBean>, callback: OnActionCallback<Void>?) {
        // Reports success if at least one writeOne returned true, so an empty dataList or
        // all-invalid beans end in onError. An unsupported type calls onError and returns without
        // writing.
        var writeSucc = false;
        when (dataType) {
            DataType.MINE -> {
                // 倒序写入，每条插到最前，最终保持原列表顺序
                dataList.reversed().forEach {
                    // Trace for [A, B]: B is written first and put at index 0, then A, leaving [A,
                    // B, ...].
                    val writeRet = writeOne(it, DataType.MINE)
                    if (writeRet) {
                        writeSucc = true
                    }
                }
            }
            DataType.RECENT -> {
                dataList.reversed().forEach {
                    val writeRet = writeOne(it, DataType.RECENT)
                    if (writeRet) {
                        writeSucc = true
                    }
                }
            }
            else -> {
                Logger2.d("mini_pull", "PullLocalHelper", "unsupported type $dataType")
                callback?.onError("-1", "unsupported type $dataType")
                return
            }
        }

        if (writeSucc) {
            callback?.onSuccess(null)
        } else {
            callback?.onError("-1", "writeList fail")
        }
    }

    /**
     * 写一条数据
     */
    @Throws(IllegalArgumentException::class)
    fun writeOne(miniAppBean: MiniAppBean, dataType: DataType): Boolean {
        // Invalid beans are rejected before the list or the index is touched.
        if (!miniAppBean.isValid) {
            Logger2.d("mini_pull", "PullLocalHelper", "data is invalid = $miniAppBean")
            return false
        }

        val pullCacheData = miniAppBean.toString().toByteArray()
        when (dataType) {
            DataType.MINE -> {
                // Removing first keeps each id once and moves an existing id to the front.
                mineAppIds.remove(miniAppBean.appId)
                mineAppIds.add(0, miniAppBean.appId)
                // The index is rewritten on every call and its write result is ignored; only the
                // bean entry's write decides the return value. The joined text carries the
                // placeholder too, for example A,B,0.
                mineCache.write(buildKey("pullAppIds"), mineAppIds.joinToString(",").toByteArray(), null)
                return mineCache.write(buildKey(miniAppBean.appId), pullCacheData, null)
            }
            DataType.RECENT -> {
                recentAppIds.remove(miniAppBean.appId)
                recentAppIds.add(0, miniAppBean.appId)
                recentCache.write(buildKey("pullAppIds"), recentAppIds.joinToString(",").toByteArray(), null)
                return recentCache.write(buildKey(miniAppBean.appId), pullCacheData, null)
            }
            else -> {
                Logger2.d("mini_pull", "PullLocalHelper", "unsupported type $dataType")
                return false
            }
        }
    }

    fun removeAllSync(dataType: DataType, dataList: List<MiniAppBean>, callback: OnActionCallback<Void>?) {
        // Uses the same success rule as writeAllSync, but an unsupported type throws instead of
        // calling back. Because removal does not reorder the list, the reversed order leaves the
        // same final list.
        var removeSucc = false;
        when (dataType) {
            DataType.MINE -> {
                dataList.reversed().forEach {
                    val removeRet = removeOne(it, DataType.MINE)
                    if (removeRet) {
                        removeSucc = true
                    }
                }
            }
            DataType.RECENT -> {
                dataList.reversed().forEach {
                    val removeRet = removeOne(it, DataType.RECENT)
                    if (removeRet) {
                        removeSucc = true
                    }
                }
            }
            else -> {
                throw IllegalArgumentException("PullLocalCache.writeAll cache unknown dataType: $dataType")
            }
        }

        if (removeSucc) {
            callback?.onSuccess(null)
        } else {
            callback?.onError("-1", "writeList fail")
        }
    }

    /**
     * 删除
     */
    @Throws(IllegalArgumentException::class)
    fun removeOne(miniAppBean: MiniAppBean, dataType: DataType): Boolean {
        when (dataType) {
            DataType.MINE -> {
                mineAppIds.remove(miniAppBean.appId)
                mineCache.write(buildKey("pullAppIds"), mineAppIds.joinToString(",").toByteArray(), null)
                // Returns the cache's result for removing the bean entry. The id has already left
                // the list and the index even if that removal fails.
                return mineCache.remove(buildKey(miniAppBean.appId))
            }
            DataType.RECENT -> {
                recentAppIds.remove(miniAppBean.appId)
                recentCache.write(buildKey("pullAppIds"), recentAppIds.joinToString(",").toByteArray(), null)
                return recentCache.remove(buildKey(miniAppBean.appId))
            }
            else -> {
                Logger2.d("mini_pull", "PullLocalHelper", "unsupported type $dataType")
                return false
            }
        }
    }

    /**
     * 通用写接口
     * 可以传入副线程回调的callback，用于判断是否写入完成。
     */
    @Throws(IllegalArgumentException::class)
    fun writeAll(dataList: List<MiniAppBean>, dataType: DataType, callback: OnActionCallback<Void>? = null) {
        checkUserChanged()

        // 主线程调用时切到后台执行
        if (ExecutorUtils.isMainThread()) {
            // From the main thread the write runs on a pool thread, and the callback fires there.
            // On other threads it runs inline on the caller's thread.
            Aether.getThreadPool().start("PullLocalHelper") {
                writeAllSync(dataType, dataList, callback)
            }
        } else {
            writeAllSync(dataType, dataList, callback)
        }
    }

    /**
     * Unlike writeAll and removeAll, this does not call checkUserChanged first.
     */
    fun clearCache(dataType: DataType, callback: OnActionCallback<Void>?) {

        // 主线程调用时切到后台执行
        if (ExecutorUtils.isMainThread()) {
            Aether.getThreadPool().start("PullLocalHelper") {
                doClearCache(dataType, callback)
            }
        } else {
            doClearCache(dataType, callback)
        }
    }

    /**
     * resetAppIds puts the placeholder back into both lists, so needsLoad reports true afterward.
     */
    fun doClearCache(dataType: DataType, callback: OnActionCallback<Void>?) {
        when (dataType) {
            DataType.MINE -> {
                mineAppIds.clear()
                mineCache.clear()
                resetAppIds()
                callback?.onSuccess(null)
            }
            DataType.RECENT -> {
                recentAppIds.clear()
                // Clearing RECENT also clears flushCache; clearing MINE leaves flushCache
                // untouched.
                flushCache.clear()
                recentCache.clear()
                resetAppIds()
                callback?.onSuccess(null)
            }
            else -> {
                callback?.onError("-1", "unknown type")
                Logger2.d("mini_pull", "PullLocalHelper", "PullLocalCache.clear cache unknown dataType: $dataType")
            }
        }
    }

    @Throws(IllegalArgumentException::class)
    fun removeAll(dataList: List<MiniAppBean>, dataType: DataType, callback: OnActionCallback<Void>?) {
        checkUserChanged()

        // 主线程调用时切到后台执行
        if (ExecutorUtils.isMainThread()) {
            Aether.getThreadPool().start("PullLocalHelper") {
                removeAllSync(dataType, dataList, callback)
            }
        } else {
            removeAllSync(dataType, dataList, callback)
        }
    }

    /**
     * The flush_ methods share the user prefix from buildKey but never call checkUserChanged, so
     * they use the last uid seen.
     */
    fun flush_writeEntry(key: String, data: ByteArray): Boolean {
        return flushCache.write(buildKey(key), data, null)
    }

    // 从flush缓存中读取
    fun flush_readValue(key: String): String? {
        val pin = flushCache.read(buildKey(key))
        return IOUtils.inputStreamToString(pin?.cacheData)
    }

    fun flush_removeEntry(key: String): Boolean {
        return flushCache.remove(buildKey(key))
    }

    /**
     * Example: userId 42 and key abc give 42_abc_V1, so each user's entries and index sit under
     * separate keys in the same caches.
     */
    fun buildKey(originKey: String): String {
        return userId.toString() + "_" + originKey + "_V1"
    }

    companion object {

    }

}
