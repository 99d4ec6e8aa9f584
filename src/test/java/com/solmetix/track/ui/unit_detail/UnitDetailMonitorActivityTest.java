package com.solmetix.track.ui.unit_detail;

import static com.solmetix.track.TrackDeviceJobsTest.settle;
import static com.solmetix.track.TrackJsModuleTest.penWithVideo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.solmetix.camera.JsScreens;

import farmserver.FarmServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.ViewIds3;

/**
 * The pen's real-time monitor (no screen of the tree opens it: started here with its unitData
 * extra): it names the pen, plays its camera on the outside line and takes its car's readings.
 */
@RunWith(RobolectricTestRunner.class)
public class UnitDetailMonitorActivityTest {

    @Test
    public void monitorShowsThePenItsVideoAndItsReadings() throws Exception {
        FarmServer server = FarmServer.start();
        penWithVideo(server, "7");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnitDetailMonitorActivity.class)
                .putExtra("unitData", "{\"unitId\":\"U7\",\"fieldId\":\"F1\"}");
        ActivityController<UnitDetailMonitorActivity> screen = Robolectric.buildActivity(UnitDetailMonitorActivity.class, intent).setup();
        UnitDetailMonitorActivity monitor = screen.get();
        TextView title = monitor.findViewById(ViewIds3.tv_title);
        TextView line = monitor.findViewById(ViewIds3.tv_play_way);
        settle(() -> "外网(专线1)".equals(line.getText().toString()) && monitor.viewModel.getEnvData().get() != null);
        assertEquals("一场保育7单元", title.getText().toString());
        assertEquals("24.5", monitor.viewModel.getEnvData().get().getTemperature_inner_1());
        // 全屏 turns the screen, which stays and shows its landscape controls
        monitor.findViewById(ViewIds3.iv_full_screen).performClick();
        assertSame(monitor, JsScreens.turn(screen, "+land"));
        assertTrue(monitor.viewModel.getControlVisible().getValue());
        View landMenu = monitor.findViewById(ViewIds3.ll_control_land);
        assertTrue(landMenu.isShown());
        assertSame(monitor, JsScreens.turn(screen, "+port"));
        assertFalse(monitor.viewModel.getControlVisible().getValue());
        assertFalse(landMenu.isShown());
        // turned again, the inflated menu shows once more and its pad moves the camera
        monitor.findViewById(ViewIds3.iv_full_screen).performClick();
        assertSame(monitor, JsScreens.turn(screen, "+land"));
        assertTrue(landMenu.isShown());
        monitor.findViewById(ViewIds3.bt_camera_up_land).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        settle(() -> !server.store.find("trackCommand", c -> c.optString("cameraIndexCode").equals("CAM7")).isEmpty());
        assertEquals("0", server.store.find("trackCommand", c -> c.optString("cameraIndexCode").equals("CAM7")).get(0).getString("action"));
        assertSame(monitor, JsScreens.turn(screen, "+port"));
        // closing cancels what is still asked (the car's firmware), so no late answer outlives the test
        screen.pause().stop().destroy();
    }
}
