/*
 * Stand-in for the host app's OA RPC models (oa.idl.model), which no registry serves: an
 * organisation's shortcut list with the version (etag) it stands at.
 */
package com.alibaba.android.oa.idl.model;

import java.util.List;

public class SWShortcutContextModel {
    public Long etag;
    public List<SWShortcutModel> shortcutList;

    public List<SWShortcutModel> getShortcutList() {
        return shortcutList;
    }
}
