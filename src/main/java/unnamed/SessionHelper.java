package unnamed;

import android.text.TextUtils;

import com.alibaba.android.mozisdk.conf.ConfInfo;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;

/**
 * What the meeting's information says of the member that everyone watches: who, and since when.
 */
public final class SessionHelper {

    public static ConfMember currentMember(IConfSession session) {
        ConfInfo info = session == null ? null : session.getConfInfo();
        if (info == null || TextUtils.isEmpty(info.focusParticipantId)) {
            return null;
        }
        String participantId = info.focusParticipantId;
        return session.getMember(member -> TextUtils.equals(member.sessionId, participantId));
    }

    public static Long currentTime(IConfSession session) {
        ConfInfo info = session == null ? null : session.getConfInfo();
        return info == null ? null : info.focusTime;
    }

    private SessionHelper() {
    }
}
