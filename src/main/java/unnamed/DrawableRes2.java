package unnamed;

public final class DrawableRes2 {

    private DrawableRes2() {
    }

    public static final int checkbox_pressed = 0x7f08c000;
    public static final int checkbox_normal = 0x7f08c001;
    public static final int checkbox_unenable = 0x7f08c002;
}
