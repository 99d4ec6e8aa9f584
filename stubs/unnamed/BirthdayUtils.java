/*
 * Stand-in for the host app's user profile (not rebuilt): whether a time falls on the signed-in
 * user's birthday, given as the setting host.birthday (MM-dd); no birthday when none is given.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class BirthdayUtils {

    private BirthdayUtils() {
    }

    public static boolean isBirthdayTime(long orgId, long time) {
        String birthday = System.getProperty("host.birthday");
        return birthday != null && birthday.equals(new SimpleDateFormat("MM-dd", Locale.US).format(new Date(time)));
    }
}
