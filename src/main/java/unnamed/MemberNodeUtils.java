package unnamed;

import com.alibaba.android.mozisdk.conf.MemberNode;

public final class MemberNodeUtils {

    private MemberNodeUtils() {
    }

    public static String getUid(MemberNode node) {
        return node == null ? null : node.uid;
    }
}
