/*
 * Pairs a Conversation with a helper that joins two numeric ids into one string key, smaller id
 * first, so argument order does not change the key.
 */
package unnamed;

import com.alibaba.wukong.im.Conversation;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class ConversationKey {

    public final Conversation conversation;

    /**
     * Dispatch hook checked at the top of each method; when AndroidInstantRuntime.support accepts
     * it, the boxed arguments go to ipc$dispatch and its result is returned instead of running the
     * body.
     */
    private static transient IpChange $ipChange;

    public ConversationKey(Conversation conversation) {
        this.conversation = conversation;
    }

    /**
     * Builds a key from two ids, the smaller one first.
     *
     * @return the key, or null when both ids are equal
     */
    public static String buildKey(long uid1, long uid2) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "467235065")) {
            return (String) ipChange.ipc$dispatch("467235065", new Object[]{Long.valueOf(uid1), Long.valueOf(uid2)});
        } else if (uid1 < uid2) {
            return uid1 + ":" + uid2;
        } else if (uid1 > uid2) {
            return uid2 + ":" + uid1;
        } else {
            return null;
        }
    }

    public Conversation getConversation() {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-949038839")) {
            return this.conversation;
        }
        return (Conversation) ipChange.ipc$dispatch("-949038839", new Object[]{this});
    }
}
