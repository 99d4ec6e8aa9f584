/*
 * Serves as the clean-production module's home screen, with two entries that both open
 * RoseSelectAreaActivity: the rose map entry passes flag "ROSEMAP" and the environment entry
 * passes "AIR". Leaving by the toolbar arrow or the back key first reports a JSON object with the
 * module name and code 1 to the NativeBridge exit callback, when one is registered, and then
 * finishes the activity.
 */
package com.solmetix.cleanproduction.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.solmetix.cleanproduction.ui.area.RoseSelectAreaActivity;
import com.solmetix.common.base.baseactivity.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsCallback;
import unnamed.NativeBridge;
import unnamed.ResourceIds;
import unnamed.ViewIds;

public class CleanMainEnterActivity extends BaseActivity implements CleanMainEnterContract.View {

    public CleanPresenter mainPresenter;

    /**
     * The exit callback runs only when NativeBridge has one. The activity finishes either way, so
     * the module closes even with no host listener.
     */
    private void exitModule(View v) {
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
        // onBackPressed is called before the explicit finish, so the default back handling runs
        // and the activity is closed in any case.
        onBackPressed();
        finish();
    }

    private void openRoseMap(View v) {
        // The "flagClean" extra is read by SelectAreaActivity.beforeSetContent and decides which
        // list opens after a site is picked.
        Intent intent = new Intent(currentActivity, RoseSelectAreaActivity.class);
        intent.putExtra("flagClean", "ROSEMAP");
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true, so super.onKeyDown never sees it. The host
        // gets the same exit report as the toolbar arrow.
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
    public int getLayoutId() {
        return ResourceIds.clean_activity_clean_main_enter;
    }


    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        updateToolbarTitle("清洁生产");
        RelativeLayout mRoseMap = findViewById(ViewIds.rl_rosemap);
        // The navigation listener is attached only when the base class has created a toolbar.
        if (toolBar!=null) {
            toolBar.setNavigationOnClickListener(v ->exitModule(v));
        }
        mRoseMap.setOnClickListener(v->openRoseMap(v));

        RelativeLayout mEnv = findViewById(ViewIds.rl_env);
        mEnv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(currentActivity, RoseSelectAreaActivity.class);
                // The "AIR" flag makes the area picker open OutAirListActivity instead of the rose
                // list.
                intent.putExtra("flagClean","AIR");
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initView2() {
        // The presenter is created here, and getPresenter returns null until initView2 has run.
        mainPresenter = new CleanPresenter();
    }

    @Override
    public CleanPresenter getPresenter() {
        return mainPresenter;
    }
}
