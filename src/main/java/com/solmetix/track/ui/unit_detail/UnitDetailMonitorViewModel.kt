/*
 * Holds the observable state for a unit's monitoring screen and issues its network requests:
 * camera info, environment data, preview and control URLs, car versions and NVR pan-tilt commands.
 * Each request method hands a single TrackServiceApi call to launchFlow from BaseMvvmViewModel and
 * asserts the result non-null with !!. The candidate camera addresses live in the shared
 * cameraIpList. Both getCameraIpVosList and buildCameraIpList clear and refill that list and
 * return the same instance, so a list returned by one call changes whenever either method runs
 * again. loadingState also feeds getIscUrl, where it chooses the requested stream type.
 */
package com.solmetix.track.ui.unit_detail

import android.view.MotionEvent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.solmetix.common.base.baseactivity.BaseMvvmViewModel
import com.solmetix.common.enty.bean.BaseBean
import com.solmetix.track.entity.CarCameraEntity
import com.solmetix.track.entity.EnvDataEntity
import com.solmetix.track.entity.ISCUrlBean
import com.solmetix.track.entity.JSHKTrack
import com.solmetix.track.http.api.TrackServiceApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

@ExperimentalCoroutinesApi
class UnitDetailMonitorViewModel : BaseMvvmViewModel() {

    val track = ObservableField<JSHKTrack>()
    val normalCamera = ObservableField<CarCameraEntity.DataBean.NormalBean>()
    val selectedCamera = ObservableField<CarCameraEntity.DataBean.NormalBean>()
    val envData = ObservableField<EnvDataEntity.DataBean>()
    val windowCount = ObservableInt(3)
    /**
     * Starts true, so a preview URL requested before this changes asks for streamType 0.
     */
    val loadingState = MutableLiveData(true)
    val cameraName = ObservableField<String>()
    val fullScreen = ObservableBoolean(false)
    val controlVisible = MutableLiveData(false)

    val cameraIpList = arrayListOf<CarCameraEntity.DataBean.FieldCameraIpVosBean>() //各网络普通监控地址
    fun getAppletParams(unitId: String) = launchFlow {
        TrackServiceApi.getService().getAppletParams(unitId, "")!!
    }

    fun getCarCameraInfo(unitId: String) = launchFlow {
        TrackServiceApi.getService().getCarCameraInfo(hashMapOf<String, Any?>(Pair("unitId", unitId)))!!
    }

    /**
     * Picks the best address for a camera, reports it through bestIPCallback as (ip, port, label)
     * and returns cameraIpList in every case. It runs on Dispatchers.IO because each candidate is
     * pinged in turn, so the callback also runs on that dispatcher. With null data it returns an
     * empty list and never calls back.
     */
    suspend fun getCameraIpVosList(
        data: CarCameraEntity.DataBean.NormalBean?,
        bestIPCallback: (String, String, String) -> Unit
    ) = withContext(Dispatchers.IO) {
        cameraIpList.clear()
        data ?: return@withContext cameraIpList

        data.getFieldCameraIpVos()?.forEach {
            cameraIpList.add(it)
        }

        // This is the current Wi-Fi SSID. A reachable entry whose cameraIpName appears in it is
        // chosen at once.
        val activeNetName = NetworkUtils.getSSID()
        var port = data.cameral_port
        val netPort = data.getCameralIntranetPort()
        val localNetList = arrayListOf<CarCameraEntity.DataBean.FieldCameraIpVosBean>()
        if (cameraIpList.isNotEmpty()) {
            for (cameraIpBean in cameraIpList) {
                val cameraIp = cameraIpBean.cameraIp
                val netType = cameraIpBean.isNetType
                // Unreachable entries are never chosen in this loop, only by the final fallback
                // below.
                if (NetworkUtils.isAvailableByPing(cameraIpBean.getCameraIp())) {
                    val cameraIpName = cameraIpBean.cameraIpName

                    // A null or blank SSID skips name matching, which leaves only the netType 1
                    // candidates.
                    if (!activeNetName.isNullOrBlank() && activeNetName.contains(cameraIpName)) {
                        // netType 1 uses cameral_port, and any other value uses the intranet port.
                        if (netType == 1) {
                            port = data.cameral_port
                        } else {
                            port = netPort
                        }
                        bestIPCallback.invoke(
                            cameraIp, port,
                            cameraIpName + "(" + cameraIpBean.specialLineName + ")"
                        )
                        return@withContext cameraIpList
                    }else if (netType == 1) {
                        localNetList.add(cameraIpBean)
                    }
                }
            }

            if (localNetList.isNotEmpty()) {
                // The lowest level wins. For example, reachable entries with levels 2 and 1 and no
                // SSID match give the level 1 entry. It is reported with cameral_port and a label
                // built from its IP rather than its cameraIpName.
                val sortedCameraIp = localNetList.minByOrNull {
                    it.level
                }
                sortedCameraIp?.let {
                    if (it.isNetType == 1) {
                        port = data.cameral_port
                    } else {
                        port = netPort
                    }
                    bestIPCallback.invoke(
                        it.cameraIp,
                        port,
                        "${it.cameraIp}(${it.specialLineName})"
                    )
                }
            } else {
                // With no reachable netType 1 entry, this falls back to the last netType 1 entry
                // in the list, whether reachable or not. If no such entry exists, no callback is
                // made.
                val lastOrNull = cameraIpList.findLast { it.isNetType == 1 }
                lastOrNull?.let {
                    if (it.isNetType == 1) {
                        port = data.cameral_port
                    } else {
                        port = netPort
                    }
                    bestIPCallback.invoke(
                        it.cameraIp,
                        port,
                        "${it.cameraIp}(${it.specialLineName})"
                    )
                }
            }
        }
        return@withContext cameraIpList
    }

