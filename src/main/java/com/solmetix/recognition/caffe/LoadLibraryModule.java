/*
 * Loads four native libraries in a fixed order when an instance is built, and exposes two native
 * methods that take byte arrays and size or info arrays. The holder's static initializer builds
 * the shared instance on first access, such as through getInstance.
 */
package com.solmetix.recognition.caffe;

/**
 * @description  加载动态库的单例类
 * */

public class LoadLibraryModule {

    public static LoadLibraryModule getInstance() {
        return InstanceHolder.instance;
    }

    /** 懒汉单例模式 */
    public static final class InstanceHolder {
        public static final LoadLibraryModule instance;
        static {
            instance = new LoadLibraryModule();
        }

        private InstanceHolder() {}
    }

    /**
     * 加载动态库
     */
    public LoadLibraryModule() {
        // If any library is missing, loadLibrary throws UnsatisfiedLinkError, so this constructor,
        // and the holder's static initializer with it, fails.
        System.loadLibrary("c++_shared");
        System.loadLibrary("TNN");
        System.loadLibrary("yolo_detect");
        System.loadLibrary("resnet_classify");
    }

    public native byte[] yolo_detect(byte[] param, byte[] bin, byte[] jpgDat, float[] detectSize, long[] imageInfo);
    public native int resnet_classify(byte[] param, byte[] bin, byte[] jpgDat, long[] imageInfo);
}
