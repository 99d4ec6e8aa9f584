package unnamed;

/**
 * Holds layout resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class LayoutResources {
    public static final int clean_activity_my_attention = 2131559868;
    public static final int clean_activity_out_air_add = 2131559869;
    public static final int clean_activity_out_air_detail = 2131559870;
    public static final int clean_activity_out_air_edit = 2131559871;
    public static final int clean_activity_rose_map = 2131559874;
    public static final int clean_item_attention = 2131559879;

    private LayoutResources() {
    }
}
