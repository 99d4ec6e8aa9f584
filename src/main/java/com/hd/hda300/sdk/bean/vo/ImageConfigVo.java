/*
 * Extends the image settings with a cached array of sixteen algorithm parameters and with factory
 * methods for preset configurations. The array combines the current probe's geometry from
 * SdkGlobals.ImageState.probeType with this object's depth, brightness, false colour, gamma curve,
 * frame and contrast. It is built on first read and rebuilt only by refreshAlgorithmParam, so
 * callers must refresh it after changing those settings. It is left out of JSON, so copies carry
 * only the seventeen settings and build their own array when first asked. The builders fill a new
 * instance with unknown markers or a named preset.
 */
package com.hd.hda300.sdk.bean.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.hd.hda300.sdk.SdkGlobals;
import com.hd.hda300.sdk.bean.ImageConfig;
import com.hd.hda300.sdk.enumerate.ImageFalseColorEnum;
import com.hd.hda300.sdk.enumerate.ImageFocusEnum;
import com.hd.hda300.sdk.enumerate.ImageFrameEnum;
import com.hd.hda300.sdk.enumerate.ImageFrequencyEnum;
import com.hd.hda300.sdk.enumerate.ImageGammaCurveEnum;
import com.hd.hda300.sdk.enumerate.ImageSmoothEnum;
import com.hd.hda300.sdk.enumerate.OrientationEnum;
import com.hd.hda300.sdk.enumerate.SwitchEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 图像状态配置Vo
 *
 */
public class ImageConfigVo extends ImageConfig {

    /**
     * 算法参数
     */
    private double[] algorithmParam;

    public ImageConfigVo() {
    }

    /**
     * Reads lazily under the object's lock: the first call builds the array, and later calls
     * return that same array instance until a refresh replaces it. serialize = false keeps
     * fastjson from calling this getter, so copying never reads the probe globals.
     */
    @JSONField(serialize = false)
    public double[] getAlgorithmParam() {
        synchronized (this) {
            if (algorithmParam == null) {
                refreshAlgorithmParam();
            }
            return algorithmParam;
        }
    }

    /**
     * 更新算法参数
     */
    public void refreshAlgorithmParam() {
        // Requires SdkGlobals.ImageState.probeType to be set. Layout: 0 angle, 1 diameter, 2
        // numberLine, 3 samplingDepth, 4 depth, 5 to 8 zero, 9 brightness, 10 false colour, 11
        // gamma curve, 12 frame, 13 contrast, 14 and 15 fixed. With ProbeType80Convex2 and the
        // default preset it starts 70.61, 50, 160, 510, 4, with 33 at index 9 and 5 at index 13.
        synchronized (this) {
            List<Double> algorithmParams = new ArrayList<>();
            /**
             * 扫查角
             */
            algorithmParams.add(SdkGlobals.ImageState.probeType.angle());
            /**
             * 直径
             */
            algorithmParams.add(SdkGlobals.ImageState.probeType.diameter());
            /**
             * 带数
             */
            algorithmParams.add((double) SdkGlobals.ImageState.probeType.numberLine());
            /**
             * 采样深度
             */
            algorithmParams.add((double) SdkGlobals.ImageState.probeType.samplingDepth());
            /**
             * 显示深度
             */
            algorithmParams.add((double) this.getDepth());
            // The depth added just before is read from this object, like the settings below.
            // These four zero slots hold the later indices in place.
            algorithmParams.add(0D);
            algorithmParams.add(0D);
            algorithmParams.add(0D);
            algorithmParams.add(0D);
            /**
             * 画面亮度
             */
            algorithmParams.add((double) this.getBrightness());
            /**
             * 伪彩模式
             */
            algorithmParams.add((double) this.getFalseColor());
            /**
             * 灰度匹配 Gamma曲线
             */
            algorithmParams.add((double) this.getGammaCurve());
            /**
             * 帧相关
             */
            algorithmParams.add((double) this.getFrame());
            /**
             * 对比度
             */
            algorithmParams.add((double) this.getContrast());
            // Indices 14 and 15 are the constants 2 and 0, not taken from any setting.
            algorithmParams.add(2D);
            algorithmParams.add(0D);
            // A new array is assigned on every refresh, so an array handed out earlier keeps its
            // old values.
            algorithmParam = new double[algorithmParams.size()];
            for (int i = 0; i < algorithmParams.size(); i++) {
                algorithmParam[i] = algorithmParams.get(i);
            }
        }
    }

    @Override
    public ImageConfigVo copy() {
        // Covariant override so that copying a Vo yields an ImageConfigVo; the copy's parameter
        // array is rebuilt from the current probe on first read.
        return JSON.parseObject(JSON.toJSONString(this), ImageConfigVo.class);
    }

    /**
     * Turns a plain ImageConfig, or any subclass, into a new ImageConfigVo with the same seventeen
     * settings.
     */
    public static ImageConfigVo copy(ImageConfig imageConfig) {
        return JSON.parseObject(JSON.toJSONString(imageConfig), ImageConfigVo.class);
    }

