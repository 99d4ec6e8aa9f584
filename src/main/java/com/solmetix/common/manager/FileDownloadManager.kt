package com.solmetix.common.manager

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.Utils

/**
 * Downloads a file through the system download manager into the app's external files dir and
 * reports each task's progress to its listener until the task succeeds or fails.
 */
class FileDownloadManager private constructor() {

    interface DownloadListener {
        fun call(taskId: Long, size: Int, status: Int, progress: Int)
    }

    private val handler = Handler(Looper.getMainLooper())

    private val manager: DownloadManager
        get() = Utils.getApp().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    fun startDownload(url: String, title: String?, description: String?, subPath: String, listener: DownloadListener?): Long {
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(title)
            .setDescription(description)
            .setDestinationInExternalFilesDir(Utils.getApp(), null, subPath)
        val taskId = manager.enqueue(request)
        if (listener != null) poll(taskId, listener)
        return taskId
    }

    private fun poll(taskId: Long, listener: DownloadListener) {
        handler.postDelayed({
            manager.query(DownloadManager.Query().setFilterById(taskId))?.use { cursor ->
                if (!cursor.moveToFirst()) return@use
                val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                val total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                val done = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                val progress = if (total > 0) (done * 100 / total).toInt() else 0
                listener.call(taskId, total.toInt(), status, progress)
                if (status != DownloadManager.STATUS_SUCCESSFUL && status != DownloadManager.STATUS_FAILED) {
                    poll(taskId, listener)
                }
            }
        }, 500)
    }

    fun getDownloadFilePath(taskId: Long): String? = column(taskId, DownloadManager.COLUMN_LOCAL_URI)?.let { Uri.parse(it).path }

    fun getDownloadUrl(taskId: Long): String? = column(taskId, DownloadManager.COLUMN_URI)

    fun cancelDownload(taskId: Long) {
        manager.remove(taskId)
    }

    private fun column(taskId: Long, name: String): String? =
        manager.query(DownloadManager.Query().setFilterById(taskId))?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndexOrThrow(name)) else null
        }

    companion object {
        private val INSTANCE by lazy { FileDownloadManager() }

        @JvmStatic
        fun getInstance(): FileDownloadManager = INSTANCE
    }
}
