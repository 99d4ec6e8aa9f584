/*
 * Measures a distance on the last cached ultrasound frame and reports it only through
 * realtimeResultListener, with no value text on screen. initData goes on only when the global
 * image state is frozen and the cache holds a frame; it then takes the newest frame and posts
 * autoMeasureBackFat to autoRateLayout. That method draws the frame, resets the ruler and runs the
 * native auto measurement unless manualMeasure is set. When backFatImgListener is set, it also
 * sends that listener a horizontally flipped copy of the frame. Hand adjustments come back through
 * calculate, and both paths end in showBackFatValue.
 */
package com.hd.hda300.sdk.fragment;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import androidx.annotation.ColorRes;

import com.hd.hda300.sdk.SdkGlobals;
import com.hd.hda300.sdk.bean.ImageConfig;
import com.hd.hda300.sdk.databinding.FragmentHDA300SdkGestationMeasureBinding;
import com.hd.hda300.sdk.enumerate.ImageStateEnum;
import com.hd.hda300.sdk.enumerate.VideoPlayTipEnum;
import com.hd.hda300.sdk.fragment.base.BaseBindingFragment;
import com.hd.hda300.sdk.listener.HDA300SdkBackFatCalculateRealtimeResultListener;
import com.hd.hda300.sdk.listener.HDA300SdkBackFatImgListener;
import com.hd.hda300.sdk.so.HDA300SoUtil;
import com.hd.hda300.sdk.view.auto.AppCompatAutoRateSizeLayout;

import unnamed.LayoutIds;
import unnamed.BackFatImage;
import unnamed.ScaleInfo;


/**
 * 孕周测量
 */
public class HDA300SdkGestationMeasureFragment extends BaseBindingFragment<FragmentHDA300SdkGestationMeasureBinding> implements AppCompatAutoRateSizeLayout.OnCalculate {


    /**
     * 图片显示的数据
     */
    public byte[] frameData;
    /**
     * 智能测量工具、手动测量工具 测量值
     */
    public double backFatValue;

    /**
     * 测量起始值
     */
    public double baseValue;

    /**
     * 是否人工测量
     */
    public boolean manualMeasure;

    /**
     * 标尺颜色
     */
    @ColorRes
    public int rulerMode;

    /**
     * 测量结果 回调监听
     */
    public HDA300SdkBackFatCalculateRealtimeResultListener realtimeResultListener;

    /**
     * 图片更新监听
     */
    public HDA300SdkBackFatImgListener backFatImgListener;

    /**
     * 是否可测量
     */
    public boolean backFatMeasureEnabled;

    /**
     * 隐藏直线显示
     */
    public boolean hideDrawLine;

    @Override
    public int layoutResID() {
        return LayoutIds.fragment_h_d_a300_sdk_gestation_measure;
    }

    @Override
    public void initData() {
        super.initData();

        // Not frozen and empty cache each only set a tip; only the third case loads a frame and
        // measures.
        if (!ImageStateEnum.FREEZE.equals(SdkGlobals.ImageState.imageState)) {
            // B超未冻结
            binding.setVideoPlayTip(VideoPlayTipEnum.PROBE_UNFROZEN);
        } else if (SdkGlobals.AlgorithmCache.cache.isEmpty()) {
            // 冻结 但没有缓存
            binding.setVideoPlayTip(VideoPlayTipEnum.NO_CACHE);
        } else {
            // 显示测量图片
            binding.setVideoPlayTip(VideoPlayTipEnum.PASS);

            // 获取冻结图片
            this.frameData = SdkGlobals.AlgorithmCache.cache.getLast();
            // 设置图片配置
            applyImageConfig(SdkGlobals.ImageState.imageConfig);

            // 自动测量
            binding.autoRateLayout.post(() -> autoMeasureBackFat());
        }

    }

    @Override
    public void initView() {
        super.initView();
        binding.setClickListener(this);
        // 添加帮助接口
        binding.autoRateLayout.setCalculate(this);
        // 设置图片配置
        applyImageConfig(SdkGlobals.ImageState.imageConfig);

        // 是否可测量
        binding.autoRateLayout.setBackFatMeasureEnable(backFatMeasureEnabled);

        // backFatMeasureEnabled and hideDrawLine are read here, so set them before initView runs.
        binding.autoRateLayout.setHideDrawLineDisplay(hideDrawLine);
    }

    @Override
    public void onClick(final View v) {
        super.onClick(v);
    }

