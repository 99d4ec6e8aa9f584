/*
 * Stand-in for the OWT (Open WebRTC Toolkit) client base utilities (owt.base.utils) in the form
 * the host's conference SDK ships them, which no registry serves: boxed values with a default.
 */
package owt.base.utils;

public final class ConvertUtil {
    private ConvertUtil() {
    }

    public static int convertInteger(Integer value, int defaultValue) {
        return value == null ? defaultValue : value;
    }
}
