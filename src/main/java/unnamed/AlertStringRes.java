package unnamed;

/**
 * Holds string resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class AlertStringRes {
    public static final int dt_alimei_alert_title = 2131823349;
    public static final int dt_calendar_alert_view_detail = 2131823523;
    public static final int icon_cmail = 2131835915;

    private AlertStringRes() {
    }
}
