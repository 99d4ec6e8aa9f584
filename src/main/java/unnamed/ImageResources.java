/*
 * Holds integer resource ids for a notification shadow and for error, finish and warning images,
 * each paired with a variant whose name ends in _dark or _ios. The private constructor prevents
 * instances.
 */
package unnamed;

public final class ImageResources
{
    private ImageResources() {
    }
    
    public static final int img_notification_shadow = 2131689569;
    public static final int img_notification_shadow_ios = 2131689570;
    public static final int img_error = 2131689565;
    public static final int img_error_dark = 2131689566;
    public static final int img_finish = 2131689567;
    public static final int img_finish_dark = 2131689568;
    public static final int img_warning = 2131689571;
    public static final int img_warning_dark = 2131689572;
}
