/*
 * Holds an inference response and converts its text fields for display: a two-decimal result and a
 * bitmap decoded from Base64.
 */
package com.solmetix.entity

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.EncodeUtils

data class InferResultBean(
    val data_uuid: String?,
    val result: String?,
    val image_base64: String?
) {
    fun getResultFormat(): String{
        if (result == null || result.isBlank()){
            return "--"
        }else{
            // Rounds the parsed float to two places, so "3.14159" becomes "3.14".
            return String.format("%.2f", result.toFloat())
        }
    }

    fun getImageBitmap(): Bitmap?{
        if (image_base64 == null || image_base64.isBlank()){
            return null
        }else{
            var bytes = EncodeUtils.base64Decode(image_base64)
            return ImageUtils.bytes2Bitmap(bytes)
        }
    }
}
