package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.BitmapFactory;

import com.alibaba.android.dingtalk.feedscore.idl.objects.FaceObject;
import com.alibaba.ariver.app.api.copilot.RPA.RPASession;
import com.taobao.android.dinamicx.widget.DXRecyclerLayout;
import com.taobao.android.dinamicx.widget.recycler.refresh.TBAbsRefreshHeader;
import com.taobao.android.dinamicx.widget.recycler.refresh.TBSwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Pieces that host engines call back: a DinamicX list's pull-to-refresh, an RPA page's log, the feed's face boxes. */
@RunWith(RobolectricTestRunner.class)
public class EngineCallbacksTest {

    @Test
    public void pullToRefreshPostsTheRefreshEventBeforeTellingTheDelegate() {
        DXRecyclerLayout list = new DXRecyclerLayout();
        List<String> told = new ArrayList<>();
        PullRefreshForwarder forwarder = new PullRefreshForwarder(list);
        forwarder.setDelegate(new TBSwipeRefreshLayout.OnPullRefreshListener() {
            public void onPullDistance(int distance) {
                told.add("pull " + distance);
            }

            public void onRefresh() {
                told.add("refresh after " + list.postedEvents.size() + " event");
            }

            public void onRefreshStateChanged(TBAbsRefreshHeader.RefreshState oldState, TBAbsRefreshHeader.RefreshState newState) {
                told.add(newState.name());
            }
        });
        TBSwipeRefreshLayout layout = new TBSwipeRefreshLayout();
        layout.setOnPullRefreshListener(forwarder);
        layout.pull(40);
        layout.pull(120);
        layout.release();
        assertEquals(Arrays.asList("pull 40", "PULL_TO_REFRESH", "pull 120", "RELEASE_TO_REFRESH", "REFRESHING", "refresh after 1 event"), told);
        assertEquals(3436304507723682587L, list.postedEvents.get(0).eventId);
    }

    @Test
    public void pageScriptsLogToTheRpaSessionWhileThereIsOne() {
        RPASession session = new RPASession();
        JsLogBridge bridge = new JsLogBridge(null, session);
        bridge.info("open");
        bridge.error("no field");
        bridge.log("step 2");
        bridge.rpaSession = null;
        bridge.info("dropped");
        assertEquals(Arrays.asList("info: open", "error: no field", "log: step 2"), session.lines);
    }

    @Test
    public void faceBoxesMergeIntoOnePixelBoxAndMalformedOnesAreRefused() {
        String first = FaceDetectUtils.encodeRect(0.1f, 0.2f, 0.3f, 0.25f);
        assertEquals("0.1,0.2,0.3,0.25", first);
        FaceObject one = FaceDetectUtils.parseFaceObject(1000, 800, first);
        assertEquals(Arrays.asList(100, 160, 300, 200), Arrays.asList(one.facePointX, one.facePointY, one.faceWidth, one.faceHeight));
        FaceObject two = FaceDetectUtils.parseFaceObject(1000, 800, first + "|0.5,0.5,0.1,0.1");
        assertEquals(Arrays.asList(100, 160, 500, 320), Arrays.asList(two.facePointX, two.facePointY, two.faceWidth, two.faceHeight));
        assertNull(FaceDetectUtils.parseFaceObject(1000, 800, first + "|0.5,0.5,0.1"));
        assertNull(FaceDetectUtils.parseFaceObject(-1, 800, first));
        assertNull(FaceDetectUtils.detectFaces("", null));

        BitmapFactory.Options photo = new BitmapFactory.Options();
        photo.outWidth = 4000;
        photo.outHeight = 3000;
        assertEquals(2, FaceDetectUtils.calculateInSampleSize(photo, 900, 1400));
        assertEquals(1, FaceDetectUtils.calculateInSampleSize(photo, 4000, 3000));
    }
}
