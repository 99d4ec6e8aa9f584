package com.hd.hda300.sdk.listener;

import android.graphics.Point;

import unnamed.BackFatImage;

/**
 * @description 计算背膘保存图片接口
 */
public interface HDA300SdkBackFatCalculateSaveImageListener {
    /**
     * 计算背膘保存图片
     * @param image 进行背膘计算的图像数据
     * @param resultImage 计算结果的图像数据
     * @param bottomLeft 背膘起始点
     * @param topLeft 背膘结束点
     * @param backFat 计算的背膘值
     */
    void onBackFatCalculateSaveImage(BackFatImage image, BackFatImage resultImage, Point bottomLeft, Point topLeft, double backFat);
}
