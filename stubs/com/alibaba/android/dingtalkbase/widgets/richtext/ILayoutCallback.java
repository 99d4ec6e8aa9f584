/*
 * Stand-in for the host app's base library rich text (dingtalkbase.widgets.richtext), which no
 * registry serves: told when the text has been laid out.
 */
package com.alibaba.android.dingtalkbase.widgets.richtext;

public interface ILayoutCallback {
    void onLayout(int width, int height);
}
