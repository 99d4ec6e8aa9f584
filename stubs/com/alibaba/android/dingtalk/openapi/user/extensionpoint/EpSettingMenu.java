/*
 * Stand-in for the host app's OpenAPI user extension points (not rebuilt): a row that a plug-in
 * adds to the host's settings screen. The screen shows the visible rows with their menu object and
 * hands a row's click to it.
 */
package com.alibaba.android.dingtalk.openapi.user.extensionpoint;

import android.view.View;

import com.alibaba.android.dingtalk.openapi.user.model.SettingMenuObject;

public abstract class EpSettingMenu implements View.OnClickListener {

    /** What the settings screen offers its rows. */
    public interface SettingContext {
    }

    /** A row's entry into a settings page of its own. */
    public interface SettingEntry {
    }

    public abstract SettingMenuObject getMenuObject();

    public abstract void bindData(Object data);

    public abstract boolean isEnabled();

    public abstract boolean isVisible();

    public abstract void onContextReady(SettingContext settingContext);

    public abstract SettingEntry getSettingEntry();
}
