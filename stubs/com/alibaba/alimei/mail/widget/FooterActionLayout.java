/*
 * Stand-in for the host app's mail module (alimei mail widget), which is not rebuilt: the row of
 * action buttons under a list in edit mode, one button an item.
 */
package com.alibaba.alimei.mail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class FooterActionLayout extends LinearLayout {

    /**
     * One action: its label and what it does.
     */
    public static class Item {
        public final String label;
        public final Runnable action;

        public Item(String label, Runnable action) {
            this.label = label;
            this.action = action;
        }
    }

    public FooterActionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setItems(List<Item> items) {
        for (final Item item : items) {
            TextView button = new TextView(getContext());
            button.setText(item.label);
            button.setGravity(Gravity.CENTER);
            button.setPadding(24, 24, 24, 24);
            button.setOnClickListener(v -> item.action.run());
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }
}
