/*
 * Keeps one process-wide link to an ear-tag reader over BLE, matching devices named exactly
 * RFID_UART or whose name contains HJ-185. startBleConnect asks for location and Bluetooth
 * permissions and registers a Bluetooth-state receiver. It then uses a matching device from
 * ix0.m().g(), connects to a matching system GATT-connected device, or starts a scan. The scan,
 * GATT and notify callbacks update the shared bleDevice and statusCode fields and post every
 * status change on the eartag_ble_status channel. Notification bytes go out on eartag_ble_message,
 * and a connect failure, a disconnect or a notify failure calls startScan again.
 */
package com.solmetix.eartag.manager

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.amorcloud.blemannage.data.BleDevice
import com.amorcloud.blemannage.data.BleScanState
import com.amorcloud.blemannage.exception.BleException
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.util.DialogSettings
import com.kongzue.dialog.v3.MessageDialog
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.callback.RequestCallback
import unnamed.EventBus3
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.PermissionX
import com.blankj.utilcode.util.StringUtils
import unnamed.RfidDataConverter
import com.permissionx.guolindev.request.ForwardScope
import unnamed.StringArrayIds
import unnamed.fx0
import unnamed.ix0
import unnamed.nx0
import unnamed.tx0

/**
 * Only getInstance can create this class, so the init block's setup of ix0.m() runs once per
 * process.
 */
class EartagBleManager private constructor() {
    /**
     * While non-null, startBleConnect returns at once. It is set by a scan match, by a successful
     * GATT connect or by the lookup in startBleConnect, and cleared on connect or notify failure,
     * on Bluetooth off and by release.
     */
    private var bleDevice: BleDevice? = null

    private val gattCallback: BleGattCallback by lazy { BleGattCallback() }

    private val notifyCallback: nx0 by lazy {
        object : nx0() {
            override fun e(data: ByteArray?) {
                // The name is checked on the current bleDevice at delivery time: RFID_UART
                // payloads go through RfidDataConverter, all others (including a null bleDevice)
                // become hex, which is null for an empty payload.
                EventBus3.b(EVENT_KEY_MESSAGE).post(if ("RFID_UART" == bleDevice?.name) RfidDataConverter.convert(data) else bytesToHex(data))
            }

            /**
             * Handled like a GATT connect failure: the device is dropped, status 4 is posted and
             * the scan restarts.
             */
            override fun f(exception: BleException?) {
                bleDevice = null
                statusCode = 4
                EventBus3.b(EVENT_KEY_STATUS).post(statusCode)
                startScan()
            }

            /**
             * Reuses status 3, the same code posted when the GATT connection succeeds.
             */
            override fun g() {
                statusCode = 3
                EventBus3.b(EVENT_KEY_STATUS).post(statusCode)
            }
        }
    }

