package com.dalsabex.netsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.SurfaceView;
import java.io.File;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.StorageDirs;

/** The Hikvision helper against the recorder stand-in: a login, a preview and a snapshot kept in the pictures. */
@RunWith(RobolectricTestRunner.class)
public class HKVideoPlayerHelperTest {

    @Test
    public void nvrPreviewSnapshotLandsInThePictures() throws Exception {
        HKVideoPlayerHelper helper = HKVideoPlayerHelper.Companion.getInstance();
        SurfaceView window = new SurfaceView(RuntimeEnvironment.getApplication());
        assertFalse((Boolean) run(c -> helper.initPlayByNVR("127.0.0.1", " ", "admin", "pw", 1, c)));
        assertTrue((Boolean) run(c -> helper.initPlayByNVR("127.0.0.1", "8000", "admin", "pw", 1, c)));
        assertTrue((Boolean) run(c -> helper.startPlayByNVR(window, c)));
        int before = pictures().length;
        run(helper::screenshotByNVR);
        File[] pictures = pictures();
        assertEquals(before + 1, pictures.length);
        for (File picture : pictures) {
            assertTrue(picture.length() > 0);
        }
    }

    private static File[] pictures() {
        return new File(StorageDirs.getPictureDir()).listFiles((dir, name) -> name.endsWith(".jpg"));
    }

    private static Object run(java.util.function.Function<Continuation<Object>, Object> call) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.apply((Continuation<Object>) continuation));
    }
}
