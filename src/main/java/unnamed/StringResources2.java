package unnamed;

/**
 * Holds string resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class StringResources2 {
    public static final int search_mail_no_subject = 2131838492;
    public static final int search_text_view_more = 2131838538;
    public static final int tab_local_contact = 2131838998;

    private StringResources2() {
    }
}
