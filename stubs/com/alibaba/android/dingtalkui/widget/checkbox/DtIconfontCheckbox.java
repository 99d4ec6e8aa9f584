/*
 * Stand-in for the host app's UI kit (com.alibaba.android.dingtalkui), which is not rebuilt: a
 * check box whose box is an icon-font text, one for checked and one for unchecked.
 */
package com.alibaba.android.dingtalkui.widget.checkbox;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.CheckBox;

import unnamed.IconFontDrawable;

public class DtIconfontCheckbox extends CheckBox {

    public IconFontDrawable checkedIcon;
    public IconFontDrawable uncheckedIcon;

    public DtIconfontCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCheckedIcon(String icon, int color, int pressedColor) {
        checkedIcon = new IconFontDrawable(icon, color);
        updateButton();
    }

    public void setUncheckedIcon(String icon, int color, int pressedColor) {
        uncheckedIcon = new IconFontDrawable(icon, color);
        updateButton();
    }

    private void updateButton() {
        StateListDrawable states = new StateListDrawable();
        if (checkedIcon != null) {
            states.addState(new int[]{android.R.attr.state_checked}, checkedIcon);
        }
        if (uncheckedIcon != null) {
            states.addState(new int[0], uncheckedIcon);
        }
        setButtonDrawable(states);
    }

    public boolean isIconChecked() {
        return isChecked();
    }
}
