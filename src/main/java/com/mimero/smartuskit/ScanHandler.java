/*
 * Turns DeviceManager's dispatched messages into callbacks: 8002 to onConnectionChanged, 8003 to
 * onPowerChanged and 8006 to onSample, while other codes are ignored; subclasses override the
 * empty hooks.
 */
package com.mimero.smartuskit;

import android.os.Handler;
import android.os.Message;

public class ScanHandler extends Handler{
    @Override
    public void handleMessage(Message msg){

        super.handleMessage(msg);

            boolean flag = true;

            switch (msg.what){
                case 8002://连接状态
                    // arg1 is 1 for connected or powered and 0 otherwise, so arg1 > 0 gives the
                    // boolean.
                    onConnectionChanged(msg.arg1 > 0? flag= true:false);
                    break;
                case 8003://电源状态
                    onPowerChanged(msg.arg1 > 0? flag= true:false);
                    break;
                case 8006://样本数据
                    onSample((Frame2)msg.obj);
                    break;
                default:

                    break;
            }

    }
    /**
     *   样本处理
     */
    public void onSample(Frame2 frame){
    }

    public void onConnectionChanged(boolean connected){
    }

    public void onPowerChanged(boolean powered){
    }
}
