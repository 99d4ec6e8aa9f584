package com.solmetix.track.ui.unit_detail;

import static com.solmetix.track.TrackDeviceJobsTest.settle;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import farmserver.FarmServer;

import org.json.JSONObject;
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
        server.store.add("trackAppletSkip", new JSONObject("{unitId:'U7',barParamVo:{unitId:'U7',unit:'7',fieldName:'一场',"
                + "roomTypeName:'保育',roomTypeId:'RT1',fieldId:'F1',segmentId:'S1'}}"));
        server.store.add("trackCamera", new JSONObject("{unitId:'U7',normal:{car_number:'C7',car_type:'1',field_id:'F1',"
                + "segment_id:'S1',room_type_id:'RT1',unit:'7',withDVR:'0',c_id:'CAM7'}}"));
        server.store.add("trackIsc", new JSONObject("{cameraIndexCode:'CAM7',outPreviewUrl:'rtsp://127.0.0.1/cam7'}"));
        server.store.add("trackEnv", new JSONObject("{car_number:'C7',fieldId:'F1',segmentId:'S1',unit:'7',status_online:1,"
                + "temperature_inner_1:'23.5'}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnitDetailMonitorActivity.class)
                .putExtra("unitData", "{\"unitId\":\"U7\",\"fieldId\":\"F1\"}");
        ActivityController<UnitDetailMonitorActivity> screen = Robolectric.buildActivity(UnitDetailMonitorActivity.class, intent).setup();
        UnitDetailMonitorActivity monitor = screen.get();
        TextView title = monitor.findViewById(ViewIds3.tv_title);
        TextView line = monitor.findViewById(ViewIds3.tv_play_way);
        settle(() -> "外网(专线1)".equals(line.getText().toString()) && monitor.viewModel.getEnvData().get() != null);
        assertEquals("一场保育7单元", title.getText().toString());
        assertEquals("23.5", monitor.viewModel.getEnvData().get().getTemperature_inner_1());
        // closing cancels what is still asked (the car's firmware), so no late answer outlives the test
        screen.pause().stop().destroy();
    }
}
