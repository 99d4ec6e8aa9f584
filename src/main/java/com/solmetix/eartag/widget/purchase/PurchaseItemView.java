/*
 * Provides a single form row, inflated into this horizontal LinearLayout. The row holds a left
 * icon, a title, flag text, right text with a hint, a right icon and a bottom divider. Each
 * constructor ends in the three-argument one, which reads the EartagItemView attributes into
 * fields and only then builds the views from them, so those fields act as the defaults for
 * initView. Later setters change the right text, color and icon, and setSelectable turns off
 * clicks and hides the right icon. Touch moves are not handled by this view.
 */
package com.solmetix.eartag.widget.purchase;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.LayoutIds;
import unnamed.ResourceIds4;
import unnamed.StyleableIds;
import unnamed.ViewIds2;

public class PurchaseItemView extends LinearLayout {
    public int leftIconResId;
    public int rightIconResId;
    public String title;
    public int titleColor;
    public int titleSize;
    public String flagText;
    public String rightText;
    public int rightColor;
    public int rightSize;
    public String rightHint;
    /**
     * -1 means no style attribute was given, and initView then leaves the default typeface. The
     * values 0, 1 and 2 pick normal, bold and italic.
     */
    public int rightTextStyle = -1;
    /**
     * 0 means unset, in which case initView leaves the inflated background as is.
     */
    public int backgroundColor;
    public float dividerLeftMargin;
    public float dividerRightMargin;
    public boolean showArrow;
    public boolean dividerVisible;
    public ImageView leftIcon;
    public ImageView rightIcon;
    public TextView titleView;
    public TextView flagView;
    public TextView rightTextView;

    public PurchaseItemView(Context context) {
        this(context, null);
    }

    /**
     * setSelectable uses this; GONE frees the icon's space for the right text.
     */
    public void setRightIconVisible(boolean visible) {
        if (!visible) {
            this.rightIcon.setVisibility(GONE);
        } else {
            this.rightIcon.setVisibility(VISIBLE);
        }

    }

