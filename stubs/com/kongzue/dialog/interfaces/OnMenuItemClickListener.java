// Stand-in for Kongzue DialogV3 (not served): a bottom menu's item callback.
package com.kongzue.dialog.interfaces;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
