/*
 * Carries one picked media file's name, source Uri, local path, compressed flag and server path
 * between Android components as a Parcelable.
 */
package com.solmetix.common.enty

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the CREATOR, so this lint check is silenced.
 */
@SuppressLint("ParcelCreator")
@Parcelize
class LocalMedia constructor(val id: Int = -1,
                             var fileName: String? = null, // 文件名
                             var originalPath: Uri? = null,// 原 文件路径 uri
                             var filePath: String? = null,// 文件路径
                             var compressed: Boolean = false,
                             var servicePath: String = "" // 服务器路径
) : Parcelable
