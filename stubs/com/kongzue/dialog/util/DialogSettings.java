// Stand-in for Kongzue DialogV3 (com.kongzue.dialog, not served by any registry): the global
// dialog style that the callers set before each dialog.
package com.kongzue.dialog.util;

public class DialogSettings {
    public enum STYLE { STYLE_IOS, STYLE_KONGZUE, STYLE_MIUI }

    public static STYLE style = STYLE.STYLE_KONGZUE;
}
