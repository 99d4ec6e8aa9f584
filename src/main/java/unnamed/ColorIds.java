package unnamed;

/**
 * Holds colour resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class ColorIds {
    public static final int blue_6F8 = 2131100079;
    public static final int color_126FFC_126FFC = 2131100358;
    public static final int color_666666_ACACAC = 2131100400;
    public static final int conf_blue1_color = 2131100641;
    public static final int green_2dc = 2131101021;
    public static final int text_AEB = 2131101935;
    public static final int text_red = 2131101972;
    public static final int text_red45 = 2131101973;

    private ColorIds() {
    }
}
