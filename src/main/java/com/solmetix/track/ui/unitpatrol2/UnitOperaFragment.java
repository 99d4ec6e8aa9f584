/*
 * Runs the unit patrol control panel: camera pan and zoom buttons, car movement buttons, a light
 * switch, a preset-point grid and a form for reporting a water error on a sty. Every control ends
 * in a call on the hosting UnitPatrolActivity, which initData captures. The fragment keeps only a
 * little state of its own: the chosen preset index, the camera bean given to setCarCameraBean, and
 * a pop-up that is built when first needed. initData binds all views, so it must run before the
 * other public methods. The activity sends light state and layout mode back through
 * setLightStatus, updateLightFromDevice, setPresetViewsVisible and setCameraButtonsVisible.
 */
package com.solmetix.track.ui.unitpatrol2;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.lxj.xpopup.XPopup;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.basefragment.BaseFragment;
import com.solmetix.common.base.dialog.SwitchDialogFragment;
import com.solmetix.common.widget.RecycleGridDivider;
import com.solmetix.track.entity.CarCameraEntity;
import com.solmetix.track.entity.DeviceListResp;
import com.solmetix.track.popup.UnitLanWeiPop;
import com.solmetix.track.ui.unitpatrol.LanWeiAdapter;
import com.solmetix.track.widget.SelectDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import unnamed.ApiEndpoints;
import unnamed.ArrayIds;
import unnamed.KeyboardUtils2;
import unnamed.LayoutIds;
import com.blankj.utilcode.util.StringUtils;
import unnamed.StringIds;
import unnamed.StyleRes2;
import unnamed.ViewIds3;

