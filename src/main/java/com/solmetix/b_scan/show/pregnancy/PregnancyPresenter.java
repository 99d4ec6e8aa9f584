/*
 * Finds which scanning device is connected over Wi-Fi Direct and tells the view which display to
 * show. initTools gets the WifiP2pManager and a channel. onStart then asks for network, Wi-Fi and
 * location permissions, requests the peer list and picks the device by its name prefix. For that
 * device it creates the matching adapter, whose connection callbacks are posted to the main thread
 * before they update the view. The AdapterState singleton selector, which the activity also sets,
 * records which adapter onfreeze and the display belong to. A missing manager, no connected peer
 * or an unknown device name all bring up a dialog that sends the user to Wi-Fi settings and closes
 * the screen.
 */
package com.solmetix.b_scan.show.pregnancy;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.hd.hda300.sdk.HDA300Sdk;
import com.hd.hda300.sdk.enumerate.ProbeStateEnum;
import com.hd.hda300.sdk.SdkGlobals.ImageState;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.solmetix.b_scan.show.pregnancy.adapter.AdapterState;
import com.solmetix.b_scan.show.pregnancy.adapter.BaseBshowAdapter;
import com.solmetix.b_scan.show.pregnancy.adapter.PregnancyTestAdapter;
import com.solmetix.b_scan.show.pregnancy.adapter.SmartBshowAdapter;

import io.reactivex.disposables.Disposable;

import java.util.List;

import unnamed.ConnectState;
import com.kongzue.dialog.util.TextInfo;
import unnamed.FreezeState;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import unnamed.StringRes;

public class PregnancyPresenter implements PregnancyContract.Presenter {
    public FragmentActivity activity;
    public PregnancyContract.View view;
    public BaseBshowAdapter hdAdapter;
    public BaseBshowAdapter smartAdapter;
    public WifiP2pManager wifiP2pManager;

