package unnamed;

public final class UiString {

    private UiString() {
    }

    public static final int icon_annex = 0x7f11c000;
    public static final int icon_photo = 0x7f11c001;
}
