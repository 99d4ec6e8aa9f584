package unnamed;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.dingtalkbase.audio.AudioFocusManager;
import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.IConfSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The conference module's hold on the audio focus. */
@RunWith(RobolectricTestRunner.class)
public class ConferencePiecesTest {

    @Test
    public void focusLostToTheSystemIsTakenBackUnlessACallOrMeetingGoesOn() {
        ConfEngine.getInstance().setCurrentSession(null);
        AudioFocusManager focus = AudioFocusManager.getInstance();
        focus.addLoseListener(AudioFocusHolder.getInstance().getFocusLoseListener());
        AudioFocusHolder.getInstance().requestFocus();
        assertEquals("teleconf_focus", focus.current().getName());

        focus.onSystemFocusLost(new AudioFocusManager.FocusEntry("music", 1));
        assertEquals("teleconf_focus", focus.current().getName());

        ConfEngine.getInstance().setCurrentSession(new IConfSession("s", "o"));
        focus.onSystemFocusLost(new AudioFocusManager.FocusEntry("music", 1));
        ConfEngine.getInstance().setCurrentSession(null);
        assertEquals("music", focus.current().getName());
        focus.removeLoseListener(AudioFocusHolder.getInstance().getFocusLoseListener());
    }

    @Test
    public void streamIdsFollowTheParticipantIdRules() {
        com.alibaba.android.mozisdk.mozi.client.McsStream common = () -> "p1-common";
        org.junit.Assert.assertTrue(StreamIds.hasCommonStream(common, "p1"));
        org.junit.Assert.assertFalse(StreamIds.hasCommonStream(common, "p2"));
        assertEquals("p1-vad_logic", StreamIds.toVadLogicId("p1"));
        org.junit.Assert.assertNull(StreamIds.getStreamProvider(id -> null, "p1"));
    }
}
