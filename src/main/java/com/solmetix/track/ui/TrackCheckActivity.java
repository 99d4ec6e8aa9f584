/*
 * Hosts the inspection entry screen, whose four tiles each open a separate feature screen. The Hik
 * video player library is set up in initData and released in onDestroy, so it lives as long as the
 * activity. The toolbar navigation button and the hardware back key can both first send the module
 * name and code 1 to a close callback registered on NativeBridge, then leave the screen. The
 * toolbar path then goes through onBackPressed, while the back key calls finish directly.
 */
package com.solmetix.track.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerFactory;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.track.ui.area.GDSelectAreaActivity;
import com.solmetix.track.ui.b_scan.SmartBScanActivity;
import com.solmetix.track.ui.weight_estimation.WeightEstimationActivity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsCallback;
import unnamed.LayoutIds;
import unnamed.NativeBridge;
import unnamed.ViewIds3;

public class TrackCheckActivity extends BaseActivity implements TrackContract.View{

    /**
     * Stays null until initView2 creates it, so getPresenter returns null before that.
     */
    public TrackPresenter presenter;

    @Override
    public int getLayoutId() {
        return LayoutIds.track_activity_track_check;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        HikVideoPlayerFactory.initLib(null,false);
    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        updateToolbarTitle("智能巡检");
        findViewById(ViewIds3.view_wrzs).setOnClickListener(this::onViewClicked);
        findViewById(ViewIds3.view_sbwh).setOnClickListener(this::onViewClicked);
        findViewById(ViewIds3.view_3d_weight_estimation).setOnClickListener(this::onViewClicked);
        findViewById(ViewIds3.view_b_scan).setOnClickListener(this::onViewClicked);
        // Some layouts may have no toolbar, so the navigation handler is attached only when one
        // exists.
        if (toolBar != null) {
            toolBar.setNavigationOnClickListener(this::notifyModuleAndExit);
        }
    }

    @Override
    public void initView2() {
        presenter=new TrackPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The call is guarded so that a failure while releasing the player library is only logged
        // and does not break activity teardown.
        try {
            HikVideoPlayerFactory.finish();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void onViewClicked(View view) {
        if (view.getId() == ViewIds3.view_wrzs) {
            // The area picker opens with the "GD" flag and the "GD_Car" sub-flag;
            // GDSelectAreaActivity itself uses "GD_Car" when it searches.
            Intent intent = new Intent(this, GDSelectAreaActivity.class);
            intent.putExtra("flag", "GD");
            intent.putExtra("GD_flag", "GD_Car");
            startActivity(intent);
        }  else if (view.getId() == ViewIds3.view_sbwh) {//设备维护
            startActivity(new Intent(this, EquipmentMaintenanceEnterActivity.class));
        } else if (view.getId() == ViewIds3.view_3d_weight_estimation) {//3D体况估测
            startActivity(new Intent(this, WeightEstimationActivity.class));
        } else if (view.getId() == ViewIds3.view_b_scan) {//智能bscan
            startActivity(new Intent(this, SmartBScanActivity.class));
        }
    }

    @Override
    public TrackPresenter getPresenter() {
        return presenter;
    }

    private void notifyModuleAndExit(View view){
        // The close callback fires only when AppUtils.getAppPackageName() differs from this package name and a callback
        // is registered. The payload carries the module name and code 1.
        if (!("com.solmetix.zhihuimuyuan.dd".equals(AppUtils.getAppPackageName())) && NativeBridge.getInstance().getClose() != null) {
            JsCallback jsCallback = NativeBridge.getInstance().getClose();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("module", "solmetix.module.track");
                jsonObject.put("code", 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // If building the JSON fails, the callback still runs with whatever fields were added.
            jsCallback.invoke(jsonObject);
        }
        // Goes through the activity's normal back handling, unlike the hardware back key, which
        // calls finish.
        onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here (returns true), so the default back handling never runs
        // for it.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (!("com.solmetix.zhihuimuyuan.dd".equals(AppUtils.getAppPackageName())) && NativeBridge.getInstance().getClose() != null) {
                JsCallback jsCallback = NativeBridge.getInstance().getClose();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("module", "solmetix.module.track");
                    jsonObject.put("code", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsCallback.invoke(jsonObject);
            }
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);

    }
}
