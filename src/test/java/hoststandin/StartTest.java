package hoststandin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.alibaba.android.dingtalk.extension.api.ApiCallback;

import farmserver.FarmServer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: the host's Application has loaded the bundle, its home screen has run the
 * home_lifecycle extensions, and a mini-app page's JS API call opens the module's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** The call and the screen that it opens (the first module whose screen compiles). */
    private static final String API = "solmetix.module.recordCamera";
    private static final String SCREEN = "com.solmetix.userinforcamera.RecordCameraActivity";

    @BeforeClass
    public static void startServer() {
        FarmServer.start();
    }

    private final List<String> answers = new ArrayList<>();

    private Activity call(String api, String params) throws Exception {
        Robolectric.buildActivity(HostHomeActivity.class).setup();
        HostMiniAppActivity page = Robolectric.buildActivity(HostMiniAppActivity.class).setup().get();
        page.callJsApi(api, new JSONObject(params), new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                answers.add(result.toString());
            }

            @Override
            public void onException(String code, String message) {
                answers.add(code);
            }
        });
        return Start.awaitScreen(page, 60_000);
    }

    @Test
    public void jsApiCallOpensItsScreen() throws Exception {
        Activity screen = call(API, "{}");
        assertEquals("[{\"code\":1,\"result\":\"ok\"}]", answers.toString());
        assertEquals(SCREEN, screen.getClass().getName());
    }

    @Test
    public void nameThatNoModuleAnswersGetsTheBridgeError() throws Exception {
        assertNull(call("solmetix.module.setting", "{}"));
        assertEquals("[api_not_found]", answers.toString());
    }

    @Test
    public void forcedUpgradeOffersOnlyTheUpgrade() throws Exception {
        JSONObject version = FarmServer.start().store.add("appVersion", new JSONObject()
                .put("appCode", "my-app-plugin-recordcamera").put("appType", "1").put("appVersion", "99.0")
                .put("appUpdateFile", "http://127.0.0.1/none.apk").put("appUpdateFile32", "http://127.0.0.1/none.apk")
                .put("forceUpgrade", 1));
        try {
            assertNull(call(API, "{}"));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertFalse(shadowOf(dialog).isCancelable());
            assertFalse(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
            // the upgrade starts the download and the dialog stays
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertTrue(dialog.isShowing());
        } finally {
            FarmServer.start().store.remove("appVersion", version);
        }
    }
}
