package unnamed;

/**
 * Holds view ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class IdRes {
    public static final int common_rv_tab = 2131364047;
    public static final int tv_item_name = 2131375850;
    public static final int container = 2131364554;
    public static final int layout_close = 2131368988;
    public static final int tv_icon = 2131375806;
    public static final int tv_title = 2131376993;
    public static final int checkbox = 2131363663;
    public static final int click_view = 2131363958;
    public static final int letter_divider = 2131369268;
    public static final int tv_avatar = 2131374861;
    public static final int tv_contact_name = 2131375215;
    public static final int tv_contact_unregister = 2131375221;
    public static final int tv_conversation_owner = 2131375251;
    public static final int tv_letter = 2131375904;
    public static final int btn_check = 2131362890;
    public static final int btn_empty_operate = 2131362939;
    public static final int common_toolbar = 2131364049;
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

    private IdRes() {
    }
}
