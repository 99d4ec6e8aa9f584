/*
 * Hook through which SmartSetting forwards back-fat value, visibility and release.
 */
package com.mimero.smartkit.view;

public interface SmartInterface {
    void setBackFat(float value);

    // 背侧厚是否显示
    void setVisibilityBackFat(boolean visible);

    void release();

}
