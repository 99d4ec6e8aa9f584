// Stand-in for XPopup (com.lxj.xpopup, not served): a titled list of choices along the bottom of
// the screen; a tapped choice goes to the listener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends AttachListPopupView {
    public BottomListPopupView(Context context, CharSequence title, String[] data, OnSelectListener selectListener) {
        super(context, title, data, null, selectListener);
    }

    @Override
    protected void placeWindow(Window window) {
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
