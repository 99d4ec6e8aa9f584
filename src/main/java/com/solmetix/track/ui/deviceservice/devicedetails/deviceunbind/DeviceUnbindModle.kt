/*
 * Sends the unbind request as a map holding id and reason. On success it shows a toast and posts
 * LoadState code 200 through uiChange.toast, which the fragment uses to close. On failure it shows
 * only a toast.
 */
package com.solmetix.track.ui.deviceservice.devicedetails.deviceunbind

import com.blankj.utilcode.util.ToastUtils
import com.solmetix.common.base.baseactivity.BaseMvvmViewModel
import com.solmetix.track.http.api.ExtranetServiceApi
import unnamed.LoadState

class DeviceUnbindModle :BaseMvvmViewModel(){
    fun applyForDeviceUnbind(id:String,reason:String){
        val hashMapOf = hashMapOf<String, Any?>()
        hashMapOf["id"]=id
        hashMapOf["reason"]=reason
        launchOnlyresult( {ExtranetServiceApi.instance.applyForDeviceUnbind(hashMapOf)},
            {
                ToastUtils.showLong("设备解绑申请成功")
                // Code 200 is the value DeviceUnbindFragment.onMessage checks before finishing.
                uiChange.toast.postValue(LoadState(200,"设备解绑申请成功", 0, 0, null))
            },
            {
                ToastUtils.showLong("设备解绑申请失败")
            },
            true
        )
    }
}
