package unnamed;

/**
 * Holds array resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class ArrayIds {
    public static final int track_gd_preset = 2130903192;
    public static final int track_water_erro_type = 2130903193;
    public static final int watermark_comfort_type_br = 2130903194;
    public static final int watermark_comfort_type_by = 2130903195;
    public static final int watermark_comfort_type_gz = 2130903196;
    public static final int watermark_comfort_type_mr = 2130903197;
    public static final int watermark_comfort_type_other = 2130903198;
    public static final int watermark_comfort_type_yf = 2130903199;
    public static final int watermark_posture_type_br = 2130903200;
    public static final int watermark_posture_type_by = 2130903201;
    public static final int watermark_posture_type_mr = 2130903202;
    public static final int watermark_posture_type_yf = 2130903203;

    private ArrayIds() {
    }
}
