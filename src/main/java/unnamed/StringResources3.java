package unnamed;

/**
 * Holds string resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class StringResources3 {
    public static final int dt_common_i_know = 2131824740;
    public static final int dt_conf_switch_9grid_device_warn_tips = 2131826145;
    public static final int dt_conf_switch_9grid_force = 2131826426;
    public static final int dt_conf_switch_view_mode_toast = 2131826707;
    public static final int dt_conf_video_effect_upload = 2131826988;

    private StringResources3() {
    }
}
