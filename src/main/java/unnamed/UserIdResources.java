package unnamed;

/**
 * Holds view ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class UserIdResources {
    public static final int divider_dept_info = 2131365104;
    public static final int layout_dept_info = 2131369017;
    public static final int ll_phone_container = 2131369996;
    public static final int tv_dept_phone = 2131375360;

    private UserIdResources() {
    }
}
