/*
 * Joins any number of strings, in order, into one. It prefers a builder obtained from
 * DDStringBuilderProxy and rebuilds with a plain StringBuilder if anything in that path throws.
 */
package unnamed;

import com.alibaba.doraemon.performance.DDStringBuilder;
import com.alibaba.doraemon.performance.DDStringBuilderProxy;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class StringConcatenator {
    private static transient IpChange $ipChange;

    public static String concat(String... values) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1197098729")) {
            return (String) change.ipc$dispatch("-1197098729", new Object[]{values});
        }
        String result;
        try {
            DDStringBuilder sb = DDStringBuilderProxy.getDDStringBuilder();

            for (String value : values) {
                sb.append(value);
            }
            result = sb.toString();
        } catch (Throwable e) {
            // Fall back to a plain StringBuilder when the pooled builder is unavailable
            StringBuilder sb = new StringBuilder();
            // Restarts from the first value, so pieces already appended to the failed builder are
            // not duplicated; with no values the result is the empty string.
            for (String value : values) {
                sb.append(value);
            }
            result = sb.toString();
        }
        return result;
    }
}