    private val scanCallback: tx0 by lazy {
        object : tx0() {
            override fun b(resultList: MutableList<BleDevice>?) {
                // Results are dropped while ix0.m().u() is false, the same check that makes
                // startBleConnect call ix0.m().e() instead of connecting.
                if (!ix0.m().u()) return
                try {
                    // Takes the first device matching the name rule; if the lookup throws, the
                    // exception is only printed and bleDevice keeps its previous value.
                    bleDevice = resultList?.firstOrNull {
                        "RFID_UART" == it.device?.name || it.device?.name?.contains("HJ-185") ?: false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // With no match, the scan is retried; startScan does nothing unless the scan state
                // is STATE_IDLE.
                if (bleDevice == null) {
                    startScan()
                } else {
                    statusCode = 8
                    EventBus3.b(EVENT_KEY_STATUS).post(statusCode)
                    // Status 8 is posted first; the connect call with gattCallback is skipped when
                    // ix0.m().v(bleDevice) returns true.
                    if (!ix0.m().v(bleDevice)) {
                        ix0.m().b(bleDevice, gattCallback)
                    }
                }
            }

            override fun onScanStarted(success: Boolean) {
                // A failed scan start posts 0, the same code the receiver posts when Bluetooth
                // turns off.
                statusCode = if (success) 6 else 0
                EventBus3.b(EVENT_KEY_STATUS).post(statusCode)
            }

            override fun onScanning(result: BleDevice?) {
                statusCode = 7
                EventBus3.b(EVENT_KEY_STATUS).post(statusCode)
                // As soon as one matching name appears while scanning, ix0.m().a() is called, the
                // same call the receiver makes on Bluetooth off; status 7 is still posted for
                // every result.
                if (result?.device?.name == "RFID_UART" || result?.device?.name?.contains("HJ-185") == true) {
                    ix0.m().a()
                }
            }
        }
    }

    private val receiver: BluetoothStateReceiver by lazy { BluetoothStateReceiver() }

    /**
     * Index into statusArray; it stays -1 until the first event, which getStatusText maps to the
     * fallback text.
     */
    private var statusCode = -1
    private val statusArray: Array<String> by lazy { StringUtils.getStringArray(StringArrayIds.eartag_ble_status) }

    /**
     * The notify subscription is removed before bleDevice is cleared, because disableNotify needs
     * the device's name to choose its UUID pair.
     */
    fun release() {
        receiver.unregister(Utils.getApp())
        disableNotify(bleDevice)
        bleDevice = null
    }

    fun getStatusText(status: Int): String {
        // Any code outside the array, including the initial -1, returns the fixed fallback text.
        return if (status in statusArray.indices) statusArray[status] else "未知"
    }

    fun currentStatusText(): String {
        return getStatusText(statusCode)
    }

    /**
     * Builds lowercase hex with two characters per byte; for example, bytes 0x0A and 0xFF give
     * "0aff".
     */
    private fun bytesToHex(bytes: ByteArray?): String? {
        if (bytes == null || bytes.isEmpty()) {
            return null
        }
        val sb = StringBuffer(bytes.size)
        var sTemp: String
        for (b in bytes) {
            // Masking with 0xFF maps negative bytes to 0..255, so byte -1 yields "ff" instead of
            // "ffffffff".
            sTemp = Integer.toHexString(0xFF and b.toInt())
            // Single-digit values get a leading zero: 0x0A gives "a", which is written as "0a".
            if (sTemp.length < 2) {
                sb.append(0)
            }
            sb.append(sTemp)
        }
        return sb.toString()
    }

    private fun startScan() {
        // The scan starts only from STATE_IDLE, so the many callbacks that call startScan during a
        // running scan have no effect.
        if (ix0.m().s() == BleScanState.STATE_IDLE) {
            ix0.m().h().cancelDiscovery()
            ix0.m().z(scanCallback)
        }
    }

    private fun enableNotify(bleDevice: BleDevice?) {
        bleDevice ?: return
        // Each reader model subscribes with its own service and characteristic UUID pair; a device
        // matching neither name gets no subscription. disableNotify must use the same pairs.
        if ("RFID_UART" == bleDevice.name) {
            ix0.m().x(bleDevice, "6e400001-b5a3-f393-e0a9-e50e24dcca9e", "6e400003-b5a3-f393-e0a9-e50e24dcca9e", notifyCallback)
        } else if (bleDevice.name?.contains("HJ-185") == true) {
            ix0.m().x(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff1-0000-1000-8000-00805f9b34fb", notifyCallback)
        }
    }

    private fun disableNotify(bleDevice: BleDevice?) {
        bleDevice ?: return
        if ("RFID_UART" == bleDevice.name) {
            ix0.m().E(bleDevice, "6e400001-b5a3-f393-e0a9-e50e24dcca9e", "6e400003-b5a3-f393-e0a9-e50e24dcca9e")
        } else if (bleDevice.name?.contains("HJ-185") == true) {
            ix0.m().E(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff1-0000-1000-8000-00805f9b34fb")
        }
    }

    private inner class BluetoothStateReceiver : BroadcastReceiver() {
        /**
         * Time of the last STATE_ON broadcast that started a scan, used to skip repeats.
         */
        private var lastReceiveTime: Long = 0

        /**
         * A failed registration is only printed; unregister likewise catches the exception thrown
         * for a receiver that is not registered.
         */
        fun register(context: Context) {
            try {
                val filter = IntentFilter()
                filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
                filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
                filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
                context.registerReceiver(this, filter)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun unregister(context: Context) {
            try {
                context.unregisterReceiver(this)
            } catch (e: Exception) {
                e.printStackTrace()

            }
        }

        override fun onReceive(context: Context?, intent: Intent?) {
            // The filter also lets ACL connect and disconnect broadcasts through, but they are
            // dropped here; only adapter state changes are acted on.
            if (intent == null || intent.action != BluetoothAdapter.ACTION_STATE_CHANGED) {
                return
            }
            when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)) {
                BluetoothAdapter.STATE_ON -> {
                    // ignore repeated STATE_ON broadcasts within 500 ms
                    val time = System.currentTimeMillis()
                    // For example, STATE_ON at t=1000 ms starts a scan, a repeat at t=1300 ms
                    // skips it, and both still post status 1.
                    if (time - lastReceiveTime > 500) {
                        lastReceiveTime = time
                        startScan()
                    }
                    statusCode = 1
                    EventBus3.b(EVENT_KEY_STATUS).post(statusCode)
                }

                BluetoothAdapter.STATE_OFF -> {
                    // Bluetooth off does not start a new scan; the next STATE_ON broadcast does
                    // that.
                    bleDevice = null
                    ix0.m().a()
                    ix0.m().d()
                    statusCode = 0
                    EventBus3.b(EVENT_KEY_STATUS).post(statusCode)
                }

                else -> {
                }
            }
        }
    }

    private inner class BleGattCallback : fx0() {

        /**
         * Connect failure: the device is dropped, status 4 is posted and the scan restarts.
         */
        override fun a(bleDevice: BleDevice?, exception: BleException?) {
            this@EartagBleManager.bleDevice = null
            statusCode = 4
            EventBus3.b(EVENT_KEY_STATUS).post(statusCode)
            startScan()
        }

        /**
         * On success the connected device is stored and subscribed through enableNotify, which
         * picks the UUID pair by its name.
         */
        override fun b(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
            this@EartagBleManager.bleDevice = bleDevice
            statusCode = 3
            EventBus3.b(EVENT_KEY_STATUS).post(statusCode)
            enableNotify(bleDevice)
        }

        /**
         * A disconnect posts 5 and calls startScan again.
         */
        override fun c(isActiveDisConnected: Boolean, bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
            statusCode = 5
            EventBus3.b(EVENT_KEY_STATUS).post(statusCode)
            startScan()
        }

        /**
         * Posts status 2 and changes nothing else.
         */
        override fun d() {
            statusCode = 2
            EventBus3.b(EVENT_KEY_STATUS).post(statusCode)
        }

    }

    /**
     * Returns true when the GPS provider is on. Otherwise it sets the dialog style globally to
     * iOS, shows a dialog whose OK button opens location settings, and returns false at once
     * without waiting for the user.
     */
    fun checkGpsEnabled(activity: AppCompatActivity): Boolean {
        val mLocationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return if (!mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            DialogSettings.style = DialogSettings.STYLE.STYLE_IOS
            MessageDialog.show(activity, "提示", "使用蓝牙功能需要打开GPS定位服务？", "去开启", null)
                .setOnOkButtonClickListener(LocationSettingsClickListener(activity))
                .show().run { false }
        } else {
            true
        }
    }

    fun startBleConnect(activity: AppCompatActivity) {
        // Local copy so the null check and the early return use one read of the field.
        val bleDevice = bleDevice
        if (null != bleDevice) return
        activity.requestPermissions { // runs once the permissions are granted
            receiver.register(Utils.getApp())
            // The receiver is already registered at this point, so a later STATE_ON broadcast
            // starts the scan after ix0.m().e() is called.
            if (!ix0.m().u()) {
                ix0.m().e()
                return@requestPermissions
            }
            // A device found in ix0.m().g() is only subscribed through enableNotify; no connect
            // call is made.
            this@EartagBleManager.bleDevice = ix0.m().g()?.firstOrNull {
                "RFID_UART" == it.device?.name || it.device?.name?.contains("HJ-185") ?: false
            }
            if (this@EartagBleManager.bleDevice != null) {
                enableNotify(this@EartagBleManager.bleDevice)
                return@requestPermissions
            }

            // Next, the system's GATT-connected devices are checked with the same name rule; a
            // match is connected by address through gattCallback, and if none is found the scan
            // starts.
            val connectedDevice = ix0.m().i()
                .getConnectedDevices(BluetoothProfile.GATT)
                ?.firstOrNull { "RFID_UART" == it?.name || it?.name?.contains("HJ-185") ?: false }
            if (connectedDevice != null) {
                ix0.m().c(connectedDevice.address, gattCallback)
            } else {
                startScan()
            }
        }
    }

    /**
     * The block runs only when all four permissions are granted; PermissionRequestCallback shows a
     * toast on any denial.
     */
    private fun AppCompatActivity.requestPermissions(function: () -> Unit) {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN
            ).onExplainRequestReason(PermissionExplainCallback)
            .onForwardToSettings(PermissionSettingsForwardCallback)
            .request(PermissionRequestCallback(function))
    }

    /**
     * Shows the library's reason dialog for the denied permissions, so the user can allow the
     * request again.
     */
    private object PermissionExplainCallback : ExplainReasonCallback {
        override fun onExplainReason(scope: ExplainScope, deniedList: MutableList<String>?) {
            scope.showRequestReasonDialog(deniedList, "需要允许权限", "确定", "取消")
        }
    }

    /**
     * For permissions that can no longer be requested, shows a dialog that sends the user to the
     * system settings.
     */
    private object PermissionSettingsForwardCallback : ForwardToSettingsCallback {
        override fun onForwardToSettings(scope: ForwardScope, deniedList: MutableList<String>?) {
            scope.showForwardToSettingsDialog(deniedList, "您需要手动在设置中允许权限", "确定", "取消")
        }
    }

    private class PermissionRequestCallback(private val callback: () -> Unit) : RequestCallback {
        override fun onResult(allGranted: Boolean, grantedList: MutableList<String>, deniedList: MutableList<String>) {
            // The callback runs only when every requested permission is granted; partial grants
            // count as denial.
            if (allGranted) {
                this.callback()
            } else {
                ToastUtils.showShort("权限被拒绝")
            }
        }
    }

    private class LocationSettingsClickListener(private val activity: AppCompatActivity) : OnDialogButtonClickListener {
        override fun onClick(baseDialog: BaseDialog, v: View?): Boolean {
            // Opens the system location settings with request code 0x1001, so the result arrives
            // in the activity's onActivityResult, then dismisses the dialog.
            activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0x1001)
            baseDialog.doDismiss()
            return false
        }
    }

    companion object {
        private const val EVENT_KEY_MESSAGE = "eartag_ble_message"
        private const val EVENT_KEY_STATUS = "eartag_ble_status"

        /**
         * Volatile makes the created instance visible to other threads; the second null check
         * inside synchronized stops two threads from each building one.
         */
        @Volatile
        private var instance: EartagBleManager? = null

        @JvmStatic
        fun getInstance(): EartagBleManager {
            return instance ?: synchronized(this) {
                instance ?: EartagBleManager().also { instance = it }
            }
        }
    }

    /**
     * Gives ix0.m() the application context, then applies a chain of numeric settings, once per
     * process.
     */
    init {
        ix0.m().t(Utils.getApp())
        ix0.m().f(false)
            .C(1, 5000)
            .D(20)
            .A(20000)
            .B(5000)
    }
}
