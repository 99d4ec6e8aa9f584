package unnamed;

/**
 * Holds view ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class ConfViewIds {
    public static final int conf_room_info_host_config_v2 = 2131364444;

    private ConfViewIds() {
    }
}