    /**
     * The layout calls this through OnCalculate; the first element of the native hand-adjust
     * result, measured with the ruler at index 0, is reported.
     */
    @Override
    public void calculate(final double[] leftSideList) {
        // 默认刻度尺
        showBackFatValue(HDA300SoUtil.getInstance().measureHandAdjustBackFat(leftSideList, binding.autoRateLayout.getScaleInfo(0))[0]);
    }

    /**
     * 设置图片配置
     */
    public final void applyImageConfig(ImageConfig imageConfig) {
        // A null config keeps the previous focus markers, ruler scale and mirroring.
        if (imageConfig == null) {
            return;
        }
        binding.autoRateLayout.loadFocusItemConfig(
                imageConfig.getFocusLength(), imageConfig.getFocus() + 1
        );

        int index = imageConfig.getDepth();
        // Depth indexes the probe type's depth table; an index outside it throws
        // ArrayIndexOutOfBoundsException.
        double probeDepth = SdkGlobals.ImageState.probeType.probeDepthConfig()[index];
        binding.autoRateLayout.setRulerCurrentScaleValue(probeDepth);

        // 水平镜像显示
        binding.myImage.setRotationY(180.f);
        binding.myImage.setRotationX(0);
    }

    /**
     * 回调 测量结果
     */
    public final void showBackFatValue(double backFatValue) {
        // No text is updated here; the value is only stored and passed to the listener when one is
        // set.
        this.backFatValue = backFatValue;
        if (null != realtimeResultListener) {
            realtimeResultListener.onBackFatCalculateRealtimeResult(this.backFatValue);
        }
    }

    /**
     * 自动测量
     */
    private void autoMeasureBackFat() {
        // 加载图片数据
        applyAlgorithmData(frameData);
        // 设置图片配置
        applyImageConfig(SdkGlobals.ImageState.imageConfig);

        // Cleared before the default ruler is added, so a repeated run starts from an empty point
        // list.
        binding.autoRateLayout.clearDrawPointList();
        // 添加尺子[默认尺子]
        binding.autoRateLayout.addDrawPointList(ScaleInfo.DEFAULT_KEY,
                new ScaleInfo(
                        10,
                        rulerMode
                )
        );
        binding.autoRateLayout.setBackFatMeasureEnable(backFatMeasureEnabled);

        // 未人工测量时 自动测量
        if (!manualMeasure) {
            final double[] imageConfigAlgorithmParam = SdkGlobals.ImageState.imageConfig.getAlgorithmParam();
            // baseValue goes into parameter slot 15 before the native call; the array needs at
            // least 16 entries.
            imageConfigAlgorithmParam[15] = baseValue;

            // 算法自动测量
            double[] measureAutoBackFat = HDA300SoUtil.getInstance().measureAutoBackFat(frameData, imageConfigAlgorithmParam);

            double vesselID = 0;
            if (measureAutoBackFat.length > 0) {
                double[] measureValue;
                // -9999 in the first element keeps only the start point and reports 0; otherwise
                // the last element is the end point.
                if (measureAutoBackFat[0] == -9999) {
                    measureValue = new double[]{baseValue};
                } else {
                    measureValue = new double[]{baseValue, measureAutoBackFat[measureAutoBackFat.length - 1]};
                }
                binding.autoRateLayout.setDrawPoints(measureValue);
                if (measureValue.length == 1) {
                    vesselID = 0;
                } else {
                    // Example: base 1 with a result ending in 4.5 draws points 1 and 4.5 and
                    // reports 3.5.
                    vesselID = measureValue[1] - measureValue[0];
                }
                showBackFatValue(vesselID);
            } else {
                // 测量失败
                double[] measureValue = new double[]{baseValue};
                // An empty result draws only the start point and calls no listener.
                binding.autoRateLayout.setDrawPoints(measureValue);
            }
        }

        if (null != backFatImgListener) {
            Bitmap bitmap = binding.myImage.getBitmap();
            Matrix m = new Matrix();
            m.postScale(-1, 1);   //镜像水平翻转
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, false);

            // Size per pixel is the ruler scale value over the bitmap height, e.g. 8 over 400
            // pixels gives 0.02.
            BackFatImage ultrasoundImage = new BackFatImage(bitmap, bitmap.getWidth(), bitmap.getHeight(),
                    binding.autoRateLayout.getRulerCurrentScaleValue() / bitmap.getHeight());
            backFatImgListener.onBackFatImg(ultrasoundImage);
        }
    }

    /**
     * 加载图片数据
     */
    public final void applyAlgorithmData(byte[] frameData) {
        // Draws the frame with the shared image config's algorithm parameters and the shared image
        // model.
        binding.myImage.setImageData(frameData, SdkGlobals.ImageState.imageConfig.getAlgorithmParam(), SdkGlobals.ImageState.imageModel);
    }

}
