/*
 * Zips three upload responses into the files that uploaded, setting each accepted FileInfor's path
 * to the local file it came from. Order follows t1, t2, t3 with rejects skipped, so if the second
 * fails the result is [file1, file3] and the caller's check against three rejects it.
 */
package com.solmetix.watermark.camera.unit_temp_watch

import com.solmetix.common.enty.FileInfor
import com.solmetix.common.enty.bean.BaseBean
import io.reactivex.functions.Function3

class ThreePhotoMerger(private val path1: String, private val path2: String, private val path3: String): Function3<BaseBean<FileInfor>, BaseBean<FileInfor>, BaseBean<FileInfor>, List<FileInfor>> {
        override fun apply(
            t1: BaseBean<FileInfor>,
            t2: BaseBean<FileInfor>,
            t3: BaseBean<FileInfor>
        ): List<FileInfor> {
            val files = arrayListOf<FileInfor>()
            if (t1.status == 200) {
                if (!t1.data?.url.isNullOrEmpty()) {
                    // apply returns the same response data after setting path, so the response
                    // object itself is changed.
                    files.add(t1.data!!.apply { this.path = path1 })
                }
            }
            if (t2.status == 200) {
                if (!t2.data?.url.isNullOrEmpty()) {
                    files.add(t2.data!!.apply { this.path = path2 })
                }
            }
            if (t3.status == 200) {
                if (!t3.data?.url.isNullOrEmpty()) {
                    files.add(t3.data!!.apply { this.path = path3 })
                }
            }
            return files
        }
    }
