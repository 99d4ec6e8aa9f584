package unnamed;

public final class IdRes3 {

    private IdRes3() {
    }

    public static final int tv_avatar = 0x7f0ac000;
    public static final int tv_contact_name = 0x7f0ac001;
    public static final int tv_conversation_owner = 0x7f0ac002;
    public static final int tv_contact_unregister = 0x7f0ac003;
    public static final int letter_divider = 0x7f0ac004;
    public static final int tv_letter = 0x7f0ac005;
    public static final int click_view = 0x7f0ac006;
    public static final int checkbox = 0x7f0a074f;
}
