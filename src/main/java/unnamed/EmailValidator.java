/*
 * Checks an email string against a single regular expression, unless a runtime dispatch hook takes
 * the call over.
 */
package unnamed;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class uses a regular expression to validate emails.
 *
 */
public class EmailValidator {

    private static transient IpChange $ipChange;
    public static Matcher matcher;
    public static Pattern EMAIL_PATTERN = Pattern.compile("^[^@]+@[^.@]+(\\.[^.@]+)+$");

    public static boolean isValidEmail(String email) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1239120782")) {
            return (Boolean) change.ipc$dispatch("1239120782", new Object[]{email});
        }
        Matcher localMatcher = EMAIL_PATTERN.matcher(email);
        matcher = localMatcher;
        return localMatcher.matches();
    }

    private EmailValidator() {
    }
}
