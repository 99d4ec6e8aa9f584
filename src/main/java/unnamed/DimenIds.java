package unnamed;

/**
 * Holds dimension resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class DimenIds {
    public static final int dp_10 = 2131165185;
    public static final int dp_5 = 2131165187;
    public static final int dp_69 = 2131165188;
    public static final int dp_8 = 2131165189;
    public static final int hideInputScrollDistance = 2131165190;
    public static final int itemSpacing = 2131165191;
    public static final int listBottomPadding = 2131165192;
    public static final int listHorizontalPadding = 2131165193;
    public static final int sp_11 = 2131165194;
    public static final int sp_12 = 2131165195;
    public static final int sp_15 = 2131165196;
    public static final int watermark_pt_9 = 2131165200;

    private DimenIds() {
    }
}
