/*
 * A menu screen for equipment maintenance that sends the user on to one of three other screens. It
 * has no presenter and loads no data, so all of its setup happens in initArguments, which sets the
 * toolbar title and attaches a click listener to each entry. Two entries open area-selection
 * screens and pass a "DeviceType" string extra, "4" or "0". The third opens the task list with no
 * extras.
 */
package com.solmetix.track.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.solmetix.common.base.BasePresenter
import com.solmetix.common.base.baseactivity.BaseActivity
import com.solmetix.track.ui.area.selectarea.device_operations_area.DeviceOperationsSelectAreaActivity
import com.solmetix.track.ui.area.selectarea.voice_area.VoiceSelectAreaActivity
import com.solmetix.track.ui.mytask.MyTaskListActivity

import unnamed.LayoutIds
import unnamed.ViewIds3

/**
 * desc   : 设备维护主页
 */
class EquipmentMaintenanceEnterActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return LayoutIds.track_activity_equipment_maintenance_enter
    }

    /**
     * Returning null means this screen runs without a presenter, and nothing here calls one.
     */
    override fun getPresenter(): BasePresenter<*>? {
        return null
    }

    override fun initArguments(bundle: Bundle?) {
        updateToolbarTitle("设备维护")
        findViewById<View>(ViewIds3.rl_rosemap)
            .setOnClickListener { v: View? ->
                val intent = Intent(currentActivity, VoiceSelectAreaActivity::class.java)
                // The type is stored as a String extra, not an Int, so the target screen must read
                // it with a string getter.
                intent.putExtra("DeviceType", "4")
                ActivityUtils.startActivity(intent)
            }
        findViewById<View>(ViewIds3.rl_env)
            .setOnClickListener { v: View? ->
                val intent = Intent(currentActivity, DeviceOperationsSelectAreaActivity::class.java)
                intent.putExtra("DeviceType", "0")
                ActivityUtils.startActivity(intent)
            }
        // Unlike the other two entries, this one uses the activity's own startActivity and passes
        // no extras.
        findViewById<View>(ViewIds3.view_myTask)
            .setOnClickListener { v: View? -> startActivity(Intent(this@EquipmentMaintenanceEnterActivity, MyTaskListActivity::class.java)) }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView2() {
    }
}
