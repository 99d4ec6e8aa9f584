/*
 * Stand-in for the host app's conference chat (teleconf.chat.danmaku), which is not rebuilt: the
 * meeting's bullet comments, newest first, filtered by a keyword; each change goes to the data
 * listener. The host's shrunk names are kept: B sets the listener, u starts a new session's list,
 * v clears it, A filters it.
 */
package com.alibaba.android.teleconf.chat.danmaku;

import java.util.ArrayList;
import java.util.List;

public class TeleDanmakuListModel {

    public interface OnDataChangeListener {
        void onDataRangeAdd(int positionStart, int itemCount, boolean isLocal);

        void onDataRangeRemove(int positionStart, int itemCount);
    }

    public final ITeleDanmakuListener listener;
    private final List<String> all = new ArrayList<>();
    private final List<String> shown = new ArrayList<>();
    private OnDataChangeListener dataListener;
    private String keyword;

    public TeleDanmakuListModel(ITeleDanmakuListener listener) {
        this.listener = listener;
    }

    public void B(OnDataChangeListener dataListener) {
        this.dataListener = dataListener;
    }

    public List<String> getListData() {
        return shown;
    }

    /** A comment arrives (isLocal: this user sent it). */
    public void add(String text, boolean isLocal) {
        all.add(0, text);
        if (matches(text)) {
            shown.add(0, text);
            if (dataListener != null) {
                dataListener.onDataRangeAdd(0, 1, isLocal);
            }
        }
    }

    public void u() {
        keyword = null;
        v();
    }

    public void v() {
        all.clear();
        removeShown();
    }

    public void A(String keyword) {
        this.keyword = keyword;
        removeShown();
        for (String text : all) {
            if (matches(text)) {
                shown.add(text);
            }
        }
        if (!shown.isEmpty() && dataListener != null) {
            dataListener.onDataRangeAdd(0, shown.size(), false);
        }
    }

    private boolean matches(String text) {
        return keyword == null || keyword.isEmpty() || text.contains(keyword);
    }

    private void removeShown() {
        int count = shown.size();
        shown.clear();
        if (count > 0 && dataListener != null) {
            dataListener.onDataRangeRemove(0, count);
        }
    }
}
