package unnamed;

/**
 * Holds view ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class Ids {
    public static final int iv_early_warning_grade = 2131368391;
    public static final int tv_back_temp_value = 2131374880;
    public static final int tv_back_wet_value = 2131374883;
    public static final int tv_barpweight = 2131374893;
    public static final int tv_barpweight_value = 2131374894;
    public static final int tv_day_old_value = 2131375325;
    public static final int tv_feed_name_value = 2131375570;
    public static final int tv_front_temp_value = 2131375675;
    public static final int tv_front_wet_value = 2131375679;
    public static final int tv_lan_wei = 2131375887;
    public static final int tv_view_detail = 2131377138;
    public static final int tv_weight_value = 2131377196;

    private Ids() {
    }
}
