/*
 * Stand-in for the host app's base library (dingtalkbase avatar view), which no registry serves:
 * shows a person's avatar; with no image loader here it shows the name's first letter on a round
 * badge.
 */
package com.alibaba.android.dingtalkbase.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AvatarImageView extends TextView {

    public String mediaId;

    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0xFF3296FA);
        setBackground(circle);
    }

    public void setAvatarInfo(String name, String mediaId) {
        this.mediaId = mediaId;
        setText(TextUtils.isEmpty(name) ? "" : name.substring(0, 1));
    }
}
