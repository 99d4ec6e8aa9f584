package unnamed;

/**
 * Holds view ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class IdRes4 {
    public static final int btn_check = 2131362890;
    public static final int btn_empty_operate = 2131362939;
    public static final int common_toolbar = 2131364049;
    public static final int container = 2131364554;
    public static final int dialog_loading_iv = 2131364933;
    public static final int iv_close = 2131368320;
    public static final int iv_empty_icon = 2131368407;
    public static final int iv_left = 2131368510;
    public static final int listview = 2131369403;
    public static final int mContentView = 2131370504;
    public static final int recyclerView = 2131372061;
    public static final int refreshLayout = 2131372135;
    public static final int rootView = 2131372734;
    public static final int text_empty_data = 2131374160;
    public static final int toolbar = 2131374481;
    public static final int tvTitle = 2131374683;
    public static final int tvTitleLeft = 2131374684;
    public static final int tvTitleRight = 2131374685;
    public static final int tv_desc = 2131375368;
    public static final int tv_list_title = 2131375941;
    public static final int tv_ok = 2131376186;

    private IdRes4() {
    }
}
