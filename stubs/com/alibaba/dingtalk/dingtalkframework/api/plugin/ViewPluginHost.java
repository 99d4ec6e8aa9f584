/*
 * Stand-in for the host app's plug-in framework (not rebuilt): a host page shows a view plug-in
 * of its index in a container: it inflates the plug-in's layout, lets it decorate and bind it.
 */
package com.alibaba.dingtalk.dingtalkframework.api.plugin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.BaseViewPlugin;
import unnamed.PluginHelper;

public final class ViewPluginHost {
    private ViewPluginHost() {
    }

    public static View show(String name, ViewGroup container) {
        BaseViewPlugin plugin = (BaseViewPlugin) PluginIndex.get(name);
        plugin.attach(new PluginHelper(container.getContext()));
        View view = LayoutInflater.from(container.getContext()).inflate(plugin.getLayoutId(), container, false);
        plugin.decorateView(view);
        plugin.bindLogic(view);
        container.addView(view);
        return view;
    }
}
