/* Stand-in for the host app's search module templates (not rebuilt): a template result list's adapter, on its screen. */
package com.alibaba.android.search.template.adapter;

import android.app.Activity;
import android.view.LayoutInflater;

public class SearchTemplateAdapter {
    private final Activity activity;

    public SearchTemplateAdapter(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(activity);
    }
}
