package com.hd.hda300.sdk.listener;

/**
 * @description 背膘计算实时结果返回接口
 */
public interface HDA300SdkBackFatCalculateRealtimeResultListener {
    /**
     * 计算背膘返回实时结果
     * @param value 实时计算的结果
     */
    void onBackFatCalculateRealtimeResult(double value);
}
