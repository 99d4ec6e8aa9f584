package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.dingtalk.flashminutes.detail.video.interfaces.FlashMinutesPlayInfoCallBack;
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine;
import com.alibaba.dingtalk.flashminutes.idl.model.QueryPlayInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

/** The minutes player waits for the service to process the recording's audio, polling every 3 s, and gives up after 11 tries. */
@RunWith(RobolectricTestRunner.class)
public class FlashMinutesPlayInfoPresenterTest {
    private final List<String> told = new ArrayList<>();
    private final FlashMinutesPlayInfoCallBack player = new FlashMinutesPlayInfoCallBack() {
        public void querySuccess(QueryPlayInfo info) {
            told.add(info.mobileAudioUrl);
        }

        public void queryFail() {
            told.add("fail");
        }
    };

    private static void openMinutes(long taskId) {
        FlashMinutesEngine.FlashMinutes minutes = new FlashMinutesEngine.FlashMinutes("m" + taskId);
        minutes.uniqueInfo.taskId = taskId;
        FlashMinutesEngine.getInstance().flashMinutes = minutes;
    }

    @After
    public void tearDown() {
        FlashMinutesEngine.getInstance().flashMinutes = null;
    }

    @Test
    public void theAudioPlaysOnceTheServiceHasProcessedIt() {
        openMinutes(71);
        new FlashMinutesPlayInfoPresenter().startPolling(player);
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        assertTrue(told.isEmpty());
        FlashMinutesEngine.getInstance().audioReady(71, "https://minutes.example/71.m4a");
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(List.of("https://minutes.example/71.m4a"), told);
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(1, told.size());
    }

    @Test
    public void pollingGivesUpAfterElevenQueriesAndStopsForAnotherTask() {
        openMinutes(72);
        new FlashMinutesPlayInfoPresenter().startPolling(player);
        ShadowLooper.idleMainLooper(33, TimeUnit.SECONDS);
        assertTrue(told.isEmpty());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(List.of("fail"), told);

        told.clear();
        FlashMinutesPlayInfoPresenter presenter = new FlashMinutesPlayInfoPresenter();
        presenter.startPolling(player);
        openMinutes(73);
        FlashMinutesEngine.getInstance().flashMinutes.uniqueInfo.taskId = -1L;
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertTrue(told.isEmpty());
    }

    @Test
    public void pollingAgainAfterGivingUpCountsItsTriesAfresh() {
        openMinutes(74);
        FlashMinutesPlayInfoPresenter presenter = new FlashMinutesPlayInfoPresenter();
        presenter.startPolling(player);
        ShadowLooper.idleMainLooper(36, TimeUnit.SECONDS);
        assertEquals(List.of("fail"), told);

        presenter.startPolling(player);
        FlashMinutesEngine.getInstance().audioReady(74, "https://minutes.example/74.m4a");
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(List.of("fail", "https://minutes.example/74.m4a"), told);
    }
}
