package com.solmetix.track;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alibaba.android.dingtalk.extension.api.ApiCallback;
import com.solmetix.track.ui.TrackCheckActivity;
import com.solmetix.track.ui.mytask.MyTaskListActivity;

import farmserver.FarmServer;
import hoststandin.HostHomeActivity;
import hoststandin.HostMiniAppActivity;
import hoststandin.Start;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The patrol part's entry: the mini-app page's JS call solmetix.module.track opens the screen
 * that its "page" names.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackJsModuleTest {

    @BeforeClass
    public static void startServer() {
        FarmServer.start();
    }

    private Activity call(String params) throws Exception {
        Robolectric.buildActivity(HostHomeActivity.class).setup();
        HostMiniAppActivity page = Robolectric.buildActivity(HostMiniAppActivity.class).setup().get();
        page.callJsApi("solmetix.module.track", new JSONObject(params), new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
            }

            @Override
            public void onException(String code, String message) {
            }
        });
        return Start.awaitScreen(page, 60_000);
    }

    @Test
    public void taskPageOpensMyTasks() throws Exception {
        assertEquals(MyTaskListActivity.class, call("{param:{page:'task'}}").getClass());
    }

    /** A detail page without its unit falls back to the patrol home. */
    @Test
    public void detailWithoutUnitOpensPatrolHome() throws Exception {
        assertEquals(TrackCheckActivity.class, call("{param:{page:'detail'}}").getClass());
    }
}
