/*
 * Measures back-fat thickness on the last cached ultrasound frame and reports it. initData goes on
 * only when the global image state is frozen and the cache holds a frame; it then takes the newest
 * frame and posts autoMeasureBackFat to autoRateLayout. That method draws the frame and resets the
 * ruler. Unless a result was already applied, it then runs the native auto measurement and draws a
 * start point at baseValue plus an end point. Each new value, automatic, hand-adjusted through
 * calculate or set by applyMeasuredDistance, passes through showBackFatValue to the text and
 * realtimeResultListener. saveImage hands bitmaps of the result to a listener.
 */
package com.hd.hda300.sdk.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import com.hd.hda300.sdk.SdkGlobals;
import com.hd.hda300.sdk.bean.ImageConfig;
import com.hd.hda300.sdk.databinding.FragmentHDA300SdkBackFatMeasureBinding;
import com.hd.hda300.sdk.enumerate.ImageStateEnum;
import com.hd.hda300.sdk.enumerate.VideoPlayTipEnum;
import com.hd.hda300.sdk.fragment.base.BaseBindingFragment;
import com.hd.hda300.sdk.listener.HDA300SdkBackFatCalculateRealtimeResultListener;
import com.hd.hda300.sdk.listener.HDA300SdkBackFatCalculateSaveImageListener;
import com.hd.hda300.sdk.listener.HDA300SdkBackFatImgListener;
import com.hd.hda300.sdk.so.HDA300SoUtil;
import com.hd.hda300.sdk.view.auto.AppCompatAutoRateSizeLayout;

import unnamed.LayoutIds;
import com.blankj.utilcode.util.StringUtils;
import unnamed.BackFatImage;
import unnamed.ScaleInfo;
import unnamed.StringIds;


/**
 * 测量背膘厚度
 */
public class HDA300SdkBackFatMeasureFragment extends BaseBindingFragment<FragmentHDA300SdkBackFatMeasureBinding> implements AppCompatAutoRateSizeLayout.OnCalculate {


    /**
     * 图片显示的数据
     */
    public byte[] frameData;
    /**
     * 智能测量工具、手动测量工具 背膘厚度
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
     * 背膘厚度 回调监听
     */
    public HDA300SdkBackFatCalculateRealtimeResultListener realtimeResultListener;

    /**
     * 隐藏背膘厚度显示
     */
    public boolean hideView;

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

    /**
     * Uses rulerMode -1, the same value the no-argument constructor passes.
     */
    public static HDA300SdkBackFatMeasureFragment create(double baseValue) {
        return newInstance(baseValue, -1);
    }

    public static HDA300SdkBackFatMeasureFragment newInstance(double baseValue, @ColorRes int rulerMode) {
        return new HDA300SdkBackFatMeasureFragment(baseValue, rulerMode);
    }

    public HDA300SdkBackFatMeasureFragment() {
        this(0d, -1);
    }

    public HDA300SdkBackFatMeasureFragment(double baseValue, int rulerMode) {
        this.rulerMode = rulerMode;
        this.backFatMeasureEnabled = true;
        // Negative start values are clamped, so -3 becomes 0; the clamped value is the one stored
        // in the arguments.
        this.baseValue = Math.max(baseValue, 0d);
        // Kept in the arguments, so a fragment that the system recreates gets both back in onCreate.
        Bundle arguments = new Bundle();
        arguments.putDouble("baseValue", this.baseValue);
        arguments.putInt("rulerMode", rulerMode);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites both fields from the arguments, so assigning baseValue or rulerMode directly
        // before onCreate runs has no lasting effect.
        baseValue = requireArguments().getDouble("baseValue");
        rulerMode = requireArguments().getInt("rulerMode");
    }

    @Override
    public int layoutResID() {
        return LayoutIds.fragment_h_d_a300_sdk_back_fat_measure;
    }

