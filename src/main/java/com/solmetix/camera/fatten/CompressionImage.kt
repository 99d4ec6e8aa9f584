/*
 * Compresses one image with Luban on the IO dispatcher into the image directory, deletes the
 * source when a different file was produced, and falls back to the input file on failure.
 */
package com.solmetix.camera.fatten

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import top.zibin.luban.Luban
import unnamed.StorageDirs

/**
 * 图片压缩
 */
suspend fun compressionImage(
    image: String
): File = withContext(Dispatchers.IO) {
    var file:File? = null
    try {
        val files: List<File>? = Luban.with(Utils.getApp())
            .load(image)
            .setTargetDir(StorageDirs.getImageDir())
            .get()
        if (!files.isNullOrEmpty()) {
            file = files[0]
            //删除原图
            if (files[0].absolutePath != File(image).absolutePath) FileUtils.delete(image)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // An empty result or an exception leaves file null, so the input path is returned.
    file ?: File(image)
}
