/*
 * Stand-in for the host app's OA RPC models (oa.idl.model), which no registry serves: one
 * workbench shortcut of an organisation.
 */
package com.alibaba.android.oa.idl.model;

public class SWShortcutModel {
    public String name;

    public SWShortcutModel(String name) {
        this.name = name;
    }
}