    @Override
    public void initData() {
        super.initData();

        // Three outcomes: not frozen shows the unfrozen tip, frozen with an empty cache shows the
        // no-cache tip, and only the last case loads a frame and measures.
        if (!ImageStateEnum.FREEZE.equals(SdkGlobals.ImageState.imageState)) {
            // B超未冻结
            binding.setVideoPlayTip(VideoPlayTipEnum.PROBE_UNFROZEN);
        } else if (SdkGlobals.AlgorithmCache.cache.isEmpty()) {
            // 冻结 但没有缓存
            binding.setVideoPlayTip(VideoPlayTipEnum.NO_CACHE);
        } else {
            // 显示测量图片
            binding.setVideoPlayTip(VideoPlayTipEnum.PASS);
            // Shows 0 until the posted auto measurement or a hand adjustment supplies a value.
            binding.setBackFatValue(StringUtils.getString(StringIds.hd_a300_sdk_back_fat_value, 0d));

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
        // 隐藏背膘厚度显示
        binding.backFatValueText.setVisibility(hideView ? View.GONE : View.VISIBLE);

        // hideView, backFatMeasureEnabled and hideDrawLine are read here, so they must be set
        // before initView runs to affect the first display; autoMeasureBackFat reapplies only
        // backFatMeasureEnabled.
        binding.autoRateLayout.setHideDrawLineDisplay(hideDrawLine);

    }

    @Override
    public void onClick(final View v) {
        super.onClick(v);
    }

    /**
     * Invoked by autoRateLayout through the OnCalculate hook registered in initView; the first
     * element of the native hand-adjust result, computed against the ruler at index 0, becomes the
     * shown value.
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
        // A null config leaves the focus markers, ruler scale and mirroring as they were.
        if (imageConfig == null) {
            return;
        }
        binding.autoRateLayout.loadFocusItemConfig(
                imageConfig.getFocusLength(), imageConfig.getFocus() + 1
        );

        int index = imageConfig.getDepth();
        // Depth is an index into the probe type's depth table; the entry found there becomes the
        // ruler's scale value, and a depth outside the table throws
        // ArrayIndexOutOfBoundsException.
        double probeDepth = SdkGlobals.ImageState.probeType.probeDepthConfig()[index];
        binding.autoRateLayout.setRulerCurrentScaleValue(probeDepth);

        // 水平镜像显示
        binding.myImage.setRotationY(180.f);
        binding.myImage.setRotationX(0);
    }

    /**
     * 显示 背膘厚度
     */
    public final void showBackFatValue(double backFatValue) {
        // Every result, automatic or manual, goes through here, so the stored value, the formatted
        // text and the listener callback stay in step.
        this.backFatValue = backFatValue;
        binding.setBackFatValue(StringUtils.getString(StringIds.hd_a300_sdk_back_fat_value, backFatValue));
        if (null != realtimeResultListener) {
            realtimeResultListener.onBackFatCalculateRealtimeResult(this.backFatValue);
        }
    }

    /**
     * 自动测量背膘厚度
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
            // 自动测量 背膘厚度 数据
            final double[] imageConfigAlgorithmParam = SdkGlobals.ImageState.imageConfig.getAlgorithmParam();
            // The start value goes into parameter slot 15 before the native call, so the array
            // must have at least 16 entries.
            imageConfigAlgorithmParam[15] = baseValue;

            // 算法自动测量
            double[] measureAutoBackFat = HDA300SoUtil.getInstance().measureAutoBackFat(frameData, imageConfigAlgorithmParam);

            double vesselID = 0;
            if (measureAutoBackFat.length > 0) {
                double[] measureValue;
                // When the first element is -9999, only the start point is drawn and 0 is
                // reported; otherwise the last element becomes the end point.
                if (measureAutoBackFat[0] == -9999) {
                    measureValue = new double[]{baseValue};
                } else {
                    measureValue = new double[]{baseValue, measureAutoBackFat[measureAutoBackFat.length - 1]};
                }
                binding.autoRateLayout.setDrawPoints(measureValue);
                if (measureValue.length == 1) {
                    vesselID = 0;
                } else {
                    // Thickness is end minus start: base 2 with a result ending in 12 draws points
                    // 2 and 12 and reports 10.
                    vesselID = measureValue[1] - measureValue[0];
                }
                showBackFatValue(vesselID);
            } else {
                // 测量失败
                double[] measureValue = new double[]{baseValue};
                binding.autoRateLayout.setDrawPoints(measureValue);
            }
        }

        if (null != backFatImgListener) {
            Bitmap bitmap = binding.myImage.getBitmap();
            Matrix m = new Matrix();
            m.postScale(-1, 1);   //镜像水平翻转
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, false);

            // Size per pixel is the ruler scale value over the bitmap height: a scale of 10 on a
            // 500-pixel-high bitmap gives 0.02.
            BackFatImage ultrasoundImage = new BackFatImage(bitmap, bitmap.getWidth(), bitmap.getHeight(),
                    binding.autoRateLayout.getRulerCurrentScaleValue() / bitmap.getHeight());
            backFatImgListener.onBackFatImg(ultrasoundImage);
        }
    }

    /**
     * 加载图片数据
     */
    public final void applyAlgorithmData(byte[] frameData) {
        binding.myImage.setImageData(frameData, SdkGlobals.ImageState.imageConfig.getAlgorithmParam(), SdkGlobals.ImageState.imageModel);
    }

    /**
     * 保存 测量 图片
     */
    public boolean saveImage(HDA300SdkBackFatCalculateSaveImageListener HDA300SdkBackFatCalculateSaveImageListener) {
        // Uses the binding's relativeLayout as the view whose drawing becomes the second image.
        return saveMeasureImages(binding.relativeLayout, HDA300SdkBackFatCalculateSaveImageListener);
    }

    /**
     * 保存 测量 图片
     */
    public boolean saveMeasureImages(View imageMeasureLayout,
                                     HDA300SdkBackFatCalculateSaveImageListener HDA300SdkBackFatCalculateSaveImageListener) {

        // Returns false without calling the listener when there is no binding, no listener, or
        // fewer than two drawn points, since the callback needs both a start and an end point.
        if (null == this.binding) {
            return false;
        }

        if (null == HDA300SdkBackFatCalculateSaveImageListener) {
            return false;
        }

        if (null == binding.autoRateLayout.getDrawPointList()
                || binding.autoRateLayout.getDrawPointList().getPointCount() <= 1) {
            return false;
        }

        Bitmap bitmap = binding.myImage.getBitmap();
        Matrix m = new Matrix();
        // 镜像水平翻转
        m.postScale(-1, 1);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, false);

        // The first image is the raw frame, flipped horizontally, with the ruler-derived size per
        // pixel.
        BackFatImage ultrasoundImage = new BackFatImage(bitmap, bitmap.getWidth(), bitmap.getHeight(),
                binding.autoRateLayout.getRulerCurrentScaleValue() / bitmap.getHeight());

        bitmap = Bitmap.createBitmap(
                imageMeasureLayout.getWidth(),
                imageMeasureLayout.getHeight(),
                Bitmap.Config.ARGB_8888
        );
        // The second image is whatever the given layout draws, paired with the layout's own
        // per-pixel size; a layout with zero width or height makes createBitmap throw
        // IllegalArgumentException.
        imageMeasureLayout.draw(new Canvas(bitmap));
        BackFatImage selectUltrasoundImage = new BackFatImage(bitmap, bitmap.getWidth(), bitmap.getHeight(),
                binding.autoRateLayout.getPerPixelSize());

        // Points 0 and 1, the start and end checked above, go to the listener together with the
        // last shown thickness.
        HDA300SdkBackFatCalculateSaveImageListener.onBackFatCalculateSaveImage(ultrasoundImage, selectUltrasoundImage,
                binding.autoRateLayout.getDrawPointList().getPoints().get(0),
                binding.autoRateLayout.getDrawPointList().getPoints().get(1),
                backFatValue);
        return true;
    }

