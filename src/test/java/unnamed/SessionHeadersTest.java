package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.dingtalk.livebase.LiveInterface;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.alibaba.wukong.im.Conversation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.Collections;

/** The conversation list's headers: the lives going on now and the audio playing in the background. */
@RunWith(RobolectricTestRunner.class)
public class SessionHeadersTest {

    private static Conversation conversation(String id, String title) {
        Conversation conversation = new Conversation();
        conversation.id = id;
        conversation.title = title;
        return conversation;
    }

    @Test
    public void theLiveHeaderOpensTheOneLiveGroupOrTheLiveListAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SessionHeaderManager headers = new SessionHeaderManager(new LinearLayout(activity));
        SessionLiveHeader header = (SessionLiveHeader) headers.showHeader(new SessionLiveHeader(),
                Collections.singletonList(conversation("c1", "养殖一组")));
        assertEquals("养殖一组", header.titleView.getText().toString());
        header.rootView.performClick();
        Intent chat = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(IMInterface.ACTION_CHAT, chat.getAction());
        assertEquals("c1", chat.getStringExtra("conversation_id"));
        assertTrue(chat.getBooleanExtra("intent_key_live_auto_play_in_wifi", false));

        headers.showHeader(new SessionLiveHeader(), Arrays.asList(conversation("c2", "a"), conversation("c3", "b")));
        assertEquals(1, headers.container.getChildCount());
        assertEquals(activity.getString(R.string.dt_lv_current_lives_tips, "2"), header.titleView.getText().toString());
        assertEquals(View.GONE, header.summaryView.getVisibility());
        header.rootView.performClick();
        assertEquals(LiveInterface.ACTION_LIVE_LIST, Shadows.shadowOf(activity).getNextStartedActivity().getAction());

        header.rootView.findViewById(R.id.layout_close).performClick();
        assertEquals(0, headers.container.getChildCount());
        assertTrue(LiveHeaderUtils.CLOSED_CONVERSATIONS.containsAll(Arrays.asList("c2", "c3")));
    }

    @Test
    public void theLiveHeaderCannotBeClosedWhenTheHostSwitchesClosingOff() {
        System.setProperty("host.config.live.session_header_close", "false");
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            SessionHeaderManager headers = new SessionHeaderManager(new LinearLayout(activity));
            SessionHeaderBase header = headers.showHeader(new SessionLiveHeader(), Collections.emptyList());
            assertEquals(View.GONE, header.rootView.findViewById(R.id.layout_close).getVisibility());
        } finally {
            System.clearProperty("host.config.live.session_header_close");
        }
    }

    @Test
    public void theBackgroundAudioBarShowsTheTitleAndOpensTheAudioScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SessionHeaderManager headers = new SessionHeaderManager(new LinearLayout(activity));
        Bundle extras = new Bundle();
        extras.putString("title", "晨会录音");
        BackgroundAudioBar bar = (BackgroundAudioBar) headers.showHeader(new BackgroundAudioBar(), new BackgroundAudioInfo(extras));
        assertEquals(activity.getString(R.string.dt_background_audio_is_playing) + "  晨会录音", bar.titleView.getText().toString());
        assertEquals(View.GONE, bar.rootView.findViewById(R.id.layout_close).getVisibility());
        assertEquals(activity.getString(R.string.icon_music), ((TextView) bar.rootView.findViewById(R.id.tv_icon)).getText().toString());

        bar.rootView.performClick();
        Intent audio = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MainModuleInterface.ACTION_BACKGROUND_AUDIO, audio.getAction());
        assertEquals("晨会录音", audio.getStringExtra("title"));
    }
}
