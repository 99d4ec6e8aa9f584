/*
 * Stand-in for the host app's base library rich text (dingtalkbase.widgets.richtext), which no
 * registry serves: told when the text is tapped.
 */
package com.alibaba.android.dingtalkbase.widgets.richtext;

public interface ITextCallback {
    void onTextClick();
}
