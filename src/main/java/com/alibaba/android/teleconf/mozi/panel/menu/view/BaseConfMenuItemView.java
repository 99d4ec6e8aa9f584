/*
 * Base view for one conference menu cell: the constructor inflates the subclass layout, finds the
 * label and superscript text views, and reads a fixed cell height that onMeasure then enforces.
 * setData colors the label by the item's enabled flag and shows the superscript only when it has
 * text, and subclasses add their icon on top of this.
 */
package com.alibaba.android.teleconf.mozi.panel.menu.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.Colors;
import unnamed.Dimens;
import unnamed.MenuItemData;
import unnamed.ThemeAttrs;
import unnamed.ThemeColorUtils;
import unnamed.ViewIds;

public abstract class BaseConfMenuItemView extends ConstraintLayout {

    public TextView labelView;
    public TextView superscriptView;

    /**
     * Pixel height that every cell is measured to, whatever the parent or the content asks for.
     */
    public int itemHeight;

    public BaseConfMenuItemView(Context context) {
        this(context, null);
    }

    public BaseConfMenuItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseConfMenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs while the constructor chain is still active, so subclass overrides of initView and
        // getLayoutId run before any subclass field initializer or constructor body.
        initView(context);
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        labelView = findViewById(ViewIds.tv_label);
        superscriptView = findViewById(ViewIds.tv_superscript);
        itemHeight = context.getResources()
                            .getDimensionPixelOffset(Dimens.conf_menu_dialog_recycler_item_height);
    }

    @LayoutRes
    public abstract int getLayoutId();

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height is always EXACTLY itemHeight, which replaces the height that super.onMeasure
        // computed.
        setMeasuredDimension(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
    }

    public void setData(MenuItemData data) {
        // Null data leaves the current label and superscript untouched.
        if (data == null) {
            return;
        }
        int colorSelected = ThemeColorUtils.resolveColor(
                getContext(),
                ThemeAttrs.tele_ui_attr_common_level2_base,
                Colors.tele_ui_common_level2_base_dark);
        int colorUnSelected = ThemeColorUtils.resolveColor(
                getContext(),
                ThemeAttrs.tele_ui_attr_common_level4_base,
                Colors.ui_common_level4_base_color);
        labelView.setText(data.label);
        // Enabled items get the level2 color and disabled ones get the level4 color.
        labelView.setTextColor(data.enabled ? colorSelected : colorUnSelected);

        // A null or empty superscript hides the superscript view.
        if (!TextUtils.isEmpty(data.superscript)) {
            superscriptView.setVisibility(VISIBLE);
            superscriptView.setText(data.superscript);
        } else {
            superscriptView.setVisibility(GONE);
        }
    }
}
