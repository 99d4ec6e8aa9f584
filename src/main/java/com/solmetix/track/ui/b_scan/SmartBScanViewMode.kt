/*
 * Holds the user's binding permission code for the scan screen and wraps the permission request in
 * a Flow through launchFlow.
 */
package com.solmetix.track.ui.b_scan

import androidx.databinding.ObservableInt

import com.solmetix.common.base.baseactivity.BaseMvvmViewModel
import com.solmetix.common.enty.bean.BaseBean
import com.solmetix.track.http.api.TrackServiceApi

import kotlinx.coroutines.flow.Flow

import unnamed.UserSession

/**
 * desc   : 智能扫描 - ViewModel
 */
class SmartBScanViewMode : BaseMvvmViewModel() {

    /**
     * 当前用户的绑定权限，-1 表示无权限
     */
    val permissionCode = ObservableInt(-1)

    /**
     * 获取用户的绑定权限
     */
    suspend fun getUserPost(): Flow<BaseBean<Int>> =
        launchFlow {
            // The request uses the session's jobNo, and the !! throws NullPointerException inside
            // the block if the service returns null.
            TrackServiceApi.getService().getUserPost(UserSession.getInstance().jobNo)!!
        }
}
