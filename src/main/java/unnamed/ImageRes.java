package unnamed;

/**
 * Holds drawable resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class ImageRes {
    public static final int child_birth_icon = 2131232726;
    public static final int child_birth_modify = 2131232750;
    public static final int child_birth_see = 2131232774;
    public static final int feild_pinpoint_icon = 2131235122;
    public static final int mate_chakan = 2131236511;
    public static final int mate_ludan = 2131236607;
    public static final int mate_xiugai = 2131236703;
    public static final int unit_pinpoint_icon = 2131238584;

    private ImageRes() {
    }
}
