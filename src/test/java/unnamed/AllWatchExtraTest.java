package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.moziapp.extra.AllWatchListener;
import com.alibaba.android.mozisdk.conf.ConfCommand;
import com.alibaba.android.mozisdk.conf.ConfInfo;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The member that everyone in a meeting watches: taken from the meeting's information, then from the room's focus commands. */
@RunWith(RobolectricTestRunner.class)
public class AllWatchExtraTest {

    private static ConfMember member(String uid, String participantId) {
        ConfMember member = new ConfMember();
        member.uid = uid;
        member.sessionId = participantId;
        return member;
    }

    @Test
    public void focusCommandsMoveTheAllWatchFlagAndTellTheListenersOnce() {
        IConfSession session = new IConfSession("watch", "o");
        ConfMember first = member("u1", "p1");
        ConfMember second = member("u2", "p2");
        session.members.add(first);
        session.members.add(second);
        session.confInfo = new ConfInfo();
        session.confInfo.focusParticipantId = "p1";
        session.confInfo.focusTime = 100L;

        AllWatchExtra extra = new AllWatchExtra();
        BaseSessionExtra.install(session, extra);
        assertSame(extra, AllWatchExtra.find(session));
        assertSame(first, extra.currentState().member);
        assertEquals(Long.valueOf(100L), extra.currentState().time);
        assertTrue(first.allWatch);

        List<String> changes = new ArrayList<>();
        AllWatchListener listener = (oldState, newState) -> changes.add(oldState.member.uid + ">" + (newState.member == null ? "none" : newState.member.uid));
        extra.addListener(listener);
        extra.addListener(listener);
        session.receiveCommand(new ConfCommand(ConfCommand.CommandType.Focus, "{\"participantId\":\"p2\",\"userId\":\"u2\"}"));
        assertFalse(first.allWatch);
        assertTrue(second.allWatch);

        session.receiveCommand(new ConfCommand(ConfCommand.CommandType.Focus, "{}"));
        assertFalse(second.allWatch);
        assertNull(extra.currentState().member);
        assertEquals(java.util.Arrays.asList("u1>u2", "u2>none"), changes);

        extra.release();
        assertNull(AllWatchExtra.find(session));
        session.receiveCommand(new ConfCommand(ConfCommand.CommandType.Focus, "{\"participantId\":\"p1\"}"));
        assertFalse(first.allWatch);
    }
}
