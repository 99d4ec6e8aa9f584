/*
 * Shows live video for one unit and lets the user steer its camera. The intent's unit JSON
 * supplies a unitId. getAppletParams loads the unit, bindUnitInfo titles the page and fetches
 * camera data, and the chosen camera plays through the ISC helper when withDVR is "0" or through
 * the NVR helper otherwise, with a popup listing alternative stream addresses. Both helpers report
 * to updatePlayStatus, which drives the progress bar and a self-hiding status text. Menu taps pass
 * control back to the JavaScript side through NativeBridge and close the page, while rotation
 * switches between a 16:9 portrait player and a full-height landscape player with PTZ arrows.
 */
package com.solmetix.track.ui.unit_detail

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ToastUtils
import com.hikvision.open.hikvideoplayer.HikVideoPlayerFactory
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.impl.AttachListPopupView
import com.solmetix.track.BR
import com.solmetix.common.base.baseactivity.BaseMvvmActivity
import com.solmetix.common.enty.bean.BaseBean
import com.solmetix.common.http.response.BaseFlowCollector
import com.solmetix.track.databinding.TrackActivityUnitDetailMonitorBinding
import com.solmetix.track.databinding.TrackViewVideoIscBinding
import com.solmetix.track.databinding.TrackViewVideoNvrBinding
import com.solmetix.track.entity.CarCameraEntity
import com.solmetix.track.entity.DeviceListResp
import com.solmetix.track.entity.EnvDataEntity
import com.solmetix.track.entity.ISCUrlBean
import com.solmetix.track.entity.JSHKTrack
import com.solmetix.track.entity.MakeTrackRecordBean
import com.solmetix.track.ui.unitpatrol.HikIscControlHelper
import com.solmetix.track.ui.unitpatrol.HikNVRControlHelper
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.json.JSONObject
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ScreenUtils
import unnamed.NativeBridge
import unnamed.JsonUtils
import unnamed.LayoutIds
import unnamed.MainScheduler
import unnamed.RxBus
import unnamed.ViewIds3

/**
 * 单元详情-实时监控页面
 */
