package unnamed;

/**
 * Holds mipmap resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class a3e {
    public static final int ic_online = 2131689502;
    public static final int ic_underline = 2131689533;

    private a3e() {
    }
}