public class UnitOperaFragment extends BaseFragment implements View.OnTouchListener, RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    public Button btCarLeft;
    public Button btCarStop;
    public Button btCarRight;
    public RecyclerView rcvPresetPoint;
    public TextView tvBigPreset;
    public TextView tvSmallPreset;
    public TextView tvSetPresetTo;
    public TextView btSetPreset;
    public TextView tvWaterErrorSty;
    public TextView tvWaterErrorType;
    public Button btCameraSetSmall;
    public Button btCameraSetBig;

    public CheckBox cbUnitLight;
    /**
     * -1 means no grid item has been chosen. sendPresetCommand shows a toast and does nothing
     * until the grid click listener stores the tapped 0-based position here.
     */
    public int presetIndex = -1;
    /**
     * Assigned in initData only when the host activity is a UnitPatrolActivity; every command
     * method forwards through it.
     */
    public UnitPatrolActivity patrolActivity;
    /**
     * Comes from outside through setCarCameraBean; its sty count sets the size of the popup opened
     * from tvWaterErrorSty.
     */
    public CarCameraEntity.DataBean.NormalBean carCameraBean;

    /**
     * Built on the first tap of tvWaterErrorSty and reused after that, so it keeps the sty count
     * it was built with even if setCarCameraBean later supplies another bean.
     */
    public UnitLanWeiPop lanWeiPop;

    @Override
    public int getLayoutId() {
        return LayoutIds.track_fragment_unit_opera;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

    }


    /**
     * Pairs each press-and-hold button with a fixed code and forwards every MotionEvent along with
     * it, whatever its action. Returning false leaves the event unconsumed, so the button's own
     * touch handling, such as its pressed state, still runs.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int id = view.getId();
        if (id == ViewIds3.bt_camera_up) {
            LogUtils.d("--------------" + motionEvent.toString());
            sendCameraCommand(21, motionEvent);
        } else if (id == ViewIds3.bt_camera_down) {
            sendCameraCommand(22, motionEvent);
        } else if (id == ViewIds3.bt_camera_left) {
            sendCameraCommand(23, motionEvent);
        } else if (id == ViewIds3.bt_camera_right) {
            sendCameraCommand(24, motionEvent);
        } else if (id == ViewIds3.bt_camera_set_big) {
            sendCameraCommand(11, motionEvent);
        } else if (id == ViewIds3.bt_camera_set_small) {
            sendCameraCommand(12, motionEvent);
        }


        return false;
    }

    /**
     * Touch listeners are used for the camera buttons, so every event of a hold reaches onTouch,
     * while the other controls use plain clicks routed to onClick.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        btCarLeft = findViewById(ViewIds3.bt_car_left);
        btCarLeft.setOnClickListener(this);
        btCarStop = findViewById(ViewIds3.bt_car_stop);
        btCarStop.setOnClickListener(this);
        btCarRight = findViewById(ViewIds3.bt_car_right);
        btCarRight.setOnClickListener(this);

        rcvPresetPoint = findViewById(ViewIds3.rcv_preset_point);
        tvBigPreset = findViewById(ViewIds3.tv_big_preset);
        tvSmallPreset = findViewById(ViewIds3.tv_small_preset);
        tvBigPreset.setOnClickListener(this);
        tvSmallPreset.setOnClickListener(this);
        tvSetPresetTo = findViewById(ViewIds3.tv_set_preset_to);
        tvSetPresetTo.setOnClickListener(this);
        btSetPreset = findViewById(ViewIds3.bt_set_preset);
        btSetPreset.setOnClickListener(this);
        tvWaterErrorSty = findViewById(ViewIds3.tv_waterError_sty);
        tvWaterErrorType = findViewById(ViewIds3.tv_waterError_type);
        findViewById(ViewIds3.tv_send_Water_erro).setOnClickListener(this);
        findViewById(ViewIds3.iv_lelp).setOnClickListener(this);
        tvWaterErrorSty.setOnClickListener(this);
        tvWaterErrorType.setOnClickListener(this);


        cbUnitLight = findViewById(ViewIds3.cb_unit_light);
        // The same lambda is attached again by updateLightFromDevice after it changes the state
        // without firing the listener.
        cbUnitLight.setOnCheckedChangeListener((buttonView, isChecked) -> onLightCheckedChanged(buttonView, isChecked));

        if (getActivity() instanceof UnitPatrolActivity) {
            patrolActivity = (UnitPatrolActivity) getActivity();
        }
        findViewById(ViewIds3.bt_camera_up).setOnTouchListener(this);
        findViewById(ViewIds3.bt_camera_left).setOnTouchListener(this);
        findViewById(ViewIds3.bt_camera_down).setOnTouchListener(this);
        findViewById(ViewIds3.bt_camera_right).setOnTouchListener(this);
        btCameraSetSmall = findViewById(ViewIds3.bt_camera_set_small);
        btCameraSetSmall.setOnTouchListener(this);
        btCameraSetBig = findViewById(ViewIds3.bt_camera_set_big);
        btCameraSetBig.setOnTouchListener(this);

        initPresetList();
    }

    /**
     * Shows the labels from the track_gd_preset array in a six-column grid with transparent 14 dp
     * gaps, converted to pixels so they scale with density. A tap highlights the item in the
     * adapter and stores its position in presetIndex, and that position is later sent as the
     * preset cmd.
     */
    public final void initPresetList() {
        rcvPresetPoint.setLayoutManager(new GridLayoutManager(context, 6));
        int value = KeyboardUtils2.dp2px(context, 14.0F);
        RecycleGridDivider decoration = new RecycleGridDivider(value, Color.TRANSPARENT);
        rcvPresetPoint.addItemDecoration(decoration);
        LanWeiAdapter adapter = new LanWeiAdapter(LayoutIds.track_item_preset_v3);
        rcvPresetPoint.setAdapter(adapter);
        adapter.setNewData(Arrays.asList(StringUtils.getStringArray(ArrayIds.track_gd_preset)));
        adapter.setOnItemClickListener((quickAdapter, view, i) -> {
            adapter.setSelectedPosition(i);
            presetIndex = i;
        });
    }


    /**
     * Routes each clickable view by its id. The car buttons send fixed direction strings. The big
     * and small preset labels send 1 and 0 through changePreset. The preset set and call buttons
     * go through sendPresetCommand with 1 and 2.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds3.tv_set_preset_to) {
            if (ApiEndpoints.getInstance().isAllowed("my-app-iot-gdxj-wrzs:skipCameraPreset")) {
                return;
            }
            sendPresetCommand(2);
        } else if (id == ViewIds3.bt_set_preset) {
            if (ApiEndpoints.getInstance().isAllowed("my-app-iot-gdxj-wrzs:setCurrentAngleCameraPreset")) {
                return;
            }
            sendPresetCommand(1);
        } else if (id == ViewIds3.tv_big_preset) {
            sendPresetAction(1);
        } else if (id == ViewIds3.tv_small_preset) {
            sendPresetAction(0);
        } else if (id == ViewIds3.bt_car_left) {
            sendCarCommand("后退");
        } else if (id == ViewIds3.bt_car_stop) {
            sendCarCommand("停止");
        } else if (id == ViewIds3.bt_car_right) {
            sendCarCommand("前进");
        } else if (id == ViewIds3.tv_waterError_sty) {
            // The sty popup needs the bean's sty count, so without a bean this branch only shows a
            // toast.
            if (carCameraBean == null) {
                showToast("未获取到栏位数据");
                return;
            }
            if (lanWeiPop == null) {
                lanWeiPop = new UnitLanWeiPop(context, carCameraBean.getSty_amount_int(), false);
                // The popup reports the chosen index, which is shown as text; submitWaterError
                // later reads that text back as the sty value.
                lanWeiPop.setItemClickListener(index -> tvWaterErrorSty.setText(index + ""));
            }
            lanWeiPop.showUpContainsViewNoScale(contentLayout);
        } else if (id == ViewIds3.tv_waterError_type) {
            // The dialog's position indexes this same list, so the label shown is the array entry
            // that was chosen.
            List<String> types = Arrays.asList(StringUtils.getStringArray(ArrayIds.track_water_erro_type));
            SelectDialog typeDialog = new SelectDialog(getActivity(), StyleRes2.TrackPhotoChooseWindowStyle,
                    new SelectDialog.SelectDialogListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            String string = types.get(position);
                            tvWaterErrorType.setText(string);
                        }
                    }, types);
            typeDialog.show();
        } else if (id == ViewIds3.tv_send_Water_erro) {
            submitWaterError();
        }else if(id==ViewIds3.iv_lelp){
            new XPopup.Builder(getActivity())
                    .asConfirm("智能饲喂远程控制功能说明", getResources().getString(StringIds.track_inspection_feed_information_tips), null, "知道了", null, null, true)
                    .bindLayout(LayoutIds.track_tips_confirm_layout)
                    .show();
        }
    }

    /**
     * Each send method passes its argument straight to the matching UnitPatrolActivity method.
     */
    public final void sendCameraCommand(int code, MotionEvent motionEvent) {
        patrolActivity.onPtzTouch(code, motionEvent);
    }

    public final void sendCarCommand(String dir) {
        // The activity receives a first argument of -1 along with the direction text.
        patrolActivity.controlCar(-1, dir);
    }

    public final void sendPresetAction(int param) {
        patrolActivity.changePreset(param);
    }

    /**
     * Type 2 sends at once. Type 1 sends only when the confirm dialog's right button is pressed,
     * and the left button sends nothing. Any other type value does nothing once a preset has been
     * chosen.
     */
    public final void sendPresetCommand(int type) {
        // 参数类型 1.设置预置点 2.调用预置点
        if (presetIndex == -1) {
            showToast("请选择预置点");
            return;
        }
        if (type == 1) {
            SwitchDialogFragment sw = new SwitchDialogFragment("确认设置预置点?", "取消", "确定");
            // The listener is attached after show(), which works because a button can only be
            // tapped once the dialog is on screen.
            sw.show(getChildFragmentManager(), "");
            sw.setOnBtClickListener(new SwitchDialogFragment.OnBtClickListener() {
                @Override
                public void leftClick() {

                }

                @Override
                public void rightClick() {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("cmd", presetIndex + "");
                    map.put("unitType", "1");
                    // Positions 0 to 2 give type "0" and 3 onwards give "1"; for example,
                    // presetIndex 4 sends cmd "4", unitType "1" and type "1".
                    map.put("type", presetIndex <= 2 ? "0" : "1");
                    patrolActivity.setCurrentAnglePreset(map);
                }
            });

        } else if (type == 2) {
            //调用预置点
            HashMap<String, Object> map = new HashMap<>();
            map.put("cmd", presetIndex + "");
            // Calling a preset sends only the grid position as cmd.
            patrolActivity.skipPreset(map);
        }
    }


    public void setCarCameraBean(CarCameraEntity.DataBean.NormalBean item) {
        carCameraBean = item;
    }

    /**
     * Sends the checkbox's own view id with the new state; setLightStatus compares against the
     * same id when a state comes back.
     */
    private void onLightCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        patrolActivity.setLight(cbUnitLight.getId(), isChecked);
    }

    /**
     * Applies a state pushed from outside only when the id belongs to the unit light checkbox. The
     * listener stays attached here, so if the state changes, onLightCheckedChanged also fires and
     * calls setLight.
     */
    public void setLightStatus(int id, boolean isChecked) {
        if (id == ViewIds3.cb_unit_light) {
            cbUnitLight.setChecked(isChecked);
        }
    }

    /**
     * Removes the listener before setChecked so that syncing from device data does not come back
     * as a setLight call, then puts it back. Only the exact string "1" counts as on; any other
     * value, including null, unchecks the box.
     */
    public void updateLightFromDevice(DeviceListResp.DataBean.RowsBean dev) {
        cbUnitLight.setOnCheckedChangeListener(null);
        cbUnitLight.setChecked("1".equals(dev.getUnitLightStatus()));
        cbUnitLight.setOnCheckedChangeListener((buttonView, isChecked) -> onLightCheckedChanged(buttonView, isChecked));
    }

    /**
     * true switches to grid mode (the grid plus the set and call buttons) and hides the big and
     * small preset labels; false does the reverse, so the two groups are never shown at the same
     * time.
     */
    public void setPresetViewsVisible(boolean visible) {
        if (visible) {
            tvBigPreset.setVisibility(View.GONE);
            tvSmallPreset.setVisibility(View.GONE);
            tvSetPresetTo.setVisibility(View.VISIBLE);
            btSetPreset.setVisibility(View.VISIBLE);
            rcvPresetPoint.setVisibility(View.VISIBLE);
        } else {
            tvBigPreset.setVisibility(View.VISIBLE);
            tvSmallPreset.setVisibility(View.VISIBLE);
            tvSetPresetTo.setVisibility(View.GONE);
            btSetPreset.setVisibility(View.GONE);
            rcvPresetPoint.setVisibility(View.GONE);
        }
    }

    public void setCameraButtonsVisible(boolean visible) {
        if (visible) {
            btCameraSetSmall.setVisibility(View.VISIBLE);
            btCameraSetBig.setVisibility(View.VISIBLE);
        } else {
            btCameraSetSmall.setVisibility(View.GONE);
            btCameraSetBig.setVisibility(View.GONE);
        }
    }

    /**
     * Both text fields must be non-empty; if either is empty, a toast appears and no dialog opens.
     * The type is read now, while the sty text is read again when the user confirms, and the
     * report goes out only from the dialog's right button.
     */
    public final void submitWaterError() {
        String stryString = tvWaterErrorSty.getText().toString();
        if(TextUtils.isEmpty(stryString)){
            showToast("请选择栏位");
            return;
        }
        String type = tvWaterErrorType.getText().toString();
        if(TextUtils.isEmpty(type)){
            showToast("请选择异常类型");
            return;
        }
        SwitchDialogFragment sw;
        sw = new SwitchDialogFragment("确定要上传异常吗?\n\n该栏位上传成功，10秒后才可再次操作该栏位",
                "取消", "确定", new SwitchDialogFragment.OnBtClickListener() {
            @Override
            public void leftClick() {
            }

            @Override
            public void rightClick() {
                patrolActivity.sendWarnRecord(tvWaterErrorSty.getText().toString(),type);
            }
        });
        sw.show(getChildFragmentManager(), "");
    }
}
