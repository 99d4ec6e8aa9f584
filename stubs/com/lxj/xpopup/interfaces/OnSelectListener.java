// Stand-in for XPopup (com.lxj.xpopup, not served): a list popup's item callback.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
