package unnamed;

import android.text.TextUtils;

/** The key of a punch event: its business code and outer id; none without an outer id. */
public final class PunchEventKeys {
    private PunchEventKeys() {
    }

    public static String buildKey(String outerId, String bizCode) {
        if (TextUtils.isEmpty(outerId)) {
            return null;
        }
        return (bizCode == null ? "" : bizCode) + "#" + outerId;
    }
}
