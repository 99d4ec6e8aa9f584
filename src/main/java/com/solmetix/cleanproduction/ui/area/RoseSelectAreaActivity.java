/*
 * Specializes the three-level area picker for the clean-production entries. It sends the chosen
 * company, area and site as extras "data", "data2" and "data3" to the rose list or the outside-air
 * list, depending on the flag. It also hides the overview and maintenance controls, and makes back
 * and the toolbar arrow report module exit to the host.
 */
package com.solmetix.cleanproduction.ui.area;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.solmetix.cleanproduction.entity.AreaLevel;
import com.solmetix.cleanproduction.ui.enviorment.outairlist.OutAirListActivity;
import com.solmetix.cleanproduction.ui.roseodor.list.RoseListActivity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsCallback;
import unnamed.NativeBridge;

public class RoseSelectAreaActivity extends SelectAreaActivity {


    @Override
    public void onAreaSelected(AreaLevel company, AreaLevel area, AreaLevel farm) {
        // cleanFlag comes from the "flagClean" extra, read in the superclass. Any value other than
        // "ROSEMAP" or "AIR" makes a selection start nothing.
        if ("ROSEMAP".equals(cleanFlag)) {
            startActivity(new Intent(getActivity(), RoseListActivity.class)
                    .putExtra("data", company)
                    .putExtra("data2", area)
                    .putExtra("data3", farm));
        } else if ("AIR".equals(cleanFlag)){
            startActivity(new Intent(getActivity(), OutAirListActivity.class)
                    .putExtra("data", company)
                    .putExtra("data2", area)
                    .putExtra("data3", farm));
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here rather than stepping back through the tabs: after the host is
        // notified, the whole picker finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (NativeBridge.getInstance().getExit() != null) {
                JsCallback exit = NativeBridge.getInstance().getExit();
                JSONObject obj = new JSONObject();
                try {
                    obj.put("module", "solmetix.module.cleanproduction");
                    obj.put("code", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                exit.onResult(obj);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        // super.initArguments binds every view first, so the fields used below are set only after
        // this call.
        super.initArguments(savedInstanceState);
        // Every flag except "ROSEMAP" gets the environment-inspection title.
        toolBar.setmTitle("ROSEMAP".equals(cleanFlag)?"玫瑰图":"环境监察");

        // The overview control is marked selected and also hidden, together with the maintenance
        // control and divider, so the tab-style header does not show.
        areasOverview.setSelected(true);
        areasOverview.setVisibility(View.GONE);
        deviceMaintain.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        if(toolBar!=null){
            toolBar.setNavigationOnClickListener(v -> exitModule(v));
        }

    }

    /**
     * This mirrors the home screen's exit: it notifies the host when a callback exists, then runs
     * onBackPressed and finish.
     */
    private void exitModule(View v){
        if (NativeBridge.getInstance().getExit() != null) {
            JsCallback exit = NativeBridge.getInstance().getExit();
            JSONObject obj = new JSONObject();
            try {
                obj.put("module", "solmetix.module.cleanproduction");
                obj.put("code", 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            exit.onResult(obj);
        }
        onBackPressed();
        finish();
    }
}
