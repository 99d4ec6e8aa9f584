/*
 * Stand-in for the host app's conference UI (teleconf.widget.guide), which is not rebuilt: a tool-tip
 * popup beside an anchor view, on Android's PopupWindow; its subclass makes the content and binds it
 * each time it shows.
 */
package com.alibaba.android.teleconf.widget.guide;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class TeleToolTipPopup {
    public final Context context;
    private final PopupWindow window;
    private View anchorView;
    private int yOffset;

    public TeleToolTipPopup(Context context) {
        this.context = context;
        this.window = new PopupWindow(context);
    }

    public abstract View inflateContentView(ViewGroup parent);

    public void onPopupShown(View popupView, TeleToolTipPopup popup) {
    }

    /** Where the tip points from (0: below the anchor). */
    public void setPosition(int position) {
    }

    public void setGravity(int gravity) {
    }

    public void setAlignment(int alignment) {
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public void setOutsideTouchable(boolean touchable) {
        window.setOutsideTouchable(touchable);
    }

    public void setWidth(int width) {
        window.setWidth(width);
    }

    public void setYOffset(int yOffset) {
        this.yOffset = yOffset;
    }

    public void setFocusable(boolean focusable) {
        window.setFocusable(focusable);
    }

    public void show() {
        View content = inflateContentView(new FrameLayout(context));
        window.setContentView(content);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.showAsDropDown(anchorView, 0, yOffset);
        onPopupShown(content, this);
    }

    public void dismiss() {
        window.dismiss();
    }

    public boolean isShowing() {
        return window.isShowing();
    }
}
