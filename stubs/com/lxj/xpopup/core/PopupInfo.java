// Stand-in for XPopup (com.lxj.xpopup, not served): the settings a builder hands to its popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean autoDismiss = true;
    public boolean hasShadowBg = true;
    public PopupAnimation popupAnimation;
    public PopupPosition popupPosition;
    public View atView;
}