    /**
     * 空配置
     *
     * @return
     */
    public static ImageConfigVo builderNullConfig() {
        // Sets every setting to an UNKNOWN enum type or -1, except grid, horizontal and portrait,
        // which stay at the int default 0.
        ImageConfigVo imageConfig = new ImageConfigVo();
        imageConfig.setFrequency(ImageFrequencyEnum.UNKNOWN.getType());
        imageConfig.setFrame(ImageFrameEnum.UNKNOWN.getType());
        imageConfig.setFocus(ImageFocusEnum.UNKNOWN.getType());
        imageConfig.setFocusLength(-1);
        imageConfig.setTotalIncrease(-1);
        imageConfig.setRecentIncrease(-1);
        imageConfig.setMediumIncrease(-1);
        imageConfig.setFarIncrease(-1);
        imageConfig.setBrightness(-1);
        imageConfig.setContrast(-1);
        imageConfig.setFalseColor(ImageFalseColorEnum.UNKNOWN.getType());
        imageConfig.setSmooth(ImageSmoothEnum.UNKNOWN.getType());
        imageConfig.setGammaCurve(ImageGammaCurveEnum.UNKNOWN.getType());
        imageConfig.setDepth(-1);
        return imageConfig;
    }

    /**
     * B超背部脂肪测试配置
     *
     * @return
     */
    public static ImageConfigVo builderBackFatConfig() {
        // Differs from the default preset in frame EIGHT_ONE, depth 0, focus length 1 and contrast
        // 7; all other values match.
        ImageConfigVo imageConfig = new ImageConfigVo();
        imageConfig.setFrequency(0);
        imageConfig.setFrame(ImageFrameEnum.EIGHT_ONE.getType());
        imageConfig.setDepth(0);
        imageConfig.setFocus(ImageFocusEnum.FOCUS_ONE.getType());
        imageConfig.setFocusLength(1);
        imageConfig.setTotalIncrease(24);
        imageConfig.setRecentIncrease(12);
        imageConfig.setMediumIncrease(16);
        imageConfig.setFarIncrease(28);
        imageConfig.setBrightness(33);
        imageConfig.setContrast(7);
        imageConfig.setFalseColor(ImageFalseColorEnum.COLOR_0.getType());
        imageConfig.setSmooth(ImageSmoothEnum.IM0.getType());
        imageConfig.setGammaCurve(ImageGammaCurveEnum.GM0.getType());
        imageConfig.setGrid(SwitchEnum.OFF.getType());
        imageConfig.setHorizontal(OrientationEnum.FORWARD.getType());
        imageConfig.setPortrait(OrientationEnum.FORWARD.getType());
        return imageConfig;
    }

    /**
     * B超妊娠检测配置
     *
     * @return
     */
    public static ImageConfigVo builderPregnancyTestConfig() {
        // Identical to builderDefaultConfig except that depth is 6 instead of 4.
        ImageConfigVo imageConfig = new ImageConfigVo();
        imageConfig.setFrequency(0);
        imageConfig.setFrame(ImageFrameEnum.EIGHT_FOUR.getType());
        imageConfig.setFocus(ImageFocusEnum.FOCUS_ONE.getType());
        imageConfig.setFocusLength(3);
        imageConfig.setTotalIncrease(24);
        imageConfig.setRecentIncrease(12);
        imageConfig.setMediumIncrease(16);
        imageConfig.setFarIncrease(28);
        imageConfig.setBrightness(33);
        imageConfig.setContrast(5);
        imageConfig.setFalseColor(ImageFalseColorEnum.COLOR_0.getType());
        imageConfig.setSmooth(ImageSmoothEnum.IM0.getType());
        imageConfig.setGammaCurve(ImageGammaCurveEnum.GM0.getType());
        imageConfig.setDepth(6);
        imageConfig.setGrid(SwitchEnum.OFF.getType());
        imageConfig.setHorizontal(OrientationEnum.FORWARD.getType());
        imageConfig.setPortrait(OrientationEnum.FORWARD.getType());
        return imageConfig;
    }

    /**
     * B超默认配置
     *
     * @return
     */
    public static ImageConfigVo builderDefaultConfig() {
        // Baseline preset; the back-fat and pregnancy presets differ from it only in the fields
        // noted on them.
        ImageConfigVo imageConfig = new ImageConfigVo();
        imageConfig.setFrequency(0);
        imageConfig.setFrame(ImageFrameEnum.EIGHT_FOUR.getType());
        imageConfig.setFocus(ImageFocusEnum.FOCUS_ONE.getType());
        imageConfig.setFocusLength(3);
        imageConfig.setTotalIncrease(24);
        imageConfig.setRecentIncrease(12);
        imageConfig.setMediumIncrease(16);
        imageConfig.setFarIncrease(28);
        imageConfig.setBrightness(33);
        imageConfig.setContrast(5);
        imageConfig.setFalseColor(ImageFalseColorEnum.COLOR_0.getType());
        imageConfig.setSmooth(ImageSmoothEnum.IM0.getType());
        imageConfig.setGammaCurve(ImageGammaCurveEnum.GM0.getType());
        imageConfig.setDepth(4);
        imageConfig.setGrid(SwitchEnum.OFF.getType());
        imageConfig.setHorizontal(OrientationEnum.FORWARD.getType());
        imageConfig.setPortrait(OrientationEnum.FORWARD.getType());
        return imageConfig;
    }
}
