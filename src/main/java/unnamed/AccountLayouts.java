package unnamed;

/**
 * Holds layout resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class AccountLayouts {
    public static final int account_safe_common_used_device = 2131558527;

    private AccountLayouts() {
    }
}
