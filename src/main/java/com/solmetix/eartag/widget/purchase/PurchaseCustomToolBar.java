/*
 * Provides a horizontal header bar with back, search and add icons and a title, inflated into this
 * LinearLayout. Clicks on the three icons pass a fast-click check and then reach one
 * HeaderCallback as an index. Setters change the title, the add image and the visibility of the
 * search and add icons.
 */
package com.solmetix.eartag.widget.purchase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import unnamed.ClickUtils;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

public class PurchaseCustomToolBar extends LinearLayout implements View.OnClickListener {
    public ImageView backIcon;
    public ImageView addIcon;
    public ImageView searchIcon;
    public TextView titleView;
    public PurchaseCustomToolBar.HeaderCallback headerCallback;

    public PurchaseCustomToolBar(Context context) {
        // Delegates with null attributes, so init runs once from the two-argument constructor.
        this(context, null);
    }

    public PurchaseCustomToolBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    public final void init(Context context) {
        this.setGravity(Gravity.CENTER_VERTICAL);
        this.setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(LayoutIds.eartag_purchase_custom_toolbr, this, true);
        this.backIcon = this.findViewById(ViewIds2.iv_back);
        this.backIcon.setOnClickListener(this);
        this.searchIcon = this.findViewById(ViewIds2.iv_search);
        this.searchIcon.setOnClickListener(this);
        this.addIcon = this.findViewById(ViewIds2.iv_add);
        this.addIcon.setOnClickListener(this);
        // The title view gets no listener; only the three icons report clicks.
        this.titleView = this.findViewById(ViewIds2.tv_title);
    }

    public void setAddVisible(boolean visible) {
        this.addIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setSearchVisible(boolean visible) {
        // INVISIBLE keeps the icon's space in the layout, while setAddVisible uses GONE and frees
        // it.
        this.searchIcon.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (!ClickUtils.isFastDoubleClick(v.getId())) {
            // Views are matched by identity rather than by id. The indexes are 0 for back, 1 for
            // search and 2 for add.
            if (v.equals(this.backIcon)) {
                // With no callback set, clicks on any icon are dropped.
                if (this.headerCallback != null) {
                    this.headerCallback.onHeaderClick(0);
                }
            } else if (v.equals(this.searchIcon)) {
                if (this.headerCallback != null) {
                    this.headerCallback.onHeaderClick(1);
                }
            } else if (v.equals(this.addIcon) && this.headerCallback != null) {
                this.headerCallback.onHeaderClick(2);
            }
        }

    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    public void setAddImg(int resourceId) {
        this.addIcon.setImageResource(resourceId);
    }

    public void setHeaderCallback(PurchaseCustomToolBar.HeaderCallback headerCallback) {
        this.headerCallback = headerCallback;
    }

    public interface HeaderCallback {
        void onHeaderClick(int index);
    }
}
