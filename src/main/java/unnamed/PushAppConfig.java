/*
 * Maps a push type code to an app id and a matching app secret. Codes 2, 16 and 64 each have their
 * own pair, and every other code gets the default pair.
 */
package unnamed;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class PushAppConfig {
    private static transient IpChange $ipChange;

    public static String getAppId(int type) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1484718170")) {
            return (String) change.ipc$dispatch("1484718170", new Object[]{type});
        }
        // Any other code, such as 0 or 18, falls through to the default.
        if (type == 2) return "APP_ID_PLACEHOLDER_2";
        else if (type == 16) return "APP_ID_PLACEHOLDER_16";
        else if (type == 64) return "APP_ID_PLACEHOLDER_64";
        return "APP_ID_PLACEHOLDER_DEFAULT";
    }

    public static String getAppSecret(int type) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1910520144")) {
            return (String) change.ipc$dispatch("1910520144", new Object[]{type});
        }
        // Uses the same codes as getAppId, so the id and secret for one code stay paired.
        if (type == 2) return "APP_SECRET_PLACEHOLDER_2";
        else if (type == 16) return "APP_SECRET_PLACEHOLDER_16";
        else if (type == 64) return "APP_SECRET_PLACEHOLDER_64";
        return "APP_SECRET_PLACEHOLDER_DEFAULT";
    }
}
