/*
 * Compresses one photo with Luban into the cache directory and returns the compressed file, or the
 * original when compression yields nothing.
 */
package com.solmetix.userinforcamera

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils

import java.io.File

import top.zibin.luban.Luban

import unnamed.StorageDirs

/**
 * 压缩图片
 */
internal fun compressionImage(photoPath: String): File {
    var compressedFile: File? = null
    try {
        //压缩图片
        val compressedFiles = Luban.with(Utils.getApp())
            .load(photoPath)
            .setTargetDir(StorageDirs.getCacheDir())
            .get()
        if (!compressedFiles.isNullOrEmpty()) {
            compressedFile = compressedFiles[0]
            // The source is deleted only when Luban wrote a separate file, so the returned path is
            // never one just deleted.
            if (compressedFile.absolutePath != File(photoPath).absolutePath) FileUtils.delete(photoPath)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // Empty results or any exception leave compressedFile null, so the original file is returned.
    return compressedFile ?: File(photoPath)
}
