/*
 * Builds upload RequestBody objects, each pairing a file with a fixed app code and a retention
 * lifecycle from RequestBodyUtils.UpLifecycle. Every public method is a thin wrapper over
 * RequestBodyUtils.getNewRequestBody, and the methods differ only in their code and lifecycle
 * pair. The log variant takes a File and passes an extra "NAME" argument.
 */
package com.solmetix.common.http.api

import java.io.File
import okhttp3.RequestBody

object UpLoadUtil {
    private const val APP_CODE_INTELLIGENT_DISINFECTION = "intelligent-disinfection"

    private const val APP_CODE_BAR_PATROL = "bar-patrol"

    private const val APP_CODE_CLEAN_PRODUCE = "clean-produce"
    
    private const val APP_CODE_LOG = "iot-app"

    private const val APP_CODE_RADIOTUBE = "cloud-danger-check"

    private const val APP_CODE_EVC = "unit-evc"

    private const val APP_CODE_INTELLIGENT_WATER = "intelligent-water"

    private val LIFECYCLE_EVC =
        RequestBodyUtils.UpLifecycle.LIFECYCLE_MONTH_6

    private val LIFECYCLE_CLEAN_PRODUCE =
        RequestBodyUtils.UpLifecycle.LIFECYCLE_YEAR_1
    
    /**
     * Aliases the one-year clean-produce lifecycle, so changing LIFECYCLE_CLEAN_PRODUCE also
     * changes bar patrol Y and intelligent water. Object properties initialize top to bottom, so
     * this line must stay below the property it reads.
     */
    private val LIFECYCLE_BAR_PATROL_Y =
        LIFECYCLE_CLEAN_PRODUCE
    
    private val LIFECYCLE_BAR_PATROL_ALWAYS =
        RequestBodyUtils.UpLifecycle.LIFECYCLE_ALWAYS

    private val LIFECYCLE_INTELLIGENT_DISINFECTION =
        RequestBodyUtils.UpLifecycle.LIFECYCLE_MONTH_3

    /**
     * Resolves to LIFECYCLE_YEAR_1 through two aliases.
     */
    private val LIFECYCLE_INTELLIGENT_WATER =
        LIFECYCLE_BAR_PATROL_Y
    
    /**
     * _A keeps bar-patrol files with the ALWAYS lifecycle, while _Y1 uses the one-year lifecycle.
     * Both use the same app code.
     */
    fun getUploadBarPatrolRequestBody_A(
            filePath: String,
    ): RequestBody {
        return RequestBodyUtils.getNewRequestBody(
                filePath,
                APP_CODE_BAR_PATROL,
                LIFECYCLE_BAR_PATROL_ALWAYS
        )
    }
    
    fun getUploadBarPatrolRequestBody_Y1(
            filePath: String,
    ): RequestBody {
        return RequestBodyUtils.getNewRequestBody(
                filePath,
                APP_CODE_BAR_PATROL,
                LIFECYCLE_BAR_PATROL_Y
        )
    }

    fun getUploadCleanProduceRequestBody(
            filePath: String
    ): RequestBody {
        return RequestBodyUtils.getNewRequestBody(
                filePath,
                APP_CODE_CLEAN_PRODUCE,
                LIFECYCLE_CLEAN_PRODUCE
        )
    }

    fun getUploadIDRequestBody(
            filePath: String
    ): RequestBody {
        return RequestBodyUtils.getNewRequestBody(
            filePath,
            APP_CODE_INTELLIGENT_DISINFECTION,
            LIFECYCLE_INTELLIGENT_DISINFECTION
            )
    }

    fun getUploadIntelligentWater(
            filePath: String
    ): RequestBody {
        return RequestBodyUtils.getNewRequestBody(
            filePath,
            APP_CODE_INTELLIGENT_WATER,
            LIFECYCLE_INTELLIGENT_WATER
        )
    }

    fun getUploadRequestBodyByLog(
        file: File
    ): RequestBody {
        // Logs take a File through getNewRequestBody with a fixed "NAME" argument and are kept 7
        // days.
        return RequestBodyUtils.getNewRequestBody(
            file,
            APP_CODE_LOG,
            RequestBodyUtils.UpLifecycle.LIFECYCLE_DAY_7,
            "NAME",
        )
    }
    /**
     * Passes LIFECYCLE_MONTH_6 directly, which is the same value held by LIFECYCLE_EVC.
     */
    fun getRadiotubeUploadRequestBody(
        filePath: String
    ): RequestBody {
        return RequestBodyUtils.getNewRequestBody(
            filePath,
            APP_CODE_RADIOTUBE,
            RequestBodyUtils.UpLifecycle.LIFECYCLE_MONTH_6,
        )
    }

    fun getUploadRequestEvcBody(
        filePath: String,
    ): RequestBody {
        return RequestBodyUtils.getNewRequestBody(
            filePath,
            APP_CODE_EVC,
            LIFECYCLE_EVC
        )
    }
}
