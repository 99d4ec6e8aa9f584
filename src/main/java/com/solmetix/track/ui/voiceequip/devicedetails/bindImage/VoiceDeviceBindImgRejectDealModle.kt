/*
 * Backs a screen for handling a rejected device image binding: it loads the rejection record for
 * an id, submits an updated binding, and uploads an image file to get its URL. The selected device
 * row sits in an observable field, and the location, id and type getters read from it, falling
 * back to "--" when no row is set. The loaded rejection is posted to a LiveData for observers,
 * while the update reports success only through its callback.
 */
package com.solmetix.track.ui.voiceequip.devicedetails.bindImage

import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import com.blankj.utilcode.util.ToastUtils
import com.solmetix.common.base.baseactivity.BaseMvvmViewModel
import com.solmetix.common.http.api.UpLoadUtil
import com.solmetix.common.http.exception.ExceptionEngine
import com.solmetix.track.entity.SoundBindImgRejectInfoBean
import com.solmetix.track.entity.VoiceListBean
import com.solmetix.track.http.api.ExtranetServiceApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VoiceDeviceBindImgRejectDealModle :BaseMvvmViewModel(){
    /***选中设备*/
    val selectedRow = ObservableField<VoiceListBean.RowsBean>()
    /**发起驳回信息*/
    val rejectInfo =  MediatorLiveData<SoundBindImgRejectInfoBean>()

    /**绑图驳回列表*/
     fun loadBindImageRejectList(id: String){
         // Only the first entry of the returned list is posted, so an empty or null result posts
         // null to rejectInfo.
         launchOnlyresult(
             block = {
                 val map: HashMap<String, Any?> = HashMap()
                 map["id"] = id
                 ExtranetServiceApi.instance.getBindImageRejectList(map)
             },
             success = {
                 rejectInfo.postValue(it?.firstOrNull())
             },
             error = {
                 ToastUtils.showShort(it.message)
             },
             isShowDialog = true)
    }
    /**驳回信息，修改绑图*/
     fun updateBindImage(map: HashMap<String, Any?>,callback:()->Unit){
         // The map is sent as given, so the caller supplies every request field, and callback runs
         // only on success.
         launchOnlyresult(
             block = {
                 ExtranetServiceApi.instance.updateBindImageUrl(map)
             },
             success = {
                 callback()
             },
             error = {
                 ToastUtils.showShort(it.message)
             },
             isShowDialog = true)
    }

    /**获取设备所在位置路径*/
    fun getLocationPath():String{
        // The return inside apply exits the whole method, so "--" is reached only when no row is
        // selected.
        selectedRow.get()?.apply {
            return "$regionName/$areaName/$fieldName/$roomTypeName/$unitName"
        }
        return "--"
    }
    /**获取设备id*/
    fun getDeviceId():String{
        selectedRow.get()?.apply {
            return deviceId
        }
        return "--"
    }

    /**获取设备类型*/
    fun getDeviceType():String?{
        // Unlike the other getters, the return type is nullable, so the device type is returned as
        // it is stored.
        selectedRow.get()?.apply {
            return deviceType
        }
        return "--"
    }

    /**上传图片*/
    suspend fun uploadImage(file: String?): String? {
        return withContext(Dispatchers.IO) {
            var imageUrl: String? = null
            try {
                if (file != null) {
                    val info = UpLoadUtil.getUploadBarPatrolRequestBody_A(file)
                    val response = ExtranetServiceApi.instance.upload(info).execute()
                    // A URL is kept only when the HTTP call succeeds and the body status is 200;
                    // otherwise the result stays null.
                    if (response.isSuccessful && (response.body()?.status == 200)) {
                        imageUrl = response.body()?.data?.url
                    }
                }
            } catch (e: Exception) {
                // Exceptions are not rethrown: a toast is shown and null is returned.
                ToastUtils.showLong(ExceptionEngine.handleException(e))
            }
            imageUrl
        }
    }
}
