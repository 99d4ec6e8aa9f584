/* Stand-in for a row of the host app's search module templates (not rebuilt): a message's row, with the list it sits in. */
package com.alibaba.android.search.template.viewholder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class UnMergeMsgViewHolder extends BaseTemplateViewHolder {
    public final ViewGroup container;

    public UnMergeMsgViewHolder(Activity activity, View itemView, ViewGroup container) {
        super(activity, itemView);
        this.container = container;
    }
}
