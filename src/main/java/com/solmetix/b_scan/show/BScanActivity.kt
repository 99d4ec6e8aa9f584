/*
 * Drives a back-fat ultrasound scanning screen that works with two kinds of Wi-Fi Direct probe. On
 * start it requests the Wi-Fi and location permissions, then asks WifiP2pManager for peers.
 * onPeersAvailable takes the connected peer and, from its device name, sets up either the
 * SmartSetting-driven EX-32 view with smartFragment or the HDA300Sdk view with
 * ultrasoundImgFragment, storing the chosen probe type in viewModel.batteryLevel. Saved frames
 * arrive through onSaveImage (EX-32) or onSaveImgSucceed (HD-A300), which set
 * BaseBScanViewModel.pixelRatio before passing the bitmap to the save, detect and upload helpers.
 * Button clicks then confirm, reject or submit the value held in viewModel.backFatResult or
 * viewModel.yoloResult, while backFatMode and backFatFragment track which measuring view is
 * active.
 */
package com.solmetix.b_scan.show

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pDeviceList
import android.net.wifi.p2p.WifiP2pManager
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.hd.hda300.sdk.HDA300Sdk
import com.hd.hda300.sdk.SdkGlobals
import com.hd.hda300.sdk.bean.ImageConfig
import com.hd.hda300.sdk.bean.vo.ImageConfigVo
import com.hd.hda300.sdk.enumerate.ImageFrameEnum
import com.hd.hda300.sdk.enumerate.ImageStateEnum
import com.hd.hda300.sdk.enumerate.ProbeStateEnum
import com.hd.hda300.sdk.fragment.HDA300SdkBackFatMeasureFragment
import com.hd.hda300.sdk.fragment.HDA300SdkUltrasoundImgFragment
import com.hd.hda300.sdk.listener.HDA300SdkBackFatCalculateRealtimeResultListener
import com.hd.hda300.sdk.listener.HDA300SdkBackFatCalculateSaveImageListener
import com.hd.hda300.sdk.listener.HDA300SdkSaveImgListener
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.util.DialogSettings
import com.kongzue.dialog.v3.MessageDialog
import com.solmetix.b_scan.BScanConfig
import com.solmetix.b_scan.base.BaseBScanActivity
import com.solmetix.b_scan.base.BaseBScanViewModel
import com.solmetix.eartag.BR
import com.solmetix.eartag.databinding.EartagActivityBscanBinding
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import com.mimero.smartkit.open.SmartCallback
import com.mimero.smartkit.open.SmartSetting
import com.mimero.smartkit.view.SmartFragment
import java.util.Locale
import kotlinx.coroutines.InternalCoroutinesApi
import unnamed.BackFatImage
import unnamed.ClickUtils
import com.kongzue.dialog.util.TextInfo
import unnamed.LayoutIds
import unnamed.StringIds
import unnamed.Timestamp
import unnamed.ViewIds

/**
 * Implements the callbacks of both probe SDKs and the P2P peer listener itself, so every SDK call
 * that takes a listener is handed this activity; the layout id and the two binding variable ids go
 * to BaseBScanActivity.
 */
