package com.solmetix.track;

import static com.solmetix.track.TrackDeviceJobsTest.next;
import static com.solmetix.track.TrackDeviceJobsTest.settle;
import static com.solmetix.track.TrackDeviceJobsTest.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.dingtalk.extension.api.ApiCallback;
import com.google.android.material.tabs.TabLayout;
import com.solmetix.track.ui.TrackCheckActivity;
import com.solmetix.track.ui.mytask.MyTaskListActivity;
import com.solmetix.track.ui.mytask.taskdeal.MyTaskDealActivity;
import com.solmetix.track.ui.mytask.taskdeal.deal.MyTaskDealFragment;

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

import unnamed.ViewIds3;

/**
 * The patrol part's entry: the mini-app page's JS call solmetix.module.track opens the screen
 * that its "page" names, and the jobs go on from there.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackJsModuleTest {

    @BeforeClass
    public static void startServer() {
        FarmServer.start();
    }

    static Activity call(String api, String params) throws Exception {
        Robolectric.buildActivity(HostHomeActivity.class).setup();
        HostMiniAppActivity page = Robolectric.buildActivity(HostMiniAppActivity.class).setup().get();
        page.callJsApi(api, new JSONObject(params), new ApiCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
            }

            @Override
            public void onException(String code, String message) {
            }
        });
        return Start.awaitScreen(page, 60_000);
    }

    /** My tasks list the signed-in user's pending tasks; handling one moves it to the handled tab. */
    @Test
    public void pendingTaskIsHandledFromMyTasks() throws Exception {
        FarmServer server = FarmServer.start();
        server.store.add("trackTask", new JSONObject("{id:'T1',jobNo:'A001',deviceId:'D7',deviceVersion:'V2',lineStatus:1,"
                + "lineStatusStr:'在线',troubleName:'摄像头异常',handleStatus:0,fieldName:'一场',unitName:'3单元'}"));
        server.store.add("trackTask", new JSONObject("{id:'T2',jobNo:'B002',deviceId:'D8',deviceVersion:'V2',lineStatus:1,handleStatus:0}"));
        MyTaskListActivity list = (MyTaskListActivity) call("solmetix.module.track",
                "{param:{page:'task',auth:'{\"jobNo\":\"A001\",\"name\":\"张三\"}'}}");
        RecyclerView rows = list.findViewById(ViewIds3.rec_task);
        settle(() -> rows.getChildCount() == 1);
        tap(rows.getChildAt(0));

        MyTaskDealActivity deal = next(list);
        MyTaskDealFragment form = (MyTaskDealFragment) deal.getSupportFragmentManager().findFragmentById(ViewIds3.lay_fragment_taskdeal);
        settle(() -> deal.getViewModel().getTaskDetails().get() != null);
        form.getDataBinding().editContent.setText("重启小车");
        tap(form.getDataBinding().rbChangeNo);
        tap(deal.findViewById(ViewIds3.btn_commit));
        settle(deal::isFinishing);

        JSONObject task = server.store.find("trackTask", t -> t.optString("id").equals("T1")).get(0);
        assertEquals(1, task.getInt("handleStatus"));
        assertEquals("重启小车", task.getString("handleMeasure"));
        assertEquals("A001", task.getString("handleJobNo"));
        assertEquals(0, task.getInt("replParts"));
        TabLayout tabs = list.findViewById(ViewIds3.table);
        settle(() -> rows.getChildCount() == 0);
        assertEquals("已处理(1)", tabs.getTabAt(1).getText().toString());
    }

    /** A detail page without its unit falls back to the patrol home. */
    @Test
    public void detailWithoutUnitOpensPatrolHome() throws Exception {
        assertEquals(TrackCheckActivity.class, call("solmetix.module.track", "{param:{page:'detail'}}").getClass());
    }
}
