/*
 * Holds one set of image settings as seventeen int fields, made Serializable through BaseBean.
 * Each field has a plain getter and setter that store any int unchecked, so markers such as -1
 * pass through unchanged. Copies are taken by a fastjson round trip: the object is written to a
 * JSON string through its getters and parsed back through the setters into a fresh instance.
 * Because every field has both a getter and a setter, all seventeen settings reach the copy. The
 * copy is a separate object, so later setter calls on the source do not affect it.
 */
package com.hd.hda300.sdk.bean;

import com.alibaba.fastjson.JSON;

/**
 * 图像状态配置
 *
 */
public class ImageConfig extends BaseBean {

    /**
     * 频率
     */
    private int frequency;
    /**
     * 帧
     */
    private int frame;
    /**
     * 深度
     */
    private int depth;
    /**
     * 焦点
     */
    private int focus;
    /**
     * 焦点 长度
     */
    private int focusLength;
    /**
     * 总增益
     */
    private int totalIncrease;
    /**
     * 近场增益
     */
    private int recentIncrease;
    /**
     * 中场增益
     */
    private int mediumIncrease;
    /**
     * 远场增益
     */
    private int farIncrease;
    /**
     * 亮度
     */
    private int brightness;
    /**
     * 对比度
     */
    private int contrast;
    /**
     * 伪彩
     */
    private int falseColor;
    /**
     * 平滑
     */
    private int smooth;
    /**
     * Gamma曲线
     */
    private int gammaCurve;
    /**
     * 网格
     */
    private int grid;
    /**
     * 水平反转
     */
    private int horizontal;
    /**
     * 纵向反转
     */
    private int portrait;

    /**
     * Leaves every setting at 0; the JSON copy methods create their new instances through this
     * no-argument constructor.
     */
    public ImageConfig() {
    }

    /**
     * Serialises the runtime object but always parses into ImageConfig, so on a subclass only the
     * seventeen base settings survive; ImageConfigVo overrides this to keep its own type. Example:
     * a config with depth 4 and brightness 33 yields a new ImageConfig with those same two values
     * and no link to the source.
     */
    public ImageConfig copy() {
        return JSON.parseObject(JSON.toJSONString(this), ImageConfig.class);
    }

    /**
     * Static form that copies any given ImageConfig, subclass included, into a plain ImageConfig
     * by the same round trip.
     */
    public static ImageConfig copy(ImageConfig imageConfig) {
        return JSON.parseObject(JSON.toJSONString(imageConfig), ImageConfig.class);
    }

    public int getBrightness() {
        return brightness;
    }

    public int getContrast() {
        return contrast;
    }

    public int getDepth() {
        return depth;
    }

    public int getFalseColor() {
        return falseColor;
    }

    public int getFarIncrease() {
        return farIncrease;
    }

    public int getFocus() {
        return focus;
    }

    public int getFocusLength() {
        return focusLength;
    }

    public int getFrame() {
        return frame;
    }

    public int getFrequency() {
        return frequency;
    }

    public int getGammaCurve() {
        return gammaCurve;
    }

    public int getGrid() {
        return grid;
    }

    public int getHorizontal() {
        return horizontal;
    }

    public int getMediumIncrease() {
        return mediumIncrease;
    }

    public int getPortrait() {
        return portrait;
    }

    public int getRecentIncrease() {
        return recentIncrease;
    }

    public int getSmooth() {
        return smooth;
    }

    public int getTotalIncrease() {
        return totalIncrease;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public void setContrast(int contrast) {
        this.contrast = contrast;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setFalseColor(int falseColor) {
        this.falseColor = falseColor;
    }

    public void setFarIncrease(int farIncrease) {
        this.farIncrease = farIncrease;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }

    public void setFocusLength(int focusLength) {
        this.focusLength = focusLength;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setGammaCurve(int gammaCurve) {
        this.gammaCurve = gammaCurve;
    }

    public void setGrid(int grid) {
        this.grid = grid;
    }

    public void setHorizontal(int horizontal) {
        this.horizontal = horizontal;
    }

    public void setMediumIncrease(int mediumIncrease) {
        this.mediumIncrease = mediumIncrease;
    }

    public void setPortrait(int portrait) {
        this.portrait = portrait;
    }

    public void setRecentIncrease(int recentIncrease) {
        this.recentIncrease = recentIncrease;
    }

    public void setSmooth(int smooth) {
        this.smooth = smooth;
    }

    public void setTotalIncrease(int totalIncrease) {
        this.totalIncrease = totalIncrease;
    }
}
