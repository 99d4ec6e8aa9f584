package com.hd.hda300.sdk.so;

/**
 * @description A300 So库接口
 */
public class HDA300SoUtil {

    /**
     * Stays null until createInstance has run; getInstance hands it back as is.
     */
    public static HDA300SoUtil instance;

    private HDA300SoUtil() {
        // Every native method below depends on this load. Calling one without the library loaded
        // throws UnsatisfiedLinkError.
        System.loadLibrary("hda300so");
    }

    /**
     * Each call builds a new instance and replaces the previous one. Loading the same library
     * again in one class loader has no effect.
     */
    synchronized public static void createInstance(){
        instance = new HDA300SoUtil();
    }

    /**
     * Returns null if createInstance has not been called. All native methods are synchronized, so
     * calls on one instance run one at a time.
     */
    public static HDA300SoUtil getInstance() {
        return instance;
    }

    /**
     * black_or_white_value 的数据转bitmap
     *
     * @param black_or_white_value 图像数据
     * @param colorTables          色阶
     * @param type                 类型值
     * @return int s
     */
    public synchronized native int[] arrayToBitmap(byte[] black_or_white_value, double[] colorTables, int type);

    /**
     * 判断数据是否是一条线
     *
     * @param backValue 回波数据
     * @return boolean
     */
    public synchronized native boolean checkLineData(byte[] backValue);

    /**
     * 根据深度获取图像宽高
     * @param rawIMgCode 图片尺寸
     * @param mimgCode M图片尺寸
     * @return int[]
     */
    public synchronized native int[] imgWHByDepth(int rawIMgCode,
                                                  int mimgCode);

    /**
     * @param lengthArr 距离结果
     * @param xyArr 每个点坐标
     */
    public synchronized native double[] measureAreaPerimeter(double[] lengthArr, double[] xyArr);

    /**
     * @param scale  比例尺
     * @param length 距离结果
     */
    public synchronized native double[] measureAreaRevise(double scale, double length);

    /**
     * 背膘测量（自动）
     * @param backValue 回波数据
     */
    public synchronized native double[] measureAutoBackFat(byte[] backValue, double[] offsetData);

    /**
     * 计算距离
     *
     * @param scale 比例尺
     * @param xyArr 坐标点
     */
    public synchronized native double[] measureDistance(double[] scale, double[] xyArr);

    /**
     * @param xyArr      坐标数组
     * @param timeScale 比例尺
     */
    public synchronized native double[] measureGestation(double[] timeScale, double[] xyArr);

    /**
     * 背膘测量（手动测量）
     * @param scale 比例尺
     * @param xyArr 坐标点
     */
    public synchronized native double[] measureHandAdjustBackFat(double[] scale, double[] xyArr);

    /**
     * 计算心率测量心率相关计算
     *
     * @param scale 比例尺
     * @param xyArr 坐标点
     */
    public synchronized native double[] measureHeartRate(double[] scale, double[] xyArr);

    /**
     * 背膘测量修正背膘
     *
     * @param revise  修正值
     * @param lengthArr 长度数据
     */
    public synchronized native double[] measureReviseBackFat(double revise, double[] lengthArr);
}
