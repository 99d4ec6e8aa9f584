/*
 * Stand-in for the host app's conference UI (teleconf), which is not rebuilt: the banner over a
 * locked function, its message and, for a user who can upgrade, a button to the host's upgrade
 * page.
 */
package com.alibaba.android.teleconf.mozi.panel;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PrivilegeGuideView extends LinearLayout {

    public static final String ACTION_UPGRADE = "com.alibaba.android.teleconf.action.UPGRADE";

    public final TextView messageView;
    public final TextView buttonView;

    public PrivilegeGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        messageView = new TextView(context);
        buttonView = new TextView(context);
        buttonView.setVisibility(GONE);
        addView(messageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(buttonView);
    }

    public void setGuideContent(String message, String buttonName) {
        messageView.setText(message);
        buttonView.setText(buttonName);
    }

    public void setUpgradeAction(final String source, final String channel) {
        buttonView.setVisibility(VISIBLE);
        buttonView.setOnClickListener(v -> getContext().startActivity(new Intent(ACTION_UPGRADE)
                .putExtra("source", source).putExtra("channel", channel)));
    }
}
