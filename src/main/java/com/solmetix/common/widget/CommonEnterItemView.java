/*
 * Builds a horizontal, vertically centred row by inflating a fixed layout into itself, then
 * applies an optional left icon and description text from XML attributes onto the inflated image
 * and text views. Every constructor funnels into the same setup step, and the one-argument form
 * passes no attributes, so the layout's defaults stay.
 */
package com.solmetix.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.LayoutIds;
import unnamed.StyleableResources;
import unnamed.IdRes;

public class CommonEnterItemView extends LinearLayout {

    public CommonEnterItemView(Context context) {
        this(context, null);
    }

    public CommonEnterItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonEnterItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs, context);
    }

    private void initView(AttributeSet attrs, Context context) {
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);
        // Attaching to this view makes the layout's views its children, which lets the two lookups
        // below find them.
        LayoutInflater.from(context).inflate(LayoutIds.view_commonenteritem, this, true);
        ImageView iv_left = findViewById(IdRes.iv_left);
        TextView tv_desc = findViewById(IdRes.tv_desc);
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableResources.CommonEnterItemViewStyle);
        // 初始化默认图标
        int leftResId = ta.getResourceId(StyleableResources.CommonEnterItemViewStyle_common_leftDrawable, -1);
        // -1 marks an unset attribute, and then the layout's own background is kept.
        if (leftResId != -1) iv_left.setBackgroundResource(leftResId);
        // 初始化提示文字内容
        String tvDesc = ta.getString(StyleableResources.CommonEnterItemViewStyle_common_contentText);
        // Null or empty text leaves the layout's default text in place.
        if (tvDesc != null && !tvDesc.isEmpty()) tv_desc.setText(tvDesc);
        ta.recycle();
    }

    public void iv_left() {

    }

}
