/*
 * Stand-in for the host app's IM module spans (dingtalkim.views.spans), which no registry serves:
 * a span of a message's text (an emoji image) that reacts to a tap.
 */
package com.alibaba.android.dingtalkim.views.spans;

import android.view.View;

public interface IClickableSpan {
    void onClick(View widget);
}
