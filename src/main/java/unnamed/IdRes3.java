package unnamed;

/**
 * Holds view ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class IdRes3 {
    public static final int checkbox = 2131363663;
    public static final int click_view = 2131363958;
    public static final int letter_divider = 2131369268;
    public static final int tv_avatar = 2131374861;
    public static final int tv_contact_name = 2131375215;
    public static final int tv_contact_unregister = 2131375221;
    public static final int tv_conversation_owner = 2131375251;
    public static final int tv_letter = 2131375904;

    private IdRes3() {
    }
}
