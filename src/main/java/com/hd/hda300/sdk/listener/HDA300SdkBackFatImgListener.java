package com.hd.hda300.sdk.listener;

import unnamed.BackFatImage;

/**
 * @description 获取背膘图像数据接口
 */
public interface HDA300SdkBackFatImgListener {
    /**
     * 获取背膘图像数据
     * @param image 进行背膘计算的图像数据
     */
    void onBackFatImg(BackFatImage image);
}