    public ConnectState hdConnectState = null;
    public ConnectState smartConnectState = null;
    public WifiP2pManager.Channel mChannel = null;
    /**
     * Bound to the main looper, so adapter callbacks can post view updates onto the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * showDialog casts this to AppCompatActivity, so the activity passed in must be one.
     */
    public PregnancyPresenter(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void addDisposable(@NonNull Disposable d) {

    }

    @Override
    public PregnancyContract.View getView() {
        return view;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onStart() {
        // The peer lookup runs only after all permissions are granted. On failure the handler
        // shows a toast, and fail() does nothing more.
        requestPermissions(new BaseBshowAdapter.Callback() {
            @SuppressLint("MissingPermission")
            @Override
            public void success() {
                // The manager is null if initTools found no Wi-Fi Direct service or has not run
                // yet.
                if (wifiP2pManager == null) {
                    showWifiDialog();
                    return;
                }
                //获取设备列表
                WifiP2pManager.PeerListListener peerListListener = new WifiP2pManager.PeerListListener() {
                    @Override
                    public void onPeersAvailable(WifiP2pDeviceList peers) {
                        WifiP2pDevice device = null;
                        // If several peers are connected, the last one in the list wins.
                        for (WifiP2pDevice temp : peers.getDeviceList()) {
                            if (temp.status == WifiP2pDevice.CONNECTED) {
                                device = temp;
                            }
                        }
                        if (device == null) {
                            showWifiDialog();
                            return;
                        }
                        // The name prefix picks the device. A name starting "EX-32" goes to the
                        // smart view, one starting "HD-A300" goes to the ultrasound view, and an
                        // empty or other name shows the Wi-Fi dialog.
                        if (!TextUtils.isEmpty(device.deviceName) && device.deviceName.startsWith("EX-32")) {
                            createSmartAdapter();
                            view.smartShow();
                        } else if (!TextUtils.isEmpty(device.deviceName) && device.deviceName.startsWith("HD-A300")) {
                            createHdAdapter();
                            view.HDShow();
                            // The connected flag is true only when the SDK's current probe state
                            // type equals the CONNECT type, and its description becomes the
                            // displayed text.
                            view.HDConnectState(new ConnectState(ImageState.probeState.getType() == ProbeStateEnum.CONNECT.getType(), ImageState.probeState.getDesc()));

                        } else {
                            showWifiDialog();
                        }
                    }
                };
                WifiP2pManager.Channel channel = PregnancyPresenter.this.mChannel;
                // The channel comes from initTools and is still null if initTools has not run.
                com.alibaba.wireless.security.aopsdk.replace.android.net.wifi.p2p.WifiP2pManager.requestPeers(wifiP2pManager, channel, peerListListener);
            }

            @Override
            public void fail() {

            }
        });
    }

    /**
     * 初始化智能连接
     */
    public final void createSmartAdapter() {
        // Selector 0 makes onfreeze toggle the smart adapter.
        AdapterState.mInstance.setStateSelector(0);
        smartAdapter = new SmartBshowAdapter(activity, new BaseBshowAdapter.ConnectCallBack() {
            @Override
            public void connectState(ConnectState state) {
                smartConnectState = state;
                // Posting to the main-looper handler keeps view updates on the UI thread, whatever
                // thread reports the state.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A connected state runs smartShow again, which swaps fragments only if
                        // the ultrasound view is on top. A lost connection shows the disconnected
                        // text.
                        if (state.isConnected()) {
                            view.smartShow();
                        } else {
                            view.showNoTools();
                        }
                    }
                });
            }
        });
    }

    /**
     * 初始化汉德连接
     */
    public final void createHdAdapter() {
        AdapterState.mInstance.setStateSelector(1);
        //汉德B超调试
        hdAdapter = new PregnancyTestAdapter(activity, new BaseBshowAdapter.ConnectCallBack() {
            @Override
            public void connectState(ConnectState state) {
                hdConnectState = state;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only disconnections are passed on. The connected text was already set
                        // when the device was found in onStart.
                        if (!state.isConnected()) {
                            view.HDConnectState(state);
                        }
                    }
                });
            }
        });
        hdAdapter.setFreezeCallBack(new BaseBshowAdapter.FreezeCallBack() {
            @Override
            public void freezeState(FreezeState state) {
                // Freeze states with no label are dropped, because the view uses the text as the
                // freeze button's caption.
                if (state != null && state.getText() != null) {
                    view.HDFreezeState(state);
                }
            }
        });
    }

    @Override
    public void onfreeze() {
        AdapterState mInstance = AdapterState.mInstance;
        // Any selector value other than 0 or 1 does nothing.
        if (mInstance.getStateSelector() == 0) {
            smartAdapter.toggleLive();
        } else if (mInstance.getStateSelector() == 1) {
            hdAdapter.toggleLive();
        }
    }

    /**
     * 权限申请
     */
    public final void requestPermissions(BaseBshowAdapter.Callback callback) {
        // All six permissions are requested in one batch, and the request callback's first
        // argument reports whether every one was granted.
        PermissionX.init(activity)
                .permissions(Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.CHANGE_NETWORK_STATE,
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.CHANGE_WIFI_STATE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .onExplainRequestReason((context, permissions) -> showPermissionRationale(context, permissions))
                .onForwardToSettings((context, permissions) -> showSettingsRationale(context, permissions))
                .request((result, granted, denieds) -> handlePermissionResult(callback, result, granted, denieds));
    }

    /**
     * Shown when the user denies permissions, with confirm and cancel labels taken from string
     * resources.
     */
    private void showPermissionRationale(ExplainScope context, List<String> permissions) {
        context.showRequestReasonDialog(permissions, "需要允许权限", activity.getString(StringRes.confirm), activity.getString(StringRes.cancel));
    }

    /**
     * Shown when permissions can only be granted from the system settings screen.
     */
    private void showSettingsRationale(ForwardScope context, List<String> permissions) {
        context.showForwardToSettingsDialog(permissions, "您需要手动在设置中允许权限",
                activity.getString(StringRes.confirm), activity.getString(StringRes.cancel));
    }

    /**
     * A true result calls success. Otherwise a short toast appears first and then fail is called.
     */
    public static void handlePermissionResult(BaseBshowAdapter.Callback callback, boolean result, List<String> granted, List<String> denieds) {
        if (result) {
            callback.success();
        } else {
            ToastUtils.showShort("权限被拒绝");
            callback.fail();
        }
    }

    /**
     * 提示打开wifi
     */
    public final void showWifiDialog() {
        // There is no cancel button, so the only way on is OK. OK opens the Wi-Fi settings through
        // the SDK and finishes the activity.
        showDialog("请打开wifi，连接设备", "去连接", null, new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                HDA300Sdk.getInstance().openWifiSettings();
                activity.finish();
                return false;
            }
        });
    }

    /**
     * 提示系统不兼容
     */
    public final void showUnsupportedDialog() {
        // OK only closes the screen, because without Wi-Fi Direct there is nothing to connect to.
        showDialog("您的手机不支持WiFi直连功能，请更换设备后重试", "确认", null, new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                activity.finish();
                return false;
            }
        });
    }

    /**
     * 提示弹框
     */
    public final void showDialog(String msg, String okBtnText, String cancelBtnText, OnDialogButtonClickListener listener) {
        // DialogSettings.style is a static field, so this iOS style also applies to every later
        // dialog in the process.
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        MessageDialog.show((AppCompatActivity) activity, "提示", msg, okBtnText, cancelBtnText)
                .setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER))
                .setOnOkButtonClickListener(listener);
    }

    @Override
    public void onStop() {


    }

    @Override
    public void takeView(PregnancyContract.View view) {
        this.view = view;
    }

    @Override
    public void initTools() {
        // getSystemService returns null when the device has no Wi-Fi Direct service. The channel
        // is then created on the activity's main looper with no channel listener.
        wifiP2pManager = (WifiP2pManager) activity.getSystemService(Context.WIFI_P2P_SERVICE);
        if (wifiP2pManager != null) {
            mChannel = wifiP2pManager.initialize(activity, activity.getMainLooper(), null);
        } else {
            showUnsupportedDialog();
        }
    }

    @Override
    public void saveImage() {
        // Always uses the HD adapter, whatever the selector holds.
        hdAdapter.freezeAndSave();
    }
}
