package unnamed;

/**
 * Holds drawable resource ids (ic_online and ic_underline are mipmaps) as compile-time int
 * constants, one per name. Each value is pinned to the resource of the same name by
 * tools/pin-ids.py.
 */
public final class Drawables {
    public static final int ic_online = 2131689502;
    public static final int ic_uncheck_blue = 2131235846;
    public static final int ic_underline = 2131689533;
    public static final int icon_check_blue = 2131235919;
    public static final int msg_select_location_mark = 2131236799;
    public static final int shape_f8fbff_4dp = 2131237695;
    public static final int track_icon_early_warning_grade_0 = 2131238455;
    public static final int track_icon_early_warning_grade_1 = 2131238456;
    public static final int track_icon_early_warning_grade_2 = 2131238457;
    public static final int track_icon_early_warning_grade_3 = 2131238458;
    public static final int track_shape_common_blue1c90f7_4dp = 2131238526;

    private Drawables() {
    }
}
