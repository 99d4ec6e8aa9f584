package com.hd.hda300.sdk.listener;

import com.hd.hda300.sdk.bean.ImageConfig;
import com.hd.hda300.sdk.enumerate.ImageStateEnum;
import com.hd.hda300.sdk.enumerate.ProbeStateEnum;

/**
 * @description 终端信息接口回调
 */
public interface HDA300SdkTerminalInfoListener {

    /**
     * 返回探头当前的编号
     * @param id 编号内容
     */
    public void probeId(String id);

    /**
     * 返回探头当前的电池电量信息
     * @param power 电量百分比
     */
    public void probeBattery(int power);

    /**
     * 返回探头当前的状态信息
     * @param state 当前探头状态
     */
    public void probeState(ProbeStateEnum state);

    /**
     * 返回探头当前影像状态
     * @param state 当前影像状态
     */
    public void probeImageState(ImageStateEnum state);

    /**
     * 返回探头当前影像参数数据
     * @param imageConfig 当前影像参数数据
     */
    public void probeImgConfig(ImageConfig imageConfig);
}
