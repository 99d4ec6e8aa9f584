/* Stand-in for a row of the host app's search module templates (not rebuilt): its view, bound to nothing here. */
package com.alibaba.android.search.template.viewholder;

import android.app.Activity;
import android.view.View;

public class MergeMsgViewHolder extends BaseTemplateViewHolder {

    public MergeMsgViewHolder(Activity activity, View itemView) {
        super(activity, itemView);
    }
}
