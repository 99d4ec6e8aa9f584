/*
 * Menu cell whose icon can be crossed by a slash: it reuses the base label handling, finds a
 * SlashIconFontView icon, and in setData colors that icon by enabled state and shows or hides the
 * slash based on iconType.
 */
package com.alibaba.android.teleconf.mozi.panel.menu.view;

import android.content.Context;

import androidx.annotation.LayoutRes;

import com.alibaba.android.teleconf.mozi.view.SlashIconFontView;

import unnamed.Colors;
import unnamed.Layouts;
import unnamed.MenuItemData;
import unnamed.ThemeAttrs;
import unnamed.ThemeColorUtils;
import unnamed.ViewIds;

public class ConfMenuSlashItemView extends BaseConfMenuItemView {
    public SlashIconFontView iconView;

    public ConfMenuSlashItemView(Context context) {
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
        return Layouts.layout_conf_menu_slash_item_view;
    }

    @Override
    public void setData(MenuItemData data) {
        super.setData(data);
        if (data == null) {
            return;
        }
        int iconColorDefault = ThemeColorUtils.resolveColor(
                getContext(),
                ThemeAttrs.tele_ui_attr_action_icon_color,
                Colors.tele_ui_action_icon_color_dark);
        // A zero iconColor falls back to the theme action icon color.
        int colorSelected = data.iconColor != 0 ? data.iconColor : iconColorDefault;
        // Unlike the sibling cell, this reads the disabled color straight from the resource
        // instead of resolving it from the theme.
        int colorUnSelected = getContext().getResources().getColor(Colors.ui_common_level4_base_color);
        iconView.setText(data.iconText);
        iconView.setTextColor(data.enabled ? colorSelected : colorUnSelected);
        // The adapter picks this view for any iconType above zero, but only 2 draws the slash;
        // iconType 1, for example, shows the plain icon.
        if (data.iconType == 2) {
            iconView.showSlash();
        } else {
            iconView.hideSlash();
        }
    }
}
