// Stand-in for XPopup (com.lxj.xpopup, not served): how a popup enters the screen.
package com.lxj.xpopup.enums;

public enum PopupAnimation { NoAnimation }
