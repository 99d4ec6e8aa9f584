/* Stand-in for a row of the host app's search module templates (not rebuilt): an interactive card's row, with its search scene. */
package com.alibaba.android.search.template.viewholder;

import android.app.Activity;
import android.view.View;

public class InteractiveCardViewHolder extends BaseTemplateViewHolder {
    public final String scene;

    public InteractiveCardViewHolder(Activity activity, View itemView, String scene) {
        super(activity, itemView);
        this.scene = scene;
    }
}