    /**
     * Rebuilds cameraIpList from the preview URLs: the outer URL first, then the inner one, each
     * added only when non-blank. The result has zero to two entries and is empty for null data.
     * The inner entry gets no special line name.
     */
    fun buildCameraIpList(data: ISCUrlBean?): ArrayList<CarCameraEntity.DataBean.FieldCameraIpVosBean> {

        cameraIpList.clear()
        if (!data?.outPreviewUrl.isNullOrBlank()) {
            val bean = CarCameraEntity.DataBean.FieldCameraIpVosBean()
            bean.setCameraIp(data?.outPreviewUrl)
            bean.setCameraIpName("外网")
            bean.setSpecialLineName("专线1")
            cameraIpList.add(bean)
        }
        if (!data?.innerPreviewUrl.isNullOrBlank()) {
            val bean = CarCameraEntity.DataBean.FieldCameraIpVosBean()
            bean.setCameraIp(data?.innerPreviewUrl)
            bean.setCameraIpName("内网")
            cameraIpList.add(bean)
        }
        return cameraIpList
    }

    fun getEnvData(
        carNumber: String?, regionId: String?, areaId: String?,
        fieldId: String?, segmentId: String?, roomTypeId: String?, unit: String?
    ) = launchFlow {
        TrackServiceApi.getService().getEnvData(
            carNumber, regionId, areaId,
            fieldId, segmentId, roomTypeId, unit
        )!!
    }

    /**
     * streamType is 0 while loadingState is true, and 1 otherwise, including when it is null.
     */
    fun getIscUrl(cId: String) = launchFlow {
        TrackServiceApi.getService().getIscPreviewUrl(hashMapOf<String, Any?>().apply {
            put("cameraIndexCode", cId)
            put("protocol", "rtsp")
            put("transmode", 1)
            put("expand", "streamform=rtp")
            put("streamType", if(loadingState.value == true) 0 else 1)
        })!!
    }

    /**
     * Sends a PTZ command for the camera. A null cId is sent as an empty string.
     */
    fun controlIscUrl(cId: String?, event: MotionEvent, command: Int, cameraSpeed: Int) =
        launchFlow {
            TrackServiceApi.getService().iscControlUrl(hashMapOf<String, Any?>().apply {
                put("cameraIndexCode", cId.orEmpty())
                put("command", "$command")
                // Speed is scaled by 20 and sent as text, so cameraSpeed 3 becomes "60".
                put("speed", (cameraSpeed * 20).toString())
                // Only ACTION_DOWN ("0") and ACTION_UP ("1") set an action. Other events, such as
                // ACTION_MOVE, send the request without one.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    put("action", "0")
                } else if (event.action == MotionEvent.ACTION_UP) {
                    put("action", "1")
                }
            })!!
        }

    fun getCarVersion(carNumber: String) = launchFlow {
        TrackServiceApi.getService().getCarVersion(carNumber)!!
    }

    fun getPreSetCarVersion(carNumber: String) = launchFlow {
        TrackServiceApi.getService().getPreSetCarVersion(carNumber)!!
    }

    fun nvrControlPtz(carNumber: String, command: Int) = launchFlow {
        TrackServiceApi.getService().nvrControlPtz(hashMapOf<String, Any?>().apply {
            put("carNumber", carNumber)
            // map the PTZ command to the NVR direction code
            when (command) {
                21 -> {
                    put("direction", "3")
                }

                22 -> {
                    put("direction", "2")
                }

                23 -> {
                    put("direction", "1")
                }

                24 -> {
                    put("direction", "0")
                }
            }

        })!!
    }
}
