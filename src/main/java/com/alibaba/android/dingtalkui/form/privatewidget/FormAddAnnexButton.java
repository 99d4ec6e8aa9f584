/*
 * An image button showing an annex glyph from an icon font in the common theme background color.
 * While a finger is down, it switches to the same glyph in the color that ColorUtil.pressedColor
 * derives from that color. Every constructor builds both drawables once through initIconDrawables.
 * After that, onTouchEvent only swaps between the two drawables and then hands the event to the
 * base button.
 */
package com.alibaba.android.dingtalkui.form.privatewidget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.alibaba.android.dingtalkui.widget.base.AbstractImageButton;

import unnamed.ColorUtil;
import unnamed.IconFontDrawable;
import unnamed.UiColor;
import unnamed.UiString;

/**
 * 当前类是Form封装的附件图标按钮.
 * 按下时切换为按下状态的图标，抬起或取消时恢复正常图标.
 */
public class FormAddAnnexButton extends AbstractImageButton {
    /**
     * Holds a color resource id, not a color value; Resources.getColor turns it into a color when
     * the icons are built.
     */
    public static final int themeBgColor;
    public IconFontDrawable normalIcon;
    public IconFontDrawable pressedIcon;
    static {
        themeBgColor = UiColor.ui_common_theme_bg_color;
    }

    public FormAddAnnexButton(Context context) {
        super(context);
         initIconDrawables();
    }

    public FormAddAnnexButton(Context context, AttributeSet attrs) {
        super(context, attrs);
         initIconDrawables();
    }

    public FormAddAnnexButton(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
         initIconDrawables();
    }

    /**
     * Both icons use the same glyph string and differ only in color, so a touch changes the tint
     * but never the shape. Setting normalIcon here makes the resting icon visible before any touch
     * arrives.
     */
    private void initIconDrawables() {
        Resources resources = getResources();
        //正常图
        normalIcon = new IconFontDrawable(resources
                .getString(UiString.icon_annex),
                resources.getColor(themeBgColor));
        //按下图
        pressedIcon = new IconFontDrawable(resources
                .getString(UiString.icon_annex),
               ColorUtil.pressedColor(resources.getColor(themeBgColor)));
        setImageDrawable(normalIcon);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Other actions, such as ACTION_MOVE and ACTION_POINTER_DOWN/UP, change nothing, so the
        // pressed icon stays until the gesture ends.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setImageDrawable(pressedIcon);
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL also restores the normal icon, for example when a parent takes over the
            // gesture, so the button is not left looking pressed.
            case MotionEvent.ACTION_CANCEL:
                setImageDrawable(normalIcon);
                break;
        }
        return super.onTouchEvent(event);
    }
}
