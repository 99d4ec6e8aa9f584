/*
 * An image button showing a photo glyph from an icon font, tinted with the common theme background
 * color. While pressed, it uses the color ColorUtil.pressedColor derives from that color. Each
 * constructor builds both drawables through initIconDrawables. onTouchEvent then only picks which
 * drawable is shown before passing the event to the base button.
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
 * 当前类是Form封装的图片图标按钮.
 * 按下时切换为按下状态的图标，抬起或取消时恢复正常图标.
 */
public class FormAddPicButton extends AbstractImageButton {
    public static final int themeBgColor;
    public IconFontDrawable normalIcon;//正常图
    public IconFontDrawable pressedIcon;//点击图
    static {
        themeBgColor = UiColor.ui_common_theme_bg_color;
    }

    public FormAddPicButton(Context context) {
        super(context);
         initIconDrawables();
    }

    public FormAddPicButton(Context context, AttributeSet attrs) {
        super(context, attrs);
         initIconDrawables();
    }

    public FormAddPicButton(Context context, AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
         initIconDrawables();
    }

    /**
     * The two drawables share one glyph string and differ only in color. The normal one is set
     * immediately, so the button never appears without an icon.
     */
    private void initIconDrawables() {
        Resources resources = getResources();
        normalIcon = new IconFontDrawable(resources
                .getString(UiString.icon_photo),
                resources.getColor(themeBgColor));
        pressedIcon = new IconFontDrawable(resources
                .getString(UiString.icon_photo),
                ColorUtil.pressedColor(resources.getColor(themeBgColor)));
        setImageDrawable(normalIcon);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the first finger down and the final up or cancel swap icons; moves and extra
        // pointers leave the current icon in place.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setImageDrawable(pressedIcon);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setImageDrawable(normalIcon);
                break;
        }
        // The swap happens first, and the event is then always forwarded. The superclass result
        // decides whether the touch is consumed, which keeps the base button's click handling
        // intact.
        return super.onTouchEvent(event);
    }
}
