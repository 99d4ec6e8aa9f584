package unnamed;

public final class StringRes3 {

    private StringRes3() {
    }

    public static final int space_share_master = 0x7f11c002;
    public static final int dt_cspace_file_external_staff = 0x7f11c003;
}
