/*
 * Finds crash log text files in one directory under the storage root, renames them to start with
 * the job number, and uploads them. uploadLocalLogFile launches in the app scope, lists the
 * matching files on the IO dispatcher, renames any file whose name lacks the job number, then
 * uploads each file in turn. A file is deleted only after a successful response, so failed files
 * stay for the next call.
 */
package com.solmetix.common.http.util

import com.alibaba.wireless.security.aopsdk.replace.android.os.Build
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.AppUtils
import com.solmetix.common.http.api.CommonServiceApi
import com.solmetix.common.http.api.UpLoadUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import unnamed.AppScope
import com.blankj.utilcode.util.TimeUtils
import unnamed.StorageDirs

/**
 * 程序日志相关
 */
object UploadLogUtils {
    /**
     * Lazy, so the storage root is read on first use; renamed files are rebuilt from this path
     * too.
     */
    private val logPaths by lazy { StorageDirs.rootDir() + File.separator + "muyuancrash" }

    /**
     * 上传本地日志文件
     * @param jobNo 工号
     */
    @JvmStatic
    fun uploadLocalLogFile(jobNo: String,): Job = AppScope.scope.launch {
        getLocalLogFile(jobNo).forEach {
            //命中包含
            if (it.name.contains(jobNo)) {
                //直接上传此文件
                upload(it)
                // Only ends this element's lambda, so the loop goes on to the next file.
                return@forEach
            } else {
                //先重命名，再上传（重命名文件）
                renameLogFile(it, jobNo)?.let { nameFile ->
                    //上传文件
                    upload(nameFile)
                }
            }
        }
    }

    /**
     * 重命名文件
     * @param file 日志文件
     * @param jobNo 工号
     */
    private fun renameLogFile(file: File, jobNo: String): File? {
        // Name layout: jobNo|model|release|AppUtils.getAppVersionName()|crash time|upload time.txt.
        val appendName = StringBuilder()
            .append(jobNo)
            .append("|").append(Build.getMODEL())
            .append("|").append(Build.VERSION.getRELEASE())
            .append("|").append(AppUtils.getAppVersionName())
            .append("|").append(file.name.substringAfter("crashLog").substringBefore(".txt")
                .toLongOrNull()?.let {
                    // For crashLog1700000000000.txt, the text between crashLog and .txt parses as
                    // milliseconds and is formatted; a non-numeric middle leaves this segment
                    // empty.
                    TimeUtils.millis2String(it)
                } ?: "")
            .append("|").append(TimeUtils.millis2String(System.currentTimeMillis()))
            .append(".txt").toString()
        // rename keeps the file's parent directory, so the returned path relies on the file coming
        // from the non-recursive listing of logPaths; a failed rename returns null and the file is
        // skipped.
        if (FileUtils.rename(file, appendName)) {
            return File(logPaths + File.separator + appendName)
        }
        return null
    }

    /**
     * 获取所有的日志文件
     * @param jobNo 工号
     */
    suspend fun getLocalLogFile(jobNo: String): List<File> =
        withContext(Dispatchers.IO) {
            // A null result becomes an empty list, so callers can iterate without a check.
            FileUtils.listFilesInDirWithFilter(
                logPaths,
                { it.isFile && (it.name.contains("crashLog") || it.name.contains(
                    jobNo
                )) && it.name.endsWith(".txt") },
                false
            ) ?: emptyList()
        }

    /**
     * 上传文件
     * @param file 文件实体
     */
    suspend fun upload(file: File?) {
        withContext(Dispatchers.IO) {
            if (file == null) return@withContext
            try {
                val listPart = UpLoadUtil.getUploadRequestBodyByLog(file)
                CommonServiceApi.getInstance().uploadFile(listPart)
                    ?.let {
                        // Both a 200 status and isRel are needed before the local file is deleted.
                        if (it.status == 200 && it.isRel) {
                            LogUtils.i("日志文件${file.name}上传成功！")
                            //删除本地的日志文件
                            FileUtils.delete(file)
                        }
                    }
            } catch (e: Exception) {
                // Errors are only printed, and the file stays for a later attempt.
                e.printStackTrace()
            }
        }
    }
}
