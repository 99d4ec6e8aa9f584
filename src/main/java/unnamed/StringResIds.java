package unnamed;

/**
 * Holds string resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class StringResIds {
    public static final int conf_txt_normal_calling = 2131822286;
    public static final int customer_service_url = 2131822659;
    public static final int dt_local_contact_loading_text = 2131831245;
    public static final int icon_down = 2131836108;
    public static final int icon_mobilephone = 2131836301;
    public static final int icon_up = 2131836880;

    private StringResIds() {
    }
}
