/*
 * Stand-in for the host app's OA models (oa.model), which are not rebuilt: a workbench header
 * entry made from a shortcut.
 */
package com.alibaba.android.oa.model;

import com.alibaba.android.oa.idl.model.SWShortcutModel;

public class TeamStatModelObject {
    public final String name;

    public TeamStatModelObject(SWShortcutModel shortcut) {
        this.name = shortcut.name;
    }
}
