package unnamed;

/** Whether shared links that are media ids go out as their URLs (host configuration, on unless turned off). */
public final class MediaIdSwitch {
    private MediaIdSwitch() {
    }

    public static boolean isEnabled() {
        return !"false".equals(ConfigUtils.getConfigString("share_media_id_to_url_android", "true"));
    }
}
