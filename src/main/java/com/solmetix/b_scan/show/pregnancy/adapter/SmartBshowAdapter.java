/*
 * Adapter for the SmartSetting SDK. It applies a fixed imaging setup, registers itself as the
 * SmartCallback, maps connection events to ConnectState values, and saves images the SDK delivers
 * in a Bundle through the base class's save path. Live toggling is passed on only while the last
 * reported state is connected.
 */
package com.solmetix.b_scan.show.pregnancy.adapter;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.mimero.smartkit.open.SmartCallback;
import com.mimero.smartkit.open.SmartSetting;

import unnamed.ConnectState;

public class SmartBshowAdapter extends BaseBshowAdapter implements SmartCallback {

    public SmartBshowAdapter(FragmentActivity activity, ConnectCallBack connectCallBack) {
        super(activity, connectCallBack);
    }

    @Override
    public void release() {
        // Clears the SDK settings; the base class calls this when the activity is destroyed.
        SmartSetting.clear();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void configureScan() {
        // 设置探头配置
        SmartSetting.switchMode(0);
        // The SDK's own album saving is off, so images reach disk only through onSaveImage and
        // saveBitmap.
        SmartSetting.enableSavedToPhotosAlbum(false);
        SmartSetting.setGain(50);
        SmartSetting.setDepthIndex(3);
        SmartSetting.setEnhLevel(3);//level of enhancement
        SmartSetting.setDR(60);//dynamic range
        SmartSetting.setHarmonic(true);
        SmartSetting.showEnhWindow(false);
        SmartSetting.showUSInformation(false);
    }

    @Override
    public void registerListeners() {
        SmartSetting.registerSmartCallback(this);
    }

    @Override
    public void toggleLive() {
        // lastConnectState is null before the first connection event, so toggling is ignored until
        // the probe reports connected.
        if (lastConnectState != null && lastConnectState.isConnected()) {
            SmartSetting.toggleLive();
        }
    }

    @Override
    public void onProbeConnected(boolean connected, String name, String probeId) {
        if (connected) {
            lastConnectState = new ConnectState(true, "连接成功");
            connectCallBack.connectState(lastConnectState);
        } else {
            lastConnectState = new ConnectState(false, "未连接");
            connectCallBack.connectState(lastConnectState);
        }


    }

    @Override
    public void onProbeLive(boolean isLive) {

    }

    @Override
    public void onSaveImage(Bundle bundle) {
        float imageScale = bundle.getFloat("scale", 0.2164261F); // 获取缩放比例
        // The bitmap is read from the "image" key and saved to the app folder after the storage
        // permission check.
        Bitmap bitmap = bundle.getParcelable("image");
        saveBitmap(bitmap);
    }


}
