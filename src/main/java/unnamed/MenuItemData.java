package unnamed;

import com.alibaba.android.teleconf.mozi.panel.menu.ConfMenu;

/**
 * One button of the conference menu: its label and corner mark, its icon-font text and colour (0:
 * the theme's), its icon kind (0 plain, 1 can be crossed out, 2 crossed out), whether it can be
 * pressed, and the menu entry it stands for.
 */
public class MenuItemData {
    public String label;
    public String superscript;
    public boolean enabled = true;
    public int iconColor;
    public String iconText;
    public int iconType;
    public ConfMenu.Menu menu;
}
