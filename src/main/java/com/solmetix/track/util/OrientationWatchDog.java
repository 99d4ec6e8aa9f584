/*
 * Holds a screen orientation value, starting as Port, together with an application context, and
 * declares the listener callbacks and the orientation enum; nothing here changes the value or
 * calls a listener.
 */
package com.solmetix.track.util;

import android.content.Context;

/**
 * 用于获取当前屏幕的方向
 */
@Deprecated
public class OrientationWatchDog {

    public Orientation orientation = Orientation.Port;

    public Context context;

    public OrientationWatchDog(Context context) {
        // Keeping the application context stops the object from holding a shorter-lived context
        // such as an Activity; a null argument throws NullPointerException here.
        this.context = context.getApplicationContext();
    }

    /**
     * 监听屏幕方向
     */
    public interface OnOrientationListener {
        /**
         * 当屏幕从竖屏转成横屏
         *
         * @param isForce
         *      手动切换
         */
        void changedToLandScape(boolean isForce);

        /**
         * 当屏幕从横屏转成竖屏
         *
         * @param isForce
         *      手动切换
         */
        void changedToPortrait(boolean isForce);
    }

    /**
     * 屏幕方向
     */
    public enum Orientation {
        /**
         * 竖屏
         */
        Port,
        /**
         * 横屏
         */
        Land;
    }
}