@InternalCoroutinesApi
class BScanActivity :
    BaseBScanActivity<EartagActivityBscanBinding, BScanViewModel>(
        LayoutIds.eartag_activity_bscan,
        BR.viewModel, BR.clickListener
    ), SmartCallback,
    BScanConfig.TerminalInfoListener, WifiP2pManager.PeerListListener, HDA300SdkSaveImgListener,
    HDA300SdkBackFatCalculateRealtimeResultListener, HDA300SdkBackFatCalculateSaveImageListener {
    /**
     * Built on first use and reused each time connectEx32 re-adds it after FragmentUtils.removeAll
     * has cleared the container.
     */
    private val smartFragment by lazy {
        SmartFragment()
    }

    /**
     * Built on first use and reused by connectHd300, and hideBackFatFragment shows it again
     * whenever the manual measuring fragment is removed.
     */
    private val ultrasoundImgFragment by lazy {
        HDA300SdkUltrasoundImgFragment.newInstance()
    }

    /**
     * Non-null only between showBackFatFragment and hideBackFatFragment; while it is set, btn_save
     * uses its own save instead of the plain SDK save.
     */
    private var backFatFragment: HDA300SdkBackFatMeasureFragment? = null

    // 0: smart back-fat result, 1: manual back-fat measuring on the EX-32 probe
    private var backFatMode = 0

    /**
     * Null when the device offers no Wi-Fi Direct service; initView then closes the screen, and
     * every later use goes through ?. so no P2P call is made on such a device.
     */
    private val mWifiP2pManager by lazy {
        getSystemService(Context.WIFI_P2P_SERVICE) as? WifiP2pManager
    }

    /**
     * Set once in initView and stays null if the P2P manager is missing, in which case onStart
     * skips the peer request.
     */
    private var p2pChannel: WifiP2pManager.Channel? = null

    /**
     * Runs block only when every permission in wifiPermissions is granted; any denial shows a
     * toast and finishes the activity, so the caller's block never runs with a partial grant.
     */
    private fun requestPermissions(block: () -> Unit) {
        PermissionX.init(this)
            .permissions(wifiPermissions)
            .request(object : RequestCallback {
                override fun onResult(
                    allGranted: Boolean,
                    grantedList: MutableList<String>,
                    deniedList: MutableList<String>
                ) {
                    if (allGranted) {
                        block()
                    } else {
                        ToastUtils.showLong("权限被拒绝")
                        finish()
                    }
                }
            })
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        // Without a P2P manager the dialog's confirm button finishes the activity, and the return
        // skips channel setup.
        if (mWifiP2pManager == null) {
            showMessageDialog(
                "您的手机不支持WiFi直连功能，请更换设备后重试",
                getString(StringIds.confirm)
            ) {
                finish()
            }
            return
        }
        // Passing mainLooper makes the manager deliver its callbacks, including onPeersAvailable,
        // on the main thread.
        p2pChannel = mWifiP2pManager?.initialize(this, mainLooper, null)
    }

    /**
     * The lint check is suppressed because requestPeers only runs inside the permission callback.
     * Because this runs on every onStart, coming back from the Wi-Fi settings screen opened by
     * onPeersAvailable queries the peers again.
     */
    @SuppressLint("MissingPermission")
    override fun onStart() {
        super.onStart()
        requestPermissions {
            p2pChannel?.also { channel ->
                mWifiP2pManager?.requestPeers(channel, this)
            }
        }
    }

    // batteryLevel holds the connected probe type: 0 = EX-32, 1 = HD-A300, -1 = none
    override fun onPeersAvailable(peers: WifiP2pDeviceList?) {
        // Only the first peer with status CONNECTED is used; a null list or no connected peer
        // falls through to the else branch.
        val peer = peers?.deviceList?.find { it.status == WifiP2pDevice.CONNECTED }
        when {
            // Names are matched by substring with EX-32 checked first, so a name containing both
            // strings is treated as an EX-32.
            peer != null && peer.deviceName?.contains("EX-32") == true -> {
                viewModel.title.set(peer.deviceName)
                connectEx32()
            }
            peer != null && peer.deviceName?.contains("HD-A300") == true -> {
                viewModel.title.set(peer.deviceName)
                connectHd300()
            }
            else -> {
                // -1 means no probe, so later checks for 0 or 1 skip all probe-specific work and
                // the next connect call always reconfigures.
                viewModel.batteryLevel.set(-1)
                showMessageDialog("手机未连接测膘设备", "去连接") {
                    val tempIntent = Intent(Settings.ACTION_WIFI_SETTINGS)
                    startActivity(tempIntent)
                }
            }
        }
    }

    private fun connectEx32() {
        // The guard keeps repeated peer callbacks for the same probe from redoing the SmartSetting
        // setup, scale constants, layout and fragment swap.
        if (viewModel.batteryLevel.get() != 0) {
            configureSmartSettings()
            viewModel.batteryLevel.set(0)
            // These are shared statics on BaseBScanViewModel, so they stay in force for every
            // reader until the other probe type or a saved frame overwrites them.
            BaseBScanViewModel.pixelRatio = .21642610f
            BaseBScanViewModel.baseOffset = 8.04f
            // Anchoring the container and image above view_bottom and clearing the ratio lets them
            // stretch to the available height, unlike the square layout used for the HD-A300.
            val params =
                dataBinding.containerLayout.layoutParams as ConstraintLayout.LayoutParams
            params.bottomToTop = ViewIds.view_bottom
            params.dimensionRatio = null
            dataBinding.containerLayout.layoutParams = params
            val params2 =
                dataBinding.imageView.layoutParams as ConstraintLayout.LayoutParams
            params2.bottomToTop = ViewIds.view_bottom
            params2.dimensionRatio = null
            dataBinding.imageView.layoutParams = params2
            // Removing every fragment first drops whatever the other probe type left in smart_ly
            // before the smart fragment is added there.
            FragmentUtils.removeAll(supportFragmentManager)
            FragmentUtils.add(
                supportFragmentManager, smartFragment,
                ViewIds.smart_ly
            )
            FragmentUtils.show(smartFragment)
        }
    }

    /**
     * Pushes fixed imaging settings into SmartSetting and registers this activity as its
     * SmartCallback; connectEx32 calls it before adding the fragment.
     */
    private fun configureSmartSettings() {
        SmartSetting.switchMode(1)
        SmartSetting.enableSavedToPhotosAlbum(false)
        SmartSetting.setGain(80)
        SmartSetting.setDepthIndex(0)
        SmartSetting.setEnhLevel(0)
        SmartSetting.setDR(70)
        SmartSetting.setHarmonic(true)
        SmartSetting.showEnhWindow(false)
        SmartSetting.showUSInformation(false)
        SmartSetting.registerSmartCallback(this)
    }

    /**
     * Unlike connectEx32, the listener registration and the serial and state sync run on every
     * call; only the SDK connect and the layout swap are guarded.
     */
    private fun connectHd300() {
        BScanConfig.get().setTerminalInfoListener(this)
        viewModel.deviceSN.postValue(BScanConfig.get().probeId)
        viewModel.probeState.set(BScanConfig.get().probeState)
        // The SDK config, connection and lifecycle observer are set up only while the probe
        // reports DISCONNECT, so an already connected probe is not reset again.
        if (viewModel.probeState.get() == ProbeStateEnum.DISCONNECT) {
            configureBackFatImage()
            lifecycle.addObserver(HDA300Sdk.getInstance().getLifecycleObserver())
        }
        if (viewModel.batteryLevel.get() != 1) {
            viewModel.batteryLevel.set(1)
            BaseBScanViewModel.pixelRatio = .09417f
            BaseBScanViewModel.baseOffset = 10.8531f
            val params =
                dataBinding.containerLayout.layoutParams as ConstraintLayout.LayoutParams
            // Clearing the bottom anchor and forcing an h,1:1 ratio makes both views square, with
            // the height taken from the width.
            params.bottomToTop = ConstraintLayout.LayoutParams.UNSET
            params.dimensionRatio = "h,1:1"
            dataBinding.containerLayout.layoutParams = params
            val params2 =
                dataBinding.imageView.layoutParams as ConstraintLayout.LayoutParams
            params2.bottomToTop = ConstraintLayout.LayoutParams.UNSET
            params2.dimensionRatio = "h,1:1"
            dataBinding.imageView.layoutParams = params2
            FragmentUtils.removeAll(supportFragmentManager)
            FragmentUtils.add(
                supportFragmentManager, ultrasoundImgFragment,
                ViewIds.smart_ly
            )
            // Runs after removeAll so the backFatFragment field is cleared and
            // ultrasoundImgFragment is shown.
            hideBackFatFragment()
        }
    }

    /**
     * Applies the back-fat preset with the EIGHT_FOUR frame before connectWithReset;
     * probeImageState re-applies the same preset on DEFROST.
     */
    private fun configureBackFatImage() {
        val builderBackFatConfig = ImageConfigVo.builderBackFatConfig()
        builderBackFatConfig.frame = (ImageFrameEnum.EIGHT_FOUR.type)
        HDA300Sdk.getInstance().applyImageConfig(builderBackFatConfig)
        HDA300Sdk.getInstance().connectWithReset(BScanConfig.get().sdkListener, true)
    }

    /**
     * A successful connection starts a new regionId from the current timestamp; the socket id is
     * posted upper-cased as the serial whether or not the connection succeeded, and a null id
     * posts null.
     */
    override fun onProbeConnected(isConnected: Boolean, msg: String?, socketId: String?) {
        if (isConnected) {
            viewModel.regionId = Timestamp.current()
        }
        viewModel.deviceSN.postValue(socketId?.uppercase(Locale.getDefault()))
    }

    /**
     * Both this and onProbeConnected restart regionId, so whichever arrives last sets its value.
     */
    override fun probeId(id: String?) {
        viewModel.deviceSN.postValue(id)
        viewModel.regionId = Timestamp.current()
    }

    override fun probeBattery(capacity: Int) {
    }

    /**
     * Going live resets to smart mode; leaving live posts backFatHideTask onto the container's
     * message queue, so the SmartSetting overlay is hidden on a later main-thread pass. probeMode
     * mirrors the live flag as 1 or 0.
     */
    override fun onProbeLive(isLive: Boolean) {
        if (isLive) {
            backFatMode = 0
        } else {
            dataBinding.containerLayout.post(backFatHideTask)
        }
        viewModel.probeMode.set(if (isLive) 1 else 0)
    }

    override fun onSaveImage(bundle: Bundle?) {
        // The scale comes from the bundle and falls back to the same constant connectEx32 sets
        // when the bundle or the key is missing.
        BaseBScanViewModel.pixelRatio = bundle?.getFloat("scale", .21642610f) ?: .21642610f
        // In smart mode the frame is saved, analysed and uploaded; the detection value is routed
        // through runOnUiThread before it reaches SmartSetting.
        if (backFatMode == 0) {
            val image = bundle?.getParcelable<Bitmap>("image")
            requestStoragePermission {
                saveBitmap(image, 16) { file ->
                    viewModel.deviceId.set(file?.path)
                }
            }
            detectBackFatThickness(image, null, null, viewModel.batteryLevel.get()) {
                runOnUiThread {
                    SmartSetting.setBackFat(it)
                }
            }
            uploadBitmap(image, viewModel.measureDate.get(), viewModel.batteryLevel.get())
        } else if (backFatMode == 1) {
            val backFatResult = bundle?.getFloat("backFat") ?: 0f
            val image = bundle?.getParcelable<Bitmap>("backFat_image")
            viewModel.yoloResult.postValue(
                Pair(
                    String.format("%.1f", backFatResult),
                    image
                )
            )
        }
    }

    override fun onBackFatCalculateRealtimeResult(result: Double) {
    }

    override fun onBackFatCalculateSaveImage(
        img1: BackFatImage?, img2: BackFatImage?, ultrasoundInfoPoint1: Point?,
        ultrasoundInfoPoint2: Point?, avg: Double
    ) {
        // The average becomes the yoloResult text, paired with the second image as a bitmap, and
        // the measuring fragment is then removed.
        viewModel.yoloResult.postValue(
            Pair(
                String.format("%.1f", avg),
                img2?.toBitmap()
            )
        )
        hideBackFatFragment()
    }

    override fun onSaveImgSucceed(
        bitmap: Bitmap?, width: Int, height: Int,
        imageConfig: ImageConfig?, scale: Double
    ) {
        // The scale arrives as a Double and replaces the constant set in connectHd300 for the
        // following steps; unlike the EX-32 path, the detection value is only logged here.
        BaseBScanViewModel.pixelRatio = scale.toFloat()
        requestStoragePermission {
            saveBitmap(bitmap, 17) { file ->
                viewModel.deviceId.set(file?.path)
            }
        }
        detectBackFatThickness(
            bitmap,
            null,
            null,
            viewModel.batteryLevel.get()
        ) {
            LogUtils.i("yoloDetectValue = $it")
        }
        uploadBitmap(
            bitmap,
            viewModel.measureDate.get(),
            viewModel.batteryLevel.get()
        )
    }

    /**
     * A null message shows nothing.
     */
    override fun onSaveImgFail(message: String?) {
        if (message != null) {
            ToastUtils.showLong(message)
        }
    }

    override fun probeImgConfig(config: ImageConfig?) {
    }

    override fun probeImageState(state: ImageStateEnum?) {
        // Defrosting re-applies the back-fat preset and drops any manual measuring fragment before
        // marking the probe live; every other state, null included, marks it not live.
        if (state == ImageStateEnum.DEFROST) {
            val builderBackFatConfig = ImageConfigVo.builderBackFatConfig()
            builderBackFatConfig.frame = ImageFrameEnum.EIGHT_FOUR.type
            HDA300Sdk.getInstance().applyImageConfig(builderBackFatConfig)
            hideBackFatFragment()
            viewModel.probeMode.set(1)
        } else {
            viewModel.probeMode.set(0)
        }
    }

    override fun probeState(state: ProbeStateEnum?) {
        viewModel.probeState.set(state)
        // Logged from the view model after setting, so the line shows the value the UI is bound
        // to.
        LogUtils.e("probeState = ${viewModel.probeState.get()}")
    }

    override fun onClick(v: View?) {
        v?.apply {
            // A fast repeat click on the same view id returns before the base handler or any
            // branch runs.
            if (ClickUtils.isFastDoubleClick(id)) {
                return
            }
            super.onClick(v)
            when (id) {
                ViewIds.btn_wifi -> {
                    HDA300Sdk.getInstance().openWifiSettings()
                }
                ViewIds.tv_save -> {
                    onBackPressed()
                }
                ViewIds.btn_frozen -> {
                    SdkGlobals.ImageState.toggleFreeze()
                }
                // When the manual measuring fragment exists its own save is used, otherwise the
                // SDK saves the current image; both are handed this activity as listener.
                ViewIds.btn_save -> {
                    backFatFragment?.saveImage(this@BScanActivity)
                        ?: run {
                            HDA300Sdk.getInstance().saveImage(this@BScanActivity)
                        }
                }
                ViewIds.btn_error -> {
                    handleError()
                }
                ViewIds.btn_right -> {
                    handleCorrect()
                }
                // Moves to the previous entry of styList and stops at the first; a current value
                // not in the list leaves the selection unchanged.
                ViewIds.tv_previous -> {
                    val currentSty = viewModel.selectedSty.get()
                    var currentStyIndex = styList.indexOf(currentSty)
                    if (currentStyIndex != -1) {
                        currentStyIndex--
                        if (currentStyIndex >= 0) {
                            viewModel.selectedSty.set(styList[currentStyIndex])
                        }
                    }
                }
                // Moves to the next entry of styList and stops at the last; a current value not in
                // the list leaves the selection unchanged.
                ViewIds.tv_next -> {
                    val currentSty = viewModel.selectedSty.get()
                    var currentStyIndex = styList.indexOf(currentSty)
                    if (currentStyIndex != -1) {
                        currentStyIndex++
                        if (currentStyIndex < styList.size) {
                            viewModel.selectedSty.set(styList[currentStyIndex])
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads both results, then clears them and disables submit before saving, so a second submit
     * finds nothing. The smart result wins when both exist. The save flag depends on probe type
     * and result kind: batteryLevel 0 gives 256 for a smart result and 0 otherwise, any other
     * value gives 1 or 257.
     */
    override fun submitMeasure(earTagCode: String?) {
        viewModel.submitEnabled.set(false)
        val backFatPair = viewModel.backFatResult.value
        val yoloPair = viewModel.yoloResult.value
        viewModel.backFatResult.postValue(null)
        viewModel.yoloResult.postValue(null)
        saveBitmap(
            backFatPair?.second ?: yoloPair?.second,
            if (viewModel.batteryLevel.get() == 0) {
                if (backFatPair != null) 256 else 0
            } else if (backFatPair != null) 1 else 257
        ) {
            // With neither result present, handleMeasureComplete is not called.
            if (backFatPair != null) {
                handleMeasureComplete(
                    backFatPair.first, "智能测膘",
                    it?.path, earTagCode
                )
            } else if (yoloPair != null) {
                handleMeasureComplete(
                    yoloPair.first, "手动测膘",
                    it?.path, earTagCode
                )
            }
        }
    }

    private fun handleCorrect() {
        val backFatPair = viewModel.backFatResult.value
        val yoloPair = viewModel.yoloResult.value
        // At step 0 it only clears measureDate, enables submit and passes the value (smart first,
        // else manual, else an empty string) to notifyFatMeasurement with 1; saving happens only
        // at other steps.
        if (viewModel.measureStep.get() == 0) {
            viewModel.measureDate.set(null)
            viewModel.submitEnabled.set(true)
            notifyFatMeasurement(
                1,
                backFat = backFatPair?.first ?: yoloPair?.first ?: ""
            )
        } else {
            // For the EX-32, besides clearing both results it returns to smart mode and hides the
            // SmartSetting overlay before saving with flag 256 or 0.
            if (viewModel.batteryLevel.get() == 0) {
                viewModel.backFatResult.postValue(null)
                viewModel.yoloResult.postValue(null)
                backFatMode = 0
                SmartSetting.setVisibilityBackFat(false)
                saveBitmap(
                    backFatPair?.second ?: yoloPair?.second,
                    if (backFatPair != null) 256 else 0
                ) {
                    if (backFatPair != null) {
                        handleMeasureComplete(
                            backFatPair.first, "智能测膘",
                            it?.path
                        )
                    } else if (yoloPair != null) {
                        handleMeasureComplete(
                            yoloPair.first, "手动测膘",
                            it?.path
                        )
                    }
                }
            } else if (viewModel.batteryLevel.get() == 1) {
                viewModel.backFatResult.postValue(null)
                viewModel.yoloResult.postValue(null)
                saveBitmap(
                    backFatPair?.second ?: yoloPair?.second,
                    if (backFatPair != null) 1 else 257
                ) {
                    if (backFatPair != null) {
                        handleMeasureComplete(
                            backFatPair.first, "智能测膘",
                            it?.path
                        )
                    } else if (yoloPair != null) {
                        handleMeasureComplete(
                            yoloPair.first, "手动测膘",
                            it?.path
                        )
                    }
                }
            }
        }
    }

    /**
     * Reject switches between smart and manual measuring. On the EX-32, smart mode turns to manual
     * and shows the overlay, while manual mode turns back, hides it and toggles live imaging. On
     * the HD-A300 a smart result opens the manual measuring fragment, a manual result closes it
     * and defrosts the probe, and with neither result nothing happens.
     */
    private fun handleError() {
        if (viewModel.batteryLevel.get() == 0) {
            if (backFatMode == 0) {
                backFatMode = 1
                viewModel.backFatResult.postValue(null)
                SmartSetting.setVisibilityBackFat(true)
            } else if (backFatMode == 1) {
                backFatMode = 0
                viewModel.yoloResult.postValue(null)
                SmartSetting.setVisibilityBackFat(false)
                SmartSetting.toggleLive()
            }
        } else if (viewModel.batteryLevel.get() == 1) {
            val backFatPair = viewModel.backFatResult.value
            val yoloPair = viewModel.yoloResult.value
            if (backFatPair != null) {
                viewModel.backFatResult.postValue(null)
                showBackFatFragment()
            } else if (yoloPair != null) {
                viewModel.yoloResult.postValue(null)
                hideBackFatFragment()
                HDA300Sdk.getInstance().changeImageState(ImageStateEnum.DEFROST)
            }
        }
    }

    private fun showMessageDialog(
        message: String?,
        okText: String?,
        cancelText: String? = null,
        onOk: (() -> Unit)? = null
    ) {
        // DialogSettings.style is a library-wide setting, so this also sets the style of any
        // dialog shown afterwards.
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS
        MessageDialog.show(this, "提示", message, okText, cancelText)
            .setMessageTextInfo(
                TextInfo()
                    .setGravity(Gravity.CENTER)
            )
            .setOnOkButtonClickListener(DialogButtonClick(onOk))
    }

    /**
     * Wraps an optional lambda so showMessageDialog callers can pass a plain function; it runs
     * onOk when set and returns false.
     */
    class DialogButtonClick(private val onOk: (() -> Unit)?) : OnDialogButtonClickListener {
        override fun onClick(baseDialog: BaseDialog?, v: View?): Boolean {
            onOk?.invoke()
            return false
        }
    }

    private fun showBackFatFragment() {
        if (backFatFragment == null) {
            // Created with the current baseOffset plus 2.0, e.g. 12.8531 with the HD-A300 offset
            // of 10.8531.
            backFatFragment = HDA300SdkBackFatMeasureFragment.create(BaseBScanViewModel.baseOffset + 2.0)
            backFatFragment?.setRealtimeResultListener(this@BScanActivity)
            val result = viewModel.backFatResult.value?.first
            // A non-blank smart result is parsed and passed to measureWithOffset before the
            // fragment is added.
            if (!result.isNullOrBlank()) {
                backFatFragment?.measureWithOffset(
                    result.toDouble()
                )
            }
            FragmentUtils.add(
                supportFragmentManager,
                backFatFragment ?: return,
                ViewIds.smart_ly
            )
        }
        // Shown on every call, whether the fragment was just created or already existed.
        backFatFragment?.run {
            FragmentUtils.show(this)
        }
    }

    /**
     * Removing and nulling the field makes the next showBackFatFragment build a fresh fragment;
     * the image fragment is shown either way.
     */
    private fun hideBackFatFragment() {
        backFatFragment?.run {
            FragmentUtils.remove(this)
            backFatFragment = null
        }
        FragmentUtils.show(ultrasoundImgFragment)
    }

    /**
     * Held in a field so onProbeLive posts the same Runnable each time.
     */
    private val backFatHideTask = Runnable {
        SmartSetting.setVisibilityBackFat(false)
    }

    override fun onDestroy() {
        // Cleanup follows the probe type: a live EX-32 is toggled out of live before
        // SmartSetting.clear, and the HD-A300 is frozen. The terminal listener is removed and
        // fragments are dropped before super.onDestroy.
        if (viewModel.batteryLevel.get() == 0) {
            if (viewModel.probeMode.get() == 1) {
                SmartSetting.toggleLive()
            }
            SmartSetting.clear()
        } else if (viewModel.batteryLevel.get() == 1) {
            HDA300Sdk.getInstance().changeImageState(ImageStateEnum.FREEZE)
        }
        BScanConfig.get().removeTerminalInfoListener(this)
        FragmentUtils.removeAll(supportFragmentManager)
        super.onDestroy()
    }

    companion object {
        /**
         * Requested together by requestPermissions; Android ties Wi-Fi peer discovery to location
         * access, hence the two location permissions.
         */
        val wifiPermissions = listOf(
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.CHANGE_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }
}
