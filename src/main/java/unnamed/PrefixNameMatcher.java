/*
 * Matches a name that starts with any non-empty prefix from the array, and a null or empty name
 * never matches. When an installed IpChange hook supports this method, its result is returned
 * instead.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalkbase.filescan.match.INameMatcher;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class PrefixNameMatcher implements INameMatcher {
    private static transient IpChange $ipChange;
    @NonNull
    public final String[] prefixes;

    public PrefixNameMatcher(@NonNull String[] prefixes) {
        this.prefixes = prefixes;
    }

    @Override
    public boolean isMatch(String name) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1340301328")) {
            return ((Boolean) ipChange.ipc$dispatch("-1340301328", new Object[]{this, name})).booleanValue();
        } else if (TextUtils.isEmpty(name)) {
            return false;
        } else {
            // Prefixes are tried in array order and the first hit returns, while empty entries are
            // skipped, so {"", "img_"} matches "img_1" but not "photo".
            for (String prefix : this.prefixes) {
                if (!TextUtils.isEmpty(prefix) && name.startsWith(prefix)) {
                    return true;
                }
            }
            return false;
        }
    }
}
