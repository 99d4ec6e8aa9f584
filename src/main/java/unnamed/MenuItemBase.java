package unnamed;

/** An item of a mini app's menu in the pull-down list: its name, icon and what a click does. */
public abstract class MenuItemBase {
    private final MiniAppBean miniAppBean;

    public MenuItemBase(MiniAppBean miniAppBean) {
        this.miniAppBean = miniAppBean;
    }

    public MiniAppBean getMiniAppBean() {
        return miniAppBean;
    }

    public abstract void onClick();

    public abstract CharSequence getMenuName();

    public abstract int getMenuResourceId();
}
