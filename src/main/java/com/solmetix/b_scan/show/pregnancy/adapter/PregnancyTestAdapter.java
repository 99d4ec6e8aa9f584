/*
 * Adapter for the HDA300 probe SDK. It applies the pregnancy-test image configuration, connects
 * when the SDK reports the probe as disconnected, and receives probe events as BScanConfig's
 * terminal info listener. Probe states become ConnectState values for connectCallBack, and
 * image-state changes become FreezeState values for the optional freezeCallBack. Saving freezes
 * the image, asks the SDK for the frame, then passes the returned bitmap to the base class's
 * permission-checked JPEG save.
 */
package com.solmetix.b_scan.show.pregnancy.adapter;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.hd.hda300.sdk.HDA300Sdk;
import com.hd.hda300.sdk.bean.ImageConfig;
import com.hd.hda300.sdk.bean.vo.ImageConfigVo;
import com.hd.hda300.sdk.enumerate.ImageFrameEnum;
import com.hd.hda300.sdk.enumerate.ImageStateEnum;
import com.hd.hda300.sdk.enumerate.ProbeStateEnum;
import com.hd.hda300.sdk.listener.HDA300SdkSaveImgListener;
import com.solmetix.b_scan.BScanConfig;

import unnamed.ConnectState;
import unnamed.FreezeState;

public class PregnancyTestAdapter extends BaseBshowAdapter implements BScanConfig.TerminalInfoListener {
    public PregnancyTestAdapter(FragmentActivity activity, ConnectCallBack connectCallBack) {
        super(activity, connectCallBack);
    }

    @Override
    public void release() {
        // Undoes the listener registration made in registerListeners.
        BScanConfig.get().removeTerminalInfoListener(this);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void configureScan() {
        // 设置探头配置
        ImageConfig imageConfig = ImageConfigVo.builderPregnancyTestConfig();
        // Overrides the frame setting of the preset builder before the config is handed to the
        // SDK.
        imageConfig.setFrame(ImageFrameEnum.EIGHT_ONE.getType());
        HDA300Sdk.getInstance().applyImageConfig(imageConfig);
    }

    @Override
    public void registerListeners() {
        BScanConfig.get().setTerminalInfoListener(this);
        // Connects only from the DISCONNECT state, so a new adapter created while the probe is
        // connecting or connected does not start another connection.
        if (com.hd.hda300.sdk.SdkGlobals.ImageState.probeState == ProbeStateEnum.DISCONNECT) {
            HDA300Sdk.getInstance().connect(BScanConfig.get().getSdkListener());
        }

    }

    @Override
    public void toggleLive() {
        // Flips between frozen and live through the SDK's global image state, not through a call
        // on the HDA300Sdk instance.
        com.hd.hda300.sdk.SdkGlobals.ImageState.toggleFreeze();
    }

    @Override
    public void freezeAndSave() {

        // Freezes before requesting the save; the failure toast treats an unfrozen image as the
        // cause.
        HDA300Sdk.getInstance().changeImageState(ImageStateEnum.FREEZE);
        HDA300Sdk.getInstance().saveImage(new HDA300SdkSaveImgListener() {
            @Override
            public void onSaveImgFail(String s) {

                ToastUtils.showShort("未冻结，保存失败");


            }

            @Override
            public void onSaveImgSucceed(Bitmap bitmap, int type, int code, ImageConfig imageConfig, double gain) {
                // The bitmap goes through the base save, which checks storage permission before
                // writing.
                saveBitmapWithCallback(bitmap, new Callback() {
                    @Override
                    public void success() {
                        ToastUtils.showShort("保存成功");

                    }

                    @Override
                    public void fail() {
                        ToastUtils.showShort("保存失败");

                    }
                });

            }
        });
    }

    /**
     * Probe id, battery and image-config events are accepted but not used by this adapter.
     */
    @Override
    public void probeId(String s) {

    }

    @Override
    public void probeImageState(ImageStateEnum imageState) {

        // Leaving the frozen state (DEFROST) reapplies the pregnancy-test image config.
        if (imageState != null && (imageState.getType() == ImageStateEnum.DEFROST.getType())) {
            configureScan();
        }
        if (freezeCallBack != null) {
            freezeCallBack.freezeState(new FreezeState(imageState.getType(), imageState.getDesc()));
        }

    }

    @Override
    public void probeState(ProbeStateEnum state) {
        // INIT_COMPLETE is the only state reported as connected. INITIALIZE, CONNECT and
        // INITIALIZE_PARAM count as not yet connected, and any other state leaves both
        // lastConnectState and the callback untouched.
        if (state == ProbeStateEnum.INIT_COMPLETE) {
            lastConnectState = new ConnectState(true, state.getDesc());
            connectCallBack.connectState(lastConnectState);
        } else if (state == ProbeStateEnum.INITIALIZE || state == ProbeStateEnum.CONNECT || state == ProbeStateEnum.INITIALIZE_PARAM) {

            lastConnectState = new ConnectState(false, state.getDesc());
            connectCallBack.connectState(lastConnectState);
        } else if (state == ProbeStateEnum.DISCONNECT) {

            lastConnectState = new ConnectState(false, state.getDesc());
            connectCallBack.connectState(lastConnectState);
        }

    }

    @Override
    public void probeBattery(int battery) {

    }

    @Override
    public void probeImgConfig(ImageConfig imageConfig) {

    }
}
