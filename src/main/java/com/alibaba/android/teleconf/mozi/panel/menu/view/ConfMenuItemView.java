/*
 * Menu cell that adds a text icon to the base label: the base class inflates this layout, initView
 * then finds the icon view, and setData colors the icon by the item's enabled state.
 */
package com.alibaba.android.teleconf.mozi.panel.menu.view;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import unnamed.Colors;
import unnamed.Layouts;
import unnamed.MenuItemData;
import unnamed.ThemeAttrs;
import unnamed.ThemeColorUtils;
import unnamed.ViewIds;

public class ConfMenuItemView extends BaseConfMenuItemView {
    public TextView iconView;

    public ConfMenuItemView(Context context) {
        super(context);
    }

    @Override
    public void initView(Context context) {
        super.initView(context);
        iconView = findViewById(ViewIds.tv_icon);
    }

    @Override
    @LayoutRes
    public int getLayoutId() {
        return Layouts.layout_conf_menu_item_view;
    }

    public void setData(MenuItemData data) {
        super.setData(data);
        // The base class returns early on null, but that return does not stop this override, so
        // the check is repeated here.
        if (data == null) {
            return;
        }
        int iconColorDefault = ThemeColorUtils.resolveColor(
                getContext(),
                ThemeAttrs.tele_ui_attr_action_icon_color,
                Colors.tele_ui_action_icon_color_dark);
        // A zero iconColor means no custom color: iconColor 0 falls back to the theme action icon
        // color, and any other value is used as is.
        int colorSelected = data.iconColor != 0 ? data.iconColor : iconColorDefault;
        int colorUnSelected = ThemeColorUtils.resolveColor(
                getContext(),
                ThemeAttrs.tele_ui_attr_common_level4_base,
                Colors.ui_common_level4_base_color);
        iconView.setText(data.iconText);
        iconView.setTextColor(data.enabled ? colorSelected : colorUnSelected);
    }
}
