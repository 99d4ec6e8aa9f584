/*
 * Runs the remote-control panel of the unit patrol screen. initData binds the buttons, a light
 * check box and a six-column preset grid, then each touch or click becomes a call on the host
 * UnitPatrolActivity held in patrolActivity. Camera direction and zoom buttons forward each raw
 * MotionEvent with a fixed code, and car buttons send command labels. Preset actions use
 * selectedPresetIndex, which a tap on the grid sets. The activity pushes state back through
 * setCameraBean, setLightChecked, updateLightStatus and the two visibility toggles, while the sty
 * and type pickers fill two text views that uploadAbnormal checks before it confirms and calls
 * sendWarnRecord.
 */
package com.solmetix.track.ui.unitpatrol;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.basefragment.BaseFragment;
import com.solmetix.common.base.dialog.SwitchDialogFragment;
import com.solmetix.common.widget.RecycleGridDivider;
import com.solmetix.track.entity.CarCameraEntity;
import com.solmetix.track.entity.DeviceListResp;
import com.solmetix.track.popup.UnitLanWeiPop;
import com.solmetix.track.widget.SelectDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import unnamed.ArrayIds;
import unnamed.KeyboardUtils2;
import unnamed.LayoutIds;
import unnamed.StringIds;
import unnamed.StyleRes2;
import unnamed.ViewIds3;
import unnamed.ApiEndpoints;
import com.blankj.utilcode.util.StringUtils;

