package unnamed;

/**
 * Holds string resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class WatermarkStrings {
    public static final int watermark_camera_watermark = 2131839627;
    public static final int watermark_camera_watermark_shower = 2131839634;

    private WatermarkStrings() {
    }
}
