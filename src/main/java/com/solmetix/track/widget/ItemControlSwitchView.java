/*
 * A settings row with a title and a switch, where on or off is the switch view's selected state. A
 * tap flips that state and reports it to the SwitchCallback, while setCheck and setTitleAndState
 * change it without calling back. The title, a left icon and a line flag can come from XML
 * attributes, and the switch always starts off.
 */
package com.solmetix.track.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

import unnamed.ColorResources;
import unnamed.LayoutIds;
import unnamed.StyleableIds;
import unnamed.ViewIds3;

public class ItemControlSwitchView extends LinearLayout {

    public View rootView;

    public TextView titleView;

    public View switchView;

    public SwitchCallback switchCallback;

    public ItemControlSwitchView(@NonNull Context context) {
        this(context, null);
    }

    public ItemControlSwitchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        // The layout is inflated against this view to get layout params but is not attached, and
        // is then added as a child.
        View inflate = LayoutInflater.from(context)
                .inflate(LayoutIds.track_view_item_control_switch, this, false);
        addView(inflate);
        rootView = inflate.findViewById(ViewIds3.ll_root);
        titleView = inflate.findViewById(ViewIds3.tv_title);
        switchView = inflate.findViewById(ViewIds3.ic_switch);
        switchView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The state flips before the callback runs, so the callback receives the new
                // value.
                switchView.setSelected(!switchView.isSelected());
                if (switchCallback != null) {
                    switchCallback.onSwitchChange(switchView.isSelected());
                }
            }
        });
        // attrs is null for the one-argument constructor, so such rows keep the layout's own title
        // and have no icon.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    StyleableIds.Track_ItemControlTimeStyle);
            String labelStr = typedArray.getString(StyleableIds.Track_ItemControlTimeStyle_track_title);
            Drawable leftImage = typedArray.getDrawable(StyleableIds.Track_ItemControlTimeStyle_track_imgLable);
            boolean isShowLine = typedArray.getBoolean(StyleableIds.Track_ItemControlTimeStyle_track_showLine, false);
            boolean isCheck = false;
            setTitleAndState(labelStr, isCheck, leftImage);
            setLineVisible(isShowLine);
            typedArray.recycle();
        }
    }

    /**
     * true sets a transparent color resource as the row background; false removes the background.
     */
    public void setLineVisible(boolean show) {
        if (show) {
            rootView.setBackgroundResource(ColorResources.transparent_00);
        } else {
            rootView.setBackgroundDrawable(null);
        }
    }

    public void setTitleAndState(String content, boolean checkState, Drawable leftDrawable) {
        switchView.setSelected(checkState);
        // An empty title or a null drawable leaves the current text or icon in place.
        if (!TextUtils.isEmpty(content)) {
            titleView.setText(content);
        }
        if (leftDrawable != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so those bounds are first
            // set to its minimum size. A 10dp gap separates the icon from the text.
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            titleView.setCompoundDrawables(leftDrawable, null, null, null);
            titleView.setCompoundDrawablePadding(SizeUtils.dp2px(10.0F));
        }
    }

    /**
     * 设置开关状态
     */
    public void setCheck(boolean check) {
        switchView.setSelected(check);
    }

    public boolean getSwitchValue() {
        return switchView.isSelected();
    }

    /**
     * 设置开关监听
     */
    public void setSwitchCallback(SwitchCallback switchCallback) {
        this.switchCallback = switchCallback;
    }

    /**
     * 设置开关是否可用
     */
    public void setSwitchEnabled(boolean state) {
        // A disabled view receives no clicks, so the switch cannot be flipped by tapping, but
        // setCheck still works.
        switchView.setEnabled(state);
    }

    public interface SwitchCallback {
        void onSwitchChange(boolean checked);
    }
}
