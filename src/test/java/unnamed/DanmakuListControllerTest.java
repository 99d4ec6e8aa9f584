package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.chat.input.ChatBar;
import com.alibaba.android.teleconf.chat.setting.ChatDanmakuSetting;
import com.alibaba.android.teleconf.mozi.setting.data.TeleSettingKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The meeting screen's bullet-comment list: shown when comments come while the session shows them, hidden once emptied. */
@RunWith(RobolectricTestRunner.class)
public class DanmakuListControllerTest {

    @Test
    public void commentsShowTheListNewestFirstAndAnEmptiedListHides() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setVisibility(View.GONE);
        ChatBar input = new ChatBar(activity);
        input.setText("早上好");
        List<String> pressed = new ArrayList<>();
        DanmakuListController controller = new DanmakuListController(list, input, pressed::add);
        IConfSession session = new IConfSession("danmaku", "o");
        controller.setSession(session);

        controller.getModel().add("大家好", false);
        assertEquals(View.VISIBLE, list.getVisibility());
        controller.getModel().add("早上好", true);
        assertEquals("", input.getText().toString());
        assertEquals(Arrays.asList("早上好", "大家好"), controller.getModel().getListData());
        assertEquals(2, controller.getAdapter().getItemCount());

        controller.filter("大家");
        assertEquals(Arrays.asList("大家好"), controller.getModel().getListData());
        controller.clear();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, list.getVisibility());

        ((ChatDanmakuSetting) ISettingManager.getSetting(session, TeleSettingKey.ChatDanmaku)).set(false);
        controller.getModel().add("看不到", false);
        assertEquals(View.GONE, list.getVisibility());
    }
}
