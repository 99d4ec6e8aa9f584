/*
 * Decodes an image file, draws a watermark bitmap near its bottom-left corner and saves the result
 * as a timestamped JPEG in the cache directory. On success it deletes the source and returns the
 * new file; if decoding or saving fails, it returns the input unchanged.
 */
package com.solmetix.userinforcamera

import android.graphics.Bitmap

import com.alibaba.wireless.security.aopsdk.replace.android.graphics.BitmapFactory
import com.blankj.utilcode.util.FileUtils

import java.io.File

import unnamed.StorageDirs
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ImageUtils

/**
 * 添加水印
 */
internal fun createWatermarkImage(image: File, watermark: Bitmap): File {
    val bitmap = BitmapFactory.decodeFile(image.absolutePath)
    return if (bitmap != null) {
        val margin = SizeUtils.dp2px(15f) //水印放在左下角，边距15dp
        val x = margin
        // y is measured from the top, so for a 1000px-high photo, a 100px watermark and a 45px
        // margin, y = 855.
        val y = bitmap.height - watermark.height - margin
        val watermarkedBitmap = ImageUtils.addImageWatermark(bitmap, watermark, x, y, 255)
        val watermarkedFile = File(StorageDirs.getCacheDir(), "${System.currentTimeMillis()}_w.jpeg")
        if (ImageUtils.save(
                watermarkedBitmap,
                watermarkedFile,
                Bitmap.CompressFormat.JPEG
            )
        ) {
            FileUtils.delete(image)
            watermarkedFile
        } else image
    } else image
}