    public final void initView(Context context) {
        this.setGravity(Gravity.CENTER_VERTICAL);
        this.setOrientation(HORIZONTAL);
        View view = LayoutInflater.from(context).inflate(LayoutIds.eartag_purchase_layout_item_view, this, true);
        this.leftIcon = view.findViewById(ViewIds2.iv_item_left_icon);
        this.titleView = view.findViewById(ViewIds2.tv_item_title);
        this.flagView = view.findViewById(ViewIds2.tv_flag);
        this.rightTextView = view.findViewById(ViewIds2.tv_item_right);
        this.rightIcon = view.findViewById(ViewIds2.iv_right_icon);
        View divider = view.findViewById(ViewIds2.v_divider);
        // The cast requires the divider's parent in the layout to be a LinearLayout. The margins
        // are set on the existing params, which the next layout pass applies.
        LayoutParams params = (LayoutParams)divider.getLayoutParams();
        // Pixel margins held as floats are truncated, so 52.5 becomes 52.
        params.leftMargin = (int)this.dividerLeftMargin;
        params.rightMargin = (int)this.dividerRightMargin;
        divider.setVisibility(this.dividerVisible ? VISIBLE : GONE);
        if (this.backgroundColor != 0) {
            view.setBackgroundColor(this.backgroundColor);
        }

        if (this.leftIconResId != 0) {
            this.leftIcon.setImageResource(this.leftIconResId);
        }

        // The right icon shows only when a resource was given, so rows without an icon attribute
        // start with it hidden.
        if (this.rightIconResId != 0) {
            this.rightIcon.setVisibility(VISIBLE);
            this.rightIcon.setImageResource(this.rightIconResId);
        } else {
            this.rightIcon.setVisibility(GONE);
        }

        this.titleView.setText(this.title);
        this.titleView.setTextColor(this.titleColor);
        // setTextSize treats the int from the attributes as sp, so the default 15 gives 15sp.
        this.titleView.setTextSize(this.titleSize);
        this.flagView.setText(this.flagText);
        this.rightTextView.setText(this.rightText);
        // Only a given hint is applied, so a hint set in the inflated layout survives a missing
        // attribute.
        if (this.rightHint != null) {
            this.rightTextView.setHint(this.rightHint);
        }

        if (this.rightTextStyle == 0) {
            this.rightTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (this.rightTextStyle == 1) {
            this.rightTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (this.rightTextStyle == 2) {
            this.rightTextView.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
        }

        this.rightTextView.setTextSize(this.rightSize);
        this.rightTextView.setTextColor(this.rightColor);
    }

    /**
     * This fills every field that initView reads. The TypedArray is recycled at the end, so no
     * value may be read from it later.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.EartagItemView);
        this.leftIconResId = typedArray.getResourceId(StyleableIds.EartagItemView_eartagLeftIcon, 0);
        this.rightIconResId = typedArray.getResourceId(StyleableIds.EartagItemView_eartagRightIcon, 0);
        this.title = typedArray.getString(StyleableIds.EartagItemView_eartagItemTitle_P);
        this.titleColor = typedArray.getColor(StyleableIds.EartagItemView_eartagItemTitle_color, this.getResources().getColor(ResourceIds4.color_333333_DBDBDB));
        // The attribute is read as a plain integer rather than a dimension, and defaults to 15
        // when absent.
        this.titleSize = typedArray.getInt(StyleableIds.EartagItemView_eartagItemTitle_size, 15);
        this.flagText = typedArray.getString(StyleableIds.EartagItemView_eartagItem_flag);
        this.rightText = typedArray.getString(StyleableIds.EartagItemView_eartagItemTitle_right);
        this.rightColor = typedArray.getColor(StyleableIds.EartagItemView_eartagItemTitle_right_color, this.getResources().getColor(ResourceIds4.color_333333_DBDBDB));
        this.rightSize = typedArray.getInt(StyleableIds.EartagItemView_eartagItemTitle_right_size, 15);
        this.rightHint = typedArray.getString(StyleableIds.EartagItemView_eartagItemTitle_right_hint);
        this.rightTextStyle = typedArray.getInt(StyleableIds.EartagItemView_eartagItemTitle_right_textstyle, -1);
        this.backgroundColor = typedArray.getColor(StyleableIds.EartagItemView_eartagItemBackgroundColor, 0);
        // The divider shows unless the attribute turns it off.
        this.dividerVisible = typedArray.getBoolean(StyleableIds.EartagItemView_eartagDividerVisible, true);
        this.showArrow = typedArray.getBoolean(StyleableIds.EartagItemView_eartagShowarrow, false);
        // The left margin defaults to 20dp, which is 60px at density 3.0; the right margin
        // defaults to none.
        this.dividerLeftMargin = typedArray.getDimension(StyleableIds.EartagItemView_eartagDividerLeftMargin, this.dpToPx(20));
        this.dividerRightMargin = typedArray.getDimension(StyleableIds.EartagItemView_eartagDividerRightMargin, 0.0F);
        typedArray.recycle();
    }

    public String getRightText() {
        // Returns the trimmed text, or an empty string when the view holds none, so callers never
        // get null.
        return !TextUtils.isEmpty(this.rightTextView.getText()) ? this.rightTextView.getText().toString().trim() : "";
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Move events are reported unhandled without reaching the LinearLayout handling, and
        // other actions go to super.
        return event.getAction() == MotionEvent.ACTION_MOVE ? false : super.onTouchEvent(event);
    }
    public PurchaseItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes must be read before the views are built. Swapping these two calls would build the
     * row from zero and null defaults.
     */
    public PurchaseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.readAttributes(context, attrs);
        this.initView(context);
    }

    public final int dpToPx(int dp) {
        Resources r = this.getResources();
        // At density 2.0, 20dp gives 40px, and fractions are truncated.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    /**
     * Exposes the right text view for callers that need more than setRight and setRightColor
     * offer.
     */
    public TextView getTvItemRight() {
        return this.rightTextView;
    }

    public void setRight(String text) {
        this.rightTextView.setText(text);
    }

    /** An item that is not selectable takes no clicks and shows no arrow: its value is fixed. */
    public void setSelectable(boolean selectable) {
        this.setClickable(selectable);
        if (!selectable) {
            this.setRightIconVisible(false);
        }
    }

    public void setRightColor(int color) {
        this.rightTextView.setTextColor(color);
    }

    /**
     * Sets the drawable through a static helper that takes the view. Any throwable it raises is
     * rethrown unchanged, whether checked or not.
     */
    public void setRightIcon(Drawable drawable) {
        try {
            com.alibaba.wireless.security.aopsdk.replace.android.widget.ImageView.setImageDrawable(this.rightIcon, drawable);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