    public void measureWithOffset(double offset) {
        // The offset is a thickness relative to baseValue, not an end position.
        applyMeasuredDistance(offset, true);
    }

    public void setRealtimeResultListener(HDA300SdkBackFatCalculateRealtimeResultListener HDA300SdkBackFatCalculateRealtimeResultListener) {
        this.realtimeResultListener = HDA300SdkBackFatCalculateRealtimeResultListener;
    }

    /**
     * 设置测量结果, 之后不再自动测量
     */
    public void applyMeasuredDistance(double backFatVessel, boolean manual) {
        if (null == binding) {
            return;
        }

        double[] measureValue;
        // Set on both paths, so a later autoMeasureBackFat keeps this result instead of running
        // the native measurement.
        manualMeasure = true;
        if (manual) {
            // Manual mode adds the thickness to the base: base 2 and 8 draw points 2 and 10 and
            // show 8.
            measureValue = new double[]{baseValue, baseValue + backFatVessel};
        } else {
            measureValue = new double[]{baseValue, backFatVessel};
        }

        binding.autoRateLayout.setDrawPoints(measureValue);
        if (manual) {
            showBackFatValue(backFatVessel);
        } else {
            // Here the argument is an absolute end position: 12 with base 2 shows 10, and the end
            // point is drawn at 12.
            showBackFatValue(backFatVessel - baseValue);
        }
    }
}
