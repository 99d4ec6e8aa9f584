/*
 * Stand-in for the host app's mail module (alimei mail widget), which is not rebuilt: a mail list
 * with a header and footer around it and an empty view in its place when it has nothing. The
 * letters are the module's (obfuscated) names: h adds a footer, i a header, j a scroll listener,
 * m and n switch pull-to-refresh and load-more, C sets the empty view's icon and text, y shows the
 * list, z the empty view.
 */
package com.alibaba.alimei.mail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CommonRecyclerView extends FrameLayout {

    public final LinearLayout content;
    public final LinearLayout headers;
    public final RecyclerView list;
    public final LinearLayout footers;
    public final TextView emptyView;
    public boolean pullRefreshEnabled = true;
    public boolean loadMoreEnabled = true;

    public CommonRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        headers = new LinearLayout(context);
        headers.setOrientation(LinearLayout.VERTICAL);
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        footers = new LinearLayout(context);
        footers.setOrientation(LinearLayout.VERTICAL);
        content.addView(headers);
        content.addView(list, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        content.addView(footers);
        addView(content);
        emptyView = new TextView(context);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(GONE);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void h(View footer) {
        footers.addView(footer);
    }

    public void i(View header) {
        headers.addView(header);
    }

    public void j(RecyclerView.OnScrollListener listener) {
        list.addOnScrollListener(listener);
    }

    public void m(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void n(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void C(int iconRes, int textRes) {
        emptyView.setText(getResources().getString(iconRes) + "\n" + getResources().getString(textRes));
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        list.setAdapter(adapter);
    }

    public void y() {
        emptyView.setVisibility(GONE);
        list.setVisibility(VISIBLE);
    }

    public void z() {
        emptyView.setVisibility(VISIBLE);
        list.setVisibility(GONE);
    }
}