@ExperimentalCoroutinesApi
@InternalCoroutinesApi
class UnitDetailMonitorActivity :
    BaseMvvmActivity<TrackActivityUnitDetailMonitorBinding, UnitDetailMonitorViewModel>(
        LayoutIds.track_activity_unit_detail_monitor, BR.viewModel, BR.clickListener
    ), View.OnTouchListener {

    /**
     * Read from the intent only on first use. notifyJsAction parses it as a JSON object, so it
     * must hold a JSON object string.
     */
    private val unitDataLazy = lazy { intent.getStringExtra("unitData") }
    //nvr控制器
    private val nvrControlHelperLazy = lazy {
        // Both helpers send their loading and error callbacks to updatePlayStatus, which moves
        // them onto the UI thread.
        HikNVRControlHelper().apply {
            setStatusListener { isLoading, hasError, message ->
                updatePlayStatus(isLoading, hasError, message)
            }
        }
    }
    private val iscControlHelperLazy = lazy {
        HikIscControlHelper().apply {
            setStatusListener { isLoading, hasError, message ->
                updatePlayStatus(isLoading, hasError, message)

            }
        }
    }
    /**
     * Reading this getter creates the NVR helper if it does not exist yet. That is why onDestroy
     * checks the lazy directly.
     */
    private val mHikControlHelper get() = nvrControlHelperLazy.value


    private val mHikIscControlHelper get() = iscControlHelperLazy.value


    private val unitData get() = unitDataLazy.value
    /**
     * Built by getIscUrl or startNvrPlay for whichever path is playing. Until then it is null, and
     * tapping tv_play_way does nothing.
     */
    private var playWayPopup: AttachListPopupView? = null

    private var trackRecordDisposable: Disposable? = null

    /**
     * The last NVR address from the view model's callback. A later choice in the popup replaces
     * only cameraIp and keeps this port.
     */
    private var cameraIp: String? = null
    private var cameraPort: String? = null

    //可见光/热成像切换弹窗
    private var visibleLightPopup: AttachListPopupView? = null

    /**
     * The pending task that hides textView8. It is kept so a newer status message can cancel the
     * older timer.
     */
    private var hideStatusTask: Runnable? = null


    private fun onPlayStateChanged(hasError: Boolean) {
    }


    private fun showNoDataTip() {
        // The dialog cannot be dismissed by tapping outside or pressing back; only its button
        // closes it.
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asConfirm("提示", "未获取到数据!", null, "知道了", {}, {}, true)
            .show()
    }


    private fun showVisibleLightMenu() {
        // The menu is rebuilt on every open, so its entries reflect the cameras known at that
        // moment. The chosen entry's label decides which camera starts.
        run {
            // Only cameras the view model currently holds get an entry. If both are null, the list
            // is empty.
            val menuNames = mutableListOf<String>()
            if (viewModel.normalCamera.get() != null) {
                menuNames.add("可见光")
            }
            if (viewModel.selectedCamera.get() != null) {
                menuNames.add("热成像")
            }
            visibleLightPopup = XPopup.Builder(this)
                .atView(dataBinding.textView11)
                .popupPosition(PopupPosition.Top)
                .asAttachList(menuNames.toTypedArray(), null) { pos, text ->
                    dataBinding.textView11.text = text
                    // Any label other than the visible-light one starts the thermal camera held in
                    // selectedCamera.
                    if (text == "可见光") {
                        startCameraPlay(viewModel.normalCamera.get())
                    } else {
                        startCameraPlay(viewModel.selectedCamera.get())
                    }
                }
        }
        visibleLightPopup?.show()
    }

    private fun startCameraPlay(normalBean: CarCameraEntity.DataBean.NormalBean?) {
        // Making a ViewStub visible inflates it. The stub's binding exists only after this step,
        // and getIscUrl and startNvrPlay need it to find the texture or surface view. Once a stub
        // is inflated, viewStub is null and the call does nothing.
        if (normalBean == null) return
        if ("0" == normalBean.withDVR) {
            dataBinding.viewStub2.viewStub?.visibility = View.VISIBLE
            getIscUrl(normalBean.c_id)
        } else {
            dataBinding.viewStub3.viewStub?.visibility = View.VISIBLE
            startNvrPlay(normalBean)
        }
    }

    //通知js返回
    private fun notifyJsAction(action: String) {
        // Sends {"action": action, "unitData": <the unit JSON as a nested object>} to the bridge
        // when one is available. The page finishes whether or not the call was made.
        val msg = JSONObject()
        msg.put("action", action)
        msg.put("unitData", JSONObject(unitData))
        NativeBridge.getInstance().getFusion()?.call(msg)
        finish()
    }

    private fun toggleFullScreen() {
        // Toggles full screen and flips the orientation together. onConfigurationChanged then
        // resizes the player for the new orientation.
        ScreenUtils.toggleFullScreen(this)
        if (ScreenUtils.isPortrait()) {
            ScreenUtils.setLandscape(this)
        } else {
            ScreenUtils.setPortrait(this)
        }
    }

    override fun getResources(): Resources {
        // Scales density so that 375 pt spans the screen width in portrait and the screen height
        // in landscape. All pt-based sizes, including the pt2Px calls below, follow this.
        val resources = super.getResources()
        return if (ScreenUtils.isPortrait()) {
            AdaptScreenUtils.adaptWidth(resources, 375)
        } else {
            AdaptScreenUtils.adaptHeight(resources, 375)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The layout binds the PTZ arrow buttons to this listener, which sends touches to onTouch.
        dataBinding.setTouchListener(this)
        val unitId = JsonUtils.getString(unitData, "unitId")
        getAppletParams(unitId)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //信息
            ViewIds3.tv_menu_msg -> {
                notifyJsAction("bar_info")
            }
            //设备控制
            ViewIds3.tv_menu_control -> {
                // tv_menu_control and tv_device_control send the same action.
                notifyJsAction("top_control")
            }
            //健康分析
            ViewIds3.tv_menu_healthy -> {
                notifyJsAction("bar_health")
            }
            //报警
            ViewIds3.tv_menu_warning -> {
                notifyJsAction("bar_alert")
            }
            //单元实时监控
            ViewIds3.tv_real_time_monitor -> {
            }
            //设备控制
            ViewIds3.tv_device_control -> {
                notifyJsAction("top_control")
            }
            //设备维护
            ViewIds3.tv_equipment_maintenance -> {
                notifyJsAction("top_maintain")
            }
            //参数设置
            ViewIds3.tv_param_setting -> {
                notifyJsAction("top_args")
            }
            ViewIds3.tv_select_field -> {
            }
            //切换可见光/热成像
            ViewIds3.tv_visible_light -> {
                showVisibleLightMenu()
            }
            //选择播放线路
            ViewIds3.tv_play_way -> {
                playWayPopup?.show()
            }
            //全屏
            ViewIds3.iv_full_screen -> {
                toggleFullScreen()
            }
            else -> {}
        }
    }


    // 屏幕方向变化
    @RequiresApi(17)
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            //竖屏
            Configuration.ORIENTATION_PORTRAIT -> {
                // Hides the landscape control stub through the observer set up in loadData.
                viewModel.controlVisible.postValue(false)
                //重置视频窗口大小
                dataBinding.frameLayout.layoutParams.let { lp ->
                    lp.height = ScreenUtils.getScreenWidth() * 9 / 16
                    dataBinding.frameLayout.layoutParams = lp
                }
                dataBinding.imageView.layoutParams.let { lp ->
                    lp as ConstraintLayout.LayoutParams
                    // The cast requires imageView's parent to be a ConstraintLayout; any other
                    // parent throws ClassCastException.
                    lp.marginEnd = AdaptScreenUtils.pt2Px(12f)
                    dataBinding.imageView.layoutParams = lp
                }
            }
            //横屏
            Configuration.ORIENTATION_LANDSCAPE -> {
                viewModel.controlVisible.postValue(true)
                //重置视频窗口大小
                dataBinding.frameLayout.layoutParams.let { lp ->
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                    dataBinding.frameLayout.layoutParams = lp
                }
                dataBinding.imageView.layoutParams.let { lp ->
                    lp as ConstraintLayout.LayoutParams
                    // The end margin is the screen width minus 363 pt. When the parent spans the
                    // screen, this puts the image's end edge about 363 pt from the start edge.
                    lp.marginEnd = ScreenUtils.getScreenWidth() - AdaptScreenUtils.pt2Px(363f)
                    dataBinding.imageView.layoutParams = lp
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The Hik player library is initialised before super.onCreate, so it is ready before
        // anything the base class starts.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        HikVideoPlayerFactory.initLib(null, false)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Every helper that was created during this page's life is released, whichever camera
        // was playing last.
        if (iscControlHelperLazy.isInitialized()) {
            // Each helper is released only if its lazy already ran. Reading mHikControlHelper or
            // mHikIscControlHelper here would otherwise build a new helper just to tear it down.
            mHikIscControlHelper.pause()
        }
        if (nvrControlHelperLazy.isInitialized()) {
            mHikControlHelper.stopPreviewAndLogout()
        }
        try {
            // Called after both helpers are released, pairing with initLib in onCreate. Any
            // exception it throws is caught, so the subscription is still disposed and
            // super.onDestroy still runs.
            HikVideoPlayerFactory.finish()
        } catch (e: Exception) {

        }
        trackRecordDisposable?.dispose()
        super.onDestroy()
    }

    //全屏控制箭头触摸控制云台转动
    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        // Only press and release go on to camera control. Any other action, or a null event,
        // returns false right away.
        when (event?.action) {
            MotionEvent.ACTION_UP -> {
                // performClick on release keeps the click and accessibility behaviour of the arrow
                // buttons.
                v.performClick()
            }
            MotionEvent.ACTION_DOWN -> {
            }
            else -> return false
        }
        // This full-screen flag is passed as controlCameraHK's isInfrared argument.
        val isFullControl = viewModel.fullScreen.get()
        when (v.id) {
            // Each arrow or zoom button sends its own fixed command code. Both the press and the
            // release reach controlCameraHK.
            ViewIds3.bt_camera_up_land -> controlCameraHK(21, event, isFullControl)
            ViewIds3.bt_camera_down_land -> controlCameraHK(22, event, isFullControl)
            ViewIds3.bt_camera_left_land -> controlCameraHK(23, event, isFullControl)
            ViewIds3.bt_camera_right_land -> controlCameraHK(24, event, isFullControl)
            ViewIds3.bt_camera_set_big_land -> controlCameraHK(11, event, isFullControl)
            ViewIds3.bt_camera_set_small_land -> controlCameraHK(12, event, isFullControl)
        }
        // Returning false leaves the event unconsumed, so the button still handles it.
        return false
    }


    private fun bindUnitInfo(bean: DeviceListResp.DataBean.RowsBean) {
        // Builds the title from three fields, for example fieldName "A", roomTypeName "B", unit
        // "3" gives "AB3单元".
        dataBinding.textView12.text = String.format(
            "%s%s%s单元",
            bean.fieldName,
            bean.roomTypeName,
            bean.unit
        )
        //加载车载摄像头数据
        getCarCameraInfo(bean.unitId)
        // Each loader runs in its own coroutine, so the camera, stock and breeder requests run
        // side by side.
        getFieldStockInfo(bean.fieldId, bean.unitId)
        getBreederInfo(
            bean.fieldId,
            bean.segmentId,
            bean.unit,
            bean.roomTypeId
        )
    }

    override fun loadData() {
        // 横屏时显示横屏控制菜单
        viewModel.controlVisible.observe(this) { camera ->
            val stub = dataBinding.viewStub1
            (if (stub.isInflated) stub.root else stub.viewStub)?.visibility = if (camera) View.VISIBLE else View.GONE
        }
        // When a MakeTrackRecordBean with result "1" arrives, the page toggles full screen and
        // moves viewPager to page index 3. The subscription is disposed in onDestroy.
        trackRecordDisposable = RxBus.getDefault().toObservable(MakeTrackRecordBean::class.java)
            .observeOn(MainScheduler.mainThread())
            .subscribe { bean ->
                if ("1" == bean.result) {
                    toggleFullScreen()
                    dataBinding.viewPager.currentItem = 3
                }
            }
    }

    //云台控制
    private fun controlCameraHK(command: Int, event: MotionEvent, isInfrared: Boolean) = launch {

        // Control always goes to the normal camera, even when the thermal stream is selected.
        val normalCamera = viewModel.normalCamera.get()
        val windowIndex = viewModel.windowCount.get()
        if (normalCamera == null) {
            ToastUtils.showLong("当前摄像头离线，无法操作")
            return@launch
        }
        if ("0" == normalCamera.withDVR) {
            // In the ISC path, both press and release are sent, together with the current window
            // index.
            viewModel.controlIscUrl(
                normalCamera.c_id ?: return@launch,
                event,
                command,
                windowIndex
            ).collect()
        } else {
            if (isInfrared) {
                // With the flag set, only the press sends a single NVR PTZ request by car number;
                // the release is ignored.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    viewModel.nvrControlPtz(normalCamera.car_number ?: return@launch, command).collect()
                }
            } else {
                // Otherwise the NVR helper gets the raw press and release, so it can start and
                // stop the movement itself.
                mHikControlHelper.onPtzTouch(command, event, windowIndex)
            }
        }
    }

    //获取小程序参数。显示数据
    private fun getAppletParams(unitId: String) = launch {
        viewModel.getAppletParams(unitId).collect(object :
            BaseFlowCollector<JSHKTrack> {
            override fun onSuccess(data: JSHKTrack?) {
                viewModel.track.set(data)
                // The unit only counts as loaded when barParamVo has a unitId. A null body, a null
                // barParamVo or a missing unitId shows the blocking no-data dialog.
                if (data?.barParamVo?.unitId != null) {
                    bindUnitInfo(data.barParamVo)
                } else {
                    showNoDataTip()
                }
            }

            override fun onFailure(result: BaseBean<JSHKTrack>?) {
                result?.message?.let { ToastUtils.showLong(it) }
            }
        })
    }

    //加载繁育信息
    private fun getBreederInfo(
        fieldId: String?,
        segmentId: String?,
        unit: String?,
        roomTypeId: String?
    ) = launch {
        if (fieldId.isNullOrBlank() || segmentId.isNullOrBlank()
            || unit.isNullOrBlank() || roomTypeId.isNullOrBlank()
        ) {
            return@launch
        }

    }

    //加载车载摄像头数据
    private fun getCarCameraInfo(unitId: String?) = launch {
        if (unitId.isNullOrBlank()) return@launch
        viewModel.getCarCameraInfo(unitId)
            .collect(object : BaseFlowCollector<CarCameraEntity.DataBean> {
                // Both cameras are stored so the switch menu and PTZ control can use them. Only
                // the one matching the current textView11 label is played and used for the
                // environment and version lookups.
                override fun onSuccess(data: CarCameraEntity.DataBean?) {
                    finishLoading()
                    //正常摄像
                    viewModel.normalCamera.set(data?.normal)
                    //热成像
                    viewModel.selectedCamera.set(data?.infrared)
                    //按当前选择的摄像头类型播放
                    if (dataBinding.textView11.text == "可见光") {
                        startCameraPlay(data?.normal)
                        getEnvData(data?.normal)
                        getCarVersion(data?.normal?.car_number)
                    } else {
                        startCameraPlay(data?.infrared)
                        getEnvData(data?.infrared)
                        getCarVersion(data?.infrared?.car_number)
                    }
                }

                // finishLoading runs on both success and failure, so the loading state ends either
                // way.
                override fun onFailure(result: BaseBean<CarCameraEntity.DataBean>?) {
                    finishLoading()
                    result?.message?.let {
                        ToastUtils.showLong(it)
                    }
                }
            })
    }

    //车辆版本信息
    private fun getCarVersion(carNumber: String?) = launch {
        if (carNumber.isNullOrBlank()) return@launch
        viewModel.getCarVersion(carNumber).collect(object : BaseFlowCollector<String> {
            override fun onSuccess(data: String?) {
                // Only the reply "new" leads to the preset version lookup. Any other value stops
                // here.
                if ("new" == data) {
                    getPreSetCarVersion(carNumber)
                }
            }

            override fun onFailure(result: BaseBean<String>?) {
                result?.message?.let { ToastUtils.showLong(it) }
            }
        })
    }

    //获取预置点车辆版本
    private fun getPreSetCarVersion(carNumber: String) = launch {
        viewModel.getPreSetCarVersion(carNumber).collect(object : BaseFlowCollector<String> {
            override fun onSuccess(data: String?) {

            }

            override fun onFailure(result: BaseBean<String>?) {
                result?.message?.let { ToastUtils.showLong(it) }
            }
        })
    }

    //加载车载传感器数据
    private fun getEnvData(cameraBean: CarCameraEntity.DataBean.NormalBean?) = launch {
        if (cameraBean == null) return@launch
        // The camera's location fields are passed through as they are. Only a null camera is
        // filtered out before the request.
        viewModel.getEnvData(
            cameraBean.car_number,
            cameraBean.region_id,
            cameraBean.area_id,
            cameraBean.field_id,
            cameraBean.segment_id,
            cameraBean.room_type_id,
            cameraBean.unit
        ).collect(object : BaseFlowCollector<EnvDataEntity.DataBean> {
            override fun onSuccess(data: EnvDataEntity.DataBean?) {
                finishLoading()
                viewModel.envData.set(data)
            }

            override fun onFailure(result: BaseBean<EnvDataEntity.DataBean>?) {
                finishLoading()
                result?.message?.let { ToastUtils.showLong(it) }
            }
        })
    }

    private fun getFieldStockInfo(fieldId: String?, unitId: String?) = launch {
        if (fieldId.isNullOrBlank() || unitId.isNullOrBlank()) {
            return@launch
        }
    }


    private fun getIscUrl(cId: String?) = launch {
        if (cId.isNullOrBlank()) return@launch
        viewModel.getIscUrl(cId).collect(object : BaseFlowCollector<ISCUrlBean> {

            override fun onSuccess(data: ISCUrlBean?) {
                // The popup labels come from this list, but a choice plays
                // viewModel.cameraIpList[pos]. The two lists must therefore be in the same order.
                val cameraList = viewModel.buildCameraIpList(data)
                playWayPopup = XPopup.Builder(this@UnitDetailMonitorActivity)
                    .atView(dataBinding.textView13)
                    .popupPosition(PopupPosition.Top)
                    .asAttachList(cameraList.map { it.cameraIpName + "(" + it.specialLineName + ")" }
                        .toTypedArray(), null, 0, 0) { pos, text ->
                        dataBinding.textView13.text = text
                        mHikIscControlHelper.play(viewModel.cameraIpList[pos].cameraIp)
                    }
                // The texture view is attached only while the player is not ready. A later call
                // reuses the view it already has.
                if (!mHikIscControlHelper.isPlayerReady()) {
                    mHikIscControlHelper.setTextureView((dataBinding.viewStub2.binding as? TrackViewVideoIscBinding)?.textureView)
                }
                // 默认使用外网地址播放，未获取到则提示
                val outPreviewUrl = data?.outPreviewUrl
                // Without an external preview URL, the helper reports an error through
                // updatePlayStatus instead of playing.
                if (outPreviewUrl.isNullOrBlank()) {
                    mHikIscControlHelper.notifyStatus(false, true, "未获取到视频流")
                } else {
                    dataBinding.textView13.text = "外网(专线1)"
                    mHikIscControlHelper.play(outPreviewUrl)
                }
            }

            override fun onFailure(result: BaseBean<ISCUrlBean>?) {
                result?.message?.let { ToastUtils.showLong(it) }
            }
        })
    }


    private fun startNvrPlay(data: CarCameraEntity.DataBean.NormalBean?) = launch {
        // The view model may call this back off the main thread. The fields are set right away,
        // and the UI and player work is posted with runOnUiThread.
        val cameraIpVosList = viewModel.getCameraIpVosList(data) { cameraIp, cameraPort, ipName ->
            this@UnitDetailMonitorActivity.cameraIp = cameraIp
            this@UnitDetailMonitorActivity.cameraPort = cameraPort

            runOnUiThread {
                dataBinding.textView13.text = ipName
                // Stopping the current stream before a new login keeps just one preview running on
                // the surface.
                mHikControlHelper.stopRealPlay()
                mHikControlHelper
                    .loginAndPreview(
                        (dataBinding.viewStub3.binding as? TrackViewVideoNvrBinding)?.surfaceView,
                        this@UnitDetailMonitorActivity.cameraIp, this@UnitDetailMonitorActivity.cameraPort,
                        data?.cameral_user, data?.cameral_pwd, data?.withDVR, data?.cameral_channel,
                        viewModel.loadingState.value ?: false
                    )
            }
        }
        playWayPopup = XPopup.Builder(this@UnitDetailMonitorActivity)
            .atView(dataBinding.textView13)
            .popupPosition(PopupPosition.Top)
            .asAttachList(cameraIpVosList.map { it.cameraIpName + "(" + it.specialLineName + ")" }
                .toTypedArray(), null, 0, 0) { pos, text ->
                dataBinding.textView13.text = text
                // A popup choice changes only the IP. The port, credentials, DVR flag and channel
                // stay those of the current camera.
                cameraIp = cameraIpVosList[pos].cameraIp
                mHikControlHelper.stopRealPlay()
                mHikControlHelper.loginAndPreview(
                    (dataBinding.viewStub3.binding as? TrackViewVideoNvrBinding)?.surfaceView,
                    cameraIp, cameraPort, data?.cameral_user, data?.cameral_pwd,
                    data?.withDVR, data?.cameral_channel, viewModel.loadingState.value ?: false
                )
            }
    }

    private fun updatePlayStatus(isLoading: Boolean, hasError: Boolean, message: String) {
        // Helper callbacks can arrive on any thread. Checking isFinishing stops a late callback
        // from touching views while the page closes.
        runOnUiThread {
            if (isFinishing) return@runOnUiThread
            dataBinding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE

            // The message text is set even when it is hidden. The progress bar has no timer and
            // only changes on the next status.
            dataBinding.textView8.visibility = if (hasError) View.VISIBLE else View.GONE
            dataBinding.textView8.text = message
            // Only the newest message's timer stays active. For example, a message at 0 s and
            // another at 3 s leave textView8 visible until about 8 s.
            hideStatusTask?.let { dataBinding.textView8.removeCallbacks(it) }
            val hideTask = Runnable {
                if (!isFinishing) {
                    dataBinding.textView8.visibility = View.GONE
                }
            }
            hideStatusTask = hideTask
            dataBinding.textView8.postDelayed(hideTask, 5000)
            onPlayStateChanged(hasError)

        }
    }

}