public class UnitOperaFragment extends BaseFragment
        implements View.OnTouchListener, RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Holds the adapter position of the tapped preset cell, or -1 until a cell is tapped.
     * sendPresetCommand refuses to send while it is -1, and otherwise turns the position into the
     * cmd string.
     */
    public int selectedPresetIndex = -1;
    public CheckBox lightCheckBox;
    public TextView bigPresetView;
    public TextView smallPresetView;
    public RecyclerView presetRecycler;
    /**
     * Set in initData only when the host is a UnitPatrolActivity. The control methods dereference
     * it without a check, so the fragment must live in that activity.
     */
    public UnitPatrolActivity patrolActivity;
    public Button carLeftButton;
    public Button carStopButton;
    public Button carRightButton;
    public Button cameraSetSmallButton;
    public Button cameraSetBigButton;
    public TextView setPresetToView;
    public TextView setPresetView;
    public TextView waterErrorStyleView;
    public TextView waterErrorTypeView;
    /**
     * Created on the first click of the sty view and reused on every later click.
     */
    public UnitLanWeiPop lanWeiPopup;
    /**
     * Supplied by the activity through setCameraBean. It stays null until then, and while it is
     * null the sty picker is refused.
     */
    public CarCameraEntity.DataBean.NormalBean cameraBean;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return LayoutIds.track_fragment_unit_opera;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Car buttons react to clicks, while the camera buttons below use touch listeners so that
        // press and release both reach the activity.
        carLeftButton = findViewById(ViewIds3.bt_car_left);
        carLeftButton.setOnClickListener(this);
        carStopButton = findViewById(ViewIds3.bt_car_stop);
        carStopButton.setOnClickListener(this);
        carRightButton = findViewById(ViewIds3.bt_car_right);
        carRightButton.setOnClickListener(this);

        presetRecycler = findViewById(ViewIds3.rcv_preset_point);
        bigPresetView = findViewById(ViewIds3.tv_big_preset);
        smallPresetView = findViewById(ViewIds3.tv_small_preset);
        bigPresetView.setOnClickListener(this);
        smallPresetView.setOnClickListener(this);
        setPresetToView = findViewById(ViewIds3.tv_set_preset_to);
        setPresetToView.setOnClickListener(this);
        setPresetView = findViewById(ViewIds3.bt_set_preset);
        setPresetView.setOnClickListener(this);

        waterErrorStyleView = findViewById(ViewIds3.tv_waterError_sty);
        waterErrorTypeView = findViewById(ViewIds3.tv_waterError_type);
        findViewById(ViewIds3.tv_send_Water_erro).setOnClickListener(this);
        findViewById(ViewIds3.iv_lelp).setOnClickListener(this);
        waterErrorStyleView.setOnClickListener(this);
        waterErrorTypeView.setOnClickListener(this);
        lightCheckBox = findViewById(ViewIds3.cb_unit_light);
        // updateLightStatus reattaches this same method reference after it updates the box
        // silently.
        lightCheckBox.setOnCheckedChangeListener(this::onLightToggled);
        if (getActivity() instanceof UnitPatrolActivity) {
            patrolActivity = (UnitPatrolActivity) getActivity();
        }
        findViewById(ViewIds3.bt_camera_up).setOnTouchListener(this);
        findViewById(ViewIds3.bt_camera_left).setOnTouchListener(this);
        findViewById(ViewIds3.bt_camera_down).setOnTouchListener(this);
        findViewById(ViewIds3.bt_camera_right).setOnTouchListener(this);
        cameraSetSmallButton = findViewById(ViewIds3.bt_camera_set_small);
        cameraSetSmallButton.setOnTouchListener(this);
        cameraSetBigButton = findViewById(ViewIds3.bt_camera_set_big);
        cameraSetBigButton.setOnTouchListener(this);
        // Must run after presetRecycler is bound above, because it configures that view.
        initPresetList();
    }

    /**
     * CompoundButton also fires this listener when setLightChecked changes the state, so that
     * update sends toggleLight2 too.
     */
    private void onLightToggled(CompoundButton buttonView, boolean isChecked) {
        patrolActivity.toggleLight(lightCheckBox.getId(), isChecked);
    }

    public final void initPresetList() {
        // Six cells per row, spaced by 14dp converted to pixels for this display.
        presetRecycler.setLayoutManager(new GridLayoutManager(this.context, 6));
        int paddingDp = KeyboardUtils2.dp2px(this.context, 14.0F);
        RecycleGridDivider decoration = new RecycleGridDivider(paddingDp, 0);
        presetRecycler.addItemDecoration(decoration);
        LanWeiAdapter adapter = new LanWeiAdapter(LayoutIds.track_item_preset_v3);
        presetRecycler.setAdapter(adapter);
        // Each entry of the preset string array gets one cell. The tapped position, not the label,
        // is what later becomes the preset cmd.
        String[] presetNames = StringUtils.getStringArray(ArrayIds.track_gd_preset);
        adapter.setNewData(Arrays.asList(presetNames));
        adapter.setOnItemClickListener((quickAdapter, view, position) -> this.onPresetSelected(adapter, quickAdapter, view, position));
    }

    private void onPresetSelected(LanWeiAdapter adapter, BaseQuickAdapter quickAdapter, View view, int position) {
        // The highlight and the stored index change together, so the selection shown matches the
        // value sent. Nothing here clears the index back to -1.
        adapter.setSelectedPosition(position);
        selectedPresetIndex = position;
    }

    /**
     * Static accessor used from the anonymous dialog listener. It reads the live field, so a
     * different cell tapped before the user confirms changes the type that is sent.
     */
    public static int getSelectedPresetIndex(UnitOperaFragment f) {
        return f.selectedPresetIndex;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public final void controlCamera(int direction, MotionEvent event) {
        patrolActivity.controlCameraByTouch(direction, event);
    }

    public final void moveCar(String action) {
        // Car commands from this panel always pass -1 as the view id, whereas the camera switch in
        // UnitSetFragment passes its own id.
        patrolActivity.controlCar(-1, action);
    }

    public final void setPresetSize(int size) {
        // onClick passes 1 for the big preset label and 0 for the small one.
        patrolActivity.changeCameraPreset(size);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        if (id == ViewIds3.bt_camera_up) {
            LogUtils.d("--------------" + event.toString());
            controlCamera(21, event);
        } else if (id == ViewIds3.bt_camera_down) {
            controlCamera(22, event);
        } else if (id == ViewIds3.bt_camera_left) {
            controlCamera(23, event);
        } else if (id == ViewIds3.bt_camera_right) {
            controlCamera(24, event);
        } else if (id == ViewIds3.bt_camera_set_big) {
            controlCamera(11, event);
        } else if (id == ViewIds3.bt_camera_set_small) {
            controlCamera(12, event);
        }
        // Returning false leaves the event unconsumed, so the button's own touch handling, such as
        // pressed state and clicks, still runs.
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds3.tv_set_preset_to) {
            // Returns early and sends nothing when isAllowed answers true for this key. Only
            // otherwise does action 2 go out.
            if (ApiEndpoints.getInstance().isAllowed("my-app-iot-gdxj-wrzs:skipCameraPreset")) {
                return;
            }
            sendPresetCommand(2);
        } else if (id == ViewIds3.bt_set_preset) {
            // Same early return for this key. Only otherwise does action 1 go out.
            if (ApiEndpoints.getInstance().isAllowed("my-app-iot-gdxj-wrzs:setCurrentAngleCameraPreset")) {
                return;
            }
            sendPresetCommand(1);
        } else if (id == ViewIds3.tv_big_preset) {
            setPresetSize(1);
        } else if (id == ViewIds3.tv_small_preset) {
            setPresetSize(0);
        } else if (id == ViewIds3.bt_car_left) {
            // The left button sends "后退" and the right one "前进". The labels are handed to
            // controlCar unchanged.
            moveCar("后退");
        } else if (id == ViewIds3.bt_car_stop) {
            moveCar("停止");
        } else if (id == ViewIds3.bt_car_right) {
            moveCar("前进");
        } else if (id == ViewIds3.tv_waterError_sty) {
            // The sty picker needs its item count from cameraBean, so it is refused with a toast
            // until the activity has called setCameraBean.
            if (cameraBean == null) {
                showToast("未获取到栏位数据");
                return;
            }
            if (lanWeiPopup == null) {
                // The count is read only once, here. A later setCameraBean with a different count
                // does not rebuild the popup.
                lanWeiPopup = new UnitLanWeiPop(this.context, cameraBean.getSty_amount_int(), false);
                lanWeiPopup.setItemClickListener(new UnitLanWeiPop.OnLanWeiItemClickListener() {
                    @Override
                    public void onItemClick(int lanWeiTime) {
                        // The chosen number is stored only as text, and uploadAbnormal reads it
                        // back from this view.
                        waterErrorStyleView.setText(lanWeiTime + "");
                    }
                });
            }
            lanWeiPopup.showUpContainsViewNoScale(this.contentLayout);
        } else if (id == ViewIds3.tv_waterError_type) {
            // The list is built fresh on each click and captured by the listener, so a position
            // maps into the same array the dialog displays.
            List<String> typeList = Arrays.asList(StringUtils.getStringArray(ArrayIds.track_water_erro_type));
            new SelectDialog(getActivity(), StyleRes2.TrackPhotoChooseWindowStyle, new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String type = typeList.get(position);
                    waterErrorTypeView.setText(type);
                }
            }, typeList).show();
        } else if (id == ViewIds3.tv_send_Water_erro) {
            uploadAbnormal();
        } else if (id == ViewIds3.iv_lelp) {
            // Shows help text in a confirm dialog that uses the custom tips layout, hides its
            // cancel button and has no listeners, so closing it has no effect.
            new XPopup.Builder(getActivity()).asConfirm("智能饲喂远程控制功能说明", getResources().getString(StringIds.track_inspection_feed_information_tips), null, "知道了", null, null, true).bindLayout(LayoutIds.track_tips_confirm_layout).show();
        }
    }

    public final void uploadAbnormal() {
        // Both checks test the displayed text, where empty means nothing was picked. Sty is
        // checked first, so when both are empty only the sty toast appears.
        String sty = waterErrorStyleView.getText().toString();
        if (TextUtils.isEmpty(sty)) {
            showToast("请选择栏位");
            return;
        }
        String type = waterErrorTypeView.getText().toString();
        if (TextUtils.isEmpty(type)) {
            showToast("请选择异常类型");
            return;
        }
        String remake = "确定要上传异常吗?\n\n该栏位上传成功，10秒后才可再次操作该栏位";
        // Only the right button acts; leftClick is empty.
        SwitchDialogFragment fragment = new SwitchDialogFragment(remake, "取消", "确定", new SwitchDialogFragment.OnBtClickListener() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                // Sty is reread from the view at confirm time, while type is the value captured
                // when the dialog opened.
                getPatrolActivity(UnitOperaFragment.this).sendWarnRecord(waterErrorStyleView.getText().toString(), type);
            }
        });
        fragment.show(getChildFragmentManager(), "");
    }

    public static UnitPatrolActivity getPatrolActivity(UnitOperaFragment f) {
        return f.patrolActivity;
    }

    public final void sendPresetCommand(int action) {
        // Without a tapped preset, neither action sends anything.
        if (selectedPresetIndex == -1) {
            showToast("请选择预置点");
            return;
        }
        // Action 1 asks for confirmation and then calls sendCameraPreset. Action 2 calls
        // moveCameraPreset at once. Any other value does nothing.
        if (action == 1) {
            SwitchDialogFragment dialogFragment = new SwitchDialogFragment("确认设置预置点?", "取消", "确定");
            dialogFragment.show(getChildFragmentManager(), "");
            dialogFragment.setOnBtClickListener(new SwitchDialogFragment.OnBtClickListener() {
                @Override
                public void leftClick() {

                }

                @Override
                public void rightClick() {
                    HashMap params = new HashMap<>();
                    params.put("cmd", selectedPresetIndex + "");
                    params.put("unitType", "1");
                    // Indices 0 to 2 give type 0 and higher indices give type 1. For example, the
                    // fifth cell, index 4, sends cmd "4" with type "1".
                    int presetType = getSelectedPresetIndex(UnitOperaFragment.this) <= 2 ? 0 : 1;
                    params.put("type", presetType + "");
                    UnitOperaFragment.getPatrolActivity(UnitOperaFragment.this).sendCameraPreset(params);
                }
            });
        } else if (action == 2) {
            // Only cmd is sent here; unitType and type are left out.
            HashMap params = new HashMap<>();
            params.put("cmd", selectedPresetIndex + "");
            patrolActivity.moveCameraPreset(params);
        }
    }

    /**
     * The two groups are mutually exclusive: either the preset grid with its two action views, or
     * the big and small size labels.
     */
    public void showPresetViews(boolean visible) {
        if (visible) {
            bigPresetView.setVisibility(View.GONE);
            smallPresetView.setVisibility(View.GONE);
            setPresetToView.setVisibility(View.VISIBLE);
            setPresetView.setVisibility(View.VISIBLE);
            presetRecycler.setVisibility(View.VISIBLE);
        } else {
            bigPresetView.setVisibility(View.VISIBLE);
            smallPresetView.setVisibility(View.VISIBLE);
            setPresetToView.setVisibility(View.GONE);
            setPresetView.setVisibility(View.GONE);
            presetRecycler.setVisibility(View.GONE);
        }
    }

    public void setSetPresetButtonsVisible(boolean visible) {
        if (visible) {
            cameraSetSmallButton.setVisibility(View.VISIBLE);
            cameraSetBigButton.setVisibility(View.VISIBLE);
        } else {
            cameraSetSmallButton.setVisibility(View.GONE);
            cameraSetBigButton.setVisibility(View.GONE);
        }
    }

    /**
     * Any other toggle id is ignored, so the activity can pass ids meant for other panels.
     */
    public void setLightChecked(int toggleId, boolean isChecked) {
        if (toggleId == ViewIds3.cb_unit_light) {
            lightCheckBox.setChecked(isChecked);
        }
    }

    public void setCameraBean(CarCameraEntity.DataBean.NormalBean cameraBean) {
        this.cameraBean = cameraBean;
    }

    public void updateLightStatus(DeviceListResp.DataBean.RowsBean device) {
        // The listener is detached around the update so that showing the device's reported state
        // sends no toggle back. Only "1" counts as on, and any other value, including null,
        // unchecks the box.
        lightCheckBox.setOnCheckedChangeListener(null);
        lightCheckBox.setChecked("1".equals(device.getUnitLightStatus()));
        lightCheckBox.setOnCheckedChangeListener(this::onLightToggled);
    }
}
