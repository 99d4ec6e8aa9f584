/*
 * Zips two upload responses into the list of files that uploaded, each tagged with the local path
 * it was sent from, so the caller can compare the count with two.
 */
package com.solmetix.watermark.camera.unit_temp_watch

import com.solmetix.common.enty.FileInfor
import com.solmetix.common.enty.bean.BaseBean
import io.reactivex.functions.BiFunction

class FirstPhotoPairMerger(private val path1: String, private val path2: String): BiFunction<BaseBean<FileInfor>, BaseBean<FileInfor>, List<FileInfor>> {
    override fun apply(
        t1: BaseBean<FileInfor>,
        t2: BaseBean<FileInfor>
    ): List<FileInfor> {
        val files = arrayListOf<FileInfor>()
        // Only status 200 with a non-empty url counts; any other response is dropped and shortens
        // the list.
        if (t1.status == 200) {
            if (!t1.data?.url.isNullOrEmpty()) {
                files.add(t1.data!!.apply { this.path = path1 })
            }
        }
        if (t2.status == 200) {
            if (!t2.data?.url.isNullOrEmpty()) {
                files.add(t2.data!!.apply { this.path = path2 })
            }
        }
        return files
    }
}
