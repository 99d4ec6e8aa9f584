/*
 * Stand-in for the host app's mail module (alimei mail), which is not rebuilt: what the mail home
 * screen hears from its list fragments.
 */
package com.alibaba.alimei.mail.fragment;

public interface CMailMainFragmentListener {
    void onListScroll(boolean scrolledToTop, boolean scrolledToBottom);

    void onEditorModeChanged(boolean editorMode);

    void onSelectCount(int count);
}
