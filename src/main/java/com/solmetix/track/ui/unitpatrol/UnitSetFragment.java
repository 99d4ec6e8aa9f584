/*
 * Runs the settings panel of the unit patrol screen. initData binds the views, restores a
 * ten-minute lens-wiping lock from preferences and wires the three switches to calls on the host
 * UnitPatrolActivity. Four buttons step the car and PTZ speeds between 1 and 5, reading the
 * current value from the text view. A car speed is forwarded only when the activity reports the
 * car online with battery OK, and a PTZ speed only when camera info is present. The activity
 * pushes state in through updateEnvData and setSwitchChecked.
 */
package com.solmetix.track.ui.unitpatrol;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.basefragment.BaseFragment;
import com.solmetix.track.entity.EnvDataEntity;
import com.solmetix.track.widget.ItemControlSwitchView;

import unnamed.LayoutIds;
import unnamed.UserSession;
import unnamed.ViewIds3;

public class UnitSetFragment extends BaseFragment {

    public TextView carSpeedView;
    public TextView ptzSpeedView;
    public TextView powerPercentageView;
    public UnitPatrolActivity patrolActivity;
    public ItemControlSwitchView lensWipingSwitch;
    public ItemControlSwitchView normalCameraSwitch;
    public ItemControlSwitchView redCameraSwitch;
    public Button carSpeedLessButton;
    public Button ptzSpeedLessButton;
    public Button ptzSpeedMoreButton;
    public Button carSpeedMoreButton;
    /**
     * Read once from the user session when the fragment is created. A value of 1 hides the red
     * camera switch in initData.
     */
    public int deviceType =
            UserSession.getInstance().getUserType();

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return LayoutIds.track_fragment_unit_set;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * Runs first in initData, and the later code that touches these views relies on the fields it
     * fills.
     */
    public final void initView() {
        carSpeedLessButton = findViewById(ViewIds3.bt_car_speed_less);
        carSpeedView = findViewById(ViewIds3.tv_car_speed);
        carSpeedMoreButton = findViewById(ViewIds3.bt_car_speed_more);
        ptzSpeedLessButton = findViewById(ViewIds3.bt_yuntai_less);
        ptzSpeedView = findViewById(ViewIds3.tv_yuntai_speed);
        ptzSpeedMoreButton = findViewById(ViewIds3.bt_yuntai_more);
        powerPercentageView = findViewById(ViewIds3.tv_power_percentage);
        lensWipingSwitch = findViewById(ViewIds3.sw_camera_lens_wiping);
        normalCameraSwitch = findViewById(ViewIds3.sw_normal_camera);
        redCameraSwitch = findViewById(ViewIds3.sw_red_camera);
        // All four speed buttons share one handler, which branches on the view id.
        findViewById(ViewIds3.bt_car_speed_less).setOnClickListener(this::onSpeedButtonClick);
        findViewById(ViewIds3.bt_car_speed_more).setOnClickListener(this::onSpeedButtonClick);
        findViewById(ViewIds3.bt_yuntai_less).setOnClickListener(this::onSpeedButtonClick);
        findViewById(ViewIds3.bt_yuntai_more).setOnClickListener(this::onSpeedButtonClick);
    }

    /**
     * Both default to 3. Each click overwrites them from the displayed text, so the text views
     * hold the value that counts.
     */
    public int carSpeed = 3;
    public int ptzSpeed = 3;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initView();
        if (deviceType == 1) {
            redCameraSwitch.setVisibility(View.GONE);
        }
        // The lens-wiping lookup below calls patrolActivity without a null check, so the host must
        // be a UnitPatrolActivity.
        if (getActivity() instanceof UnitPatrolActivity) {
            patrolActivity = (UnitPatrolActivity) getActivity();
        }
        lensWipingSwitch.setLineVisible(false);
        normalCameraSwitch.setLineVisible(false);
        redCameraSwitch.setLineVisible(false);
        // lens wiping stays locked for 10 minutes after it was started
        long beginTime = UserSession.getPrefs().getLong("KEY_LENS_WIPING_TIME" + patrolActivity.getPreferredUnitId());
        long currentTime = System.currentTimeMillis();
        long timeDiff = currentTime - beginTime;
        // 10 * 60 * 1000 is 600000 ms. For example, if wiping began 4 minutes ago, timeDiff is
        // 240000, so the switch shows on and disabled and is released after 360000 ms.
        if (timeDiff > 10 * 60 * 1000L) {
            lensWipingSwitch.setCheck(false);
        } else {
            lensWipingSwitch.setCheck(true);
            lensWipingSwitch.setSwitchEnabled(false);
            lensWipingSwitch.postDelayed(new Runnable() {
                @Override
                public void run() {
                    lensWipingSwitch.setCheck(false);
                    lensWipingSwitch.setSwitchEnabled(true);
                }
            }, 10 * 60 * 1000L - timeDiff);
        }
        lensWipingSwitch.setSwitchCallback(new ItemControlSwitchView.SwitchCallback() {
            @Override
            public void onSwitchChange(boolean isCheck) {
                // Only turning the switch on acts. It calls moveCarToPosition with 2000, then
                // disables the switch so it cannot be turned off by hand, and releases it after
                // the full ten minutes.
                if (isCheck) {
                    getPatrolActivity(UnitSetFragment.this).moveCarToPosition(2000);
                    lensWipingSwitch.setSwitchEnabled(false);
                    lensWipingSwitch.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lensWipingSwitch.setCheck(false);
                            lensWipingSwitch.setSwitchEnabled(true);
                        }
                    }, 10 * 60 * 1000L);
                    // Saving the start time lets a panel reopened within ten minutes restore the
                    // lock above.
                    UserSession.getPrefs().putLong("KEY_LENS_WIPING_TIME" + getPatrolActivity(UnitSetFragment.this).getPreferredUnitId(),  System.currentTimeMillis());
                }
            }
        });
        normalCameraSwitch.setSwitchCallback(new ItemControlSwitchView.SwitchCallback() {
            @Override
            public void onSwitchChange(boolean isCheck) {
                // The command label follows the new state, and the switch's own view id is passed
                // along, the kind of id setSwitchChecked compares against.
                getPatrolActivity(UnitSetFragment.this).controlCar(normalCameraSwitch.getId(), isCheck ? "打开摄像机" : "关闭摄像机");
            }
        });
        redCameraSwitch.setSwitchCallback(new ItemControlSwitchView.SwitchCallback() {
            @Override
            public void onSwitchChange(boolean isCheck) {
                getPatrolActivity(UnitSetFragment.this).toggleRedCamera(redCameraSwitch.getId(), isCheck);
            }
        });
    }

    public void onSpeedButtonClick(View view) {
        int id = view.getId();
        if (id == ViewIds3.bt_car_speed_less) {
            // Car speed changes are refused with a toast when the car is offline or its battery
            // check fails, tested in that order.
            if (!patrolActivity.isCarOnline()) {
                showToast("当前小车不在线,操作无效");
                return;
            }
            if (!patrolActivity.isCarBatteryOk()) {
                showToast("小车电量低,暂时无法操作");
                return;
            }
            // The current speed is parsed from the text, so that text must hold an integer.
            // updateEnvData shows 3 when the server gives no speed.
            carSpeed = Integer.parseInt(carSpeedView.getText().toString());
            // Steps down only from 2 or more, so the floor is 1: 3 becomes 2, and 1 stays 1.
            carSpeed = carSpeed >= 2 ? --carSpeed : carSpeed;
            carSpeedView.setText(carSpeed + "");
            patrolActivity.setCarSpeed(carSpeed);
        } else if (id == ViewIds3.bt_car_speed_more) {
            if (!patrolActivity.isCarOnline()) {
                showToast("当前小车不在线,操作无效");
                return;
            }
            if (!patrolActivity.isCarBatteryOk()) {
                showToast("小车电量低,暂时无法操作");
                return;
            }
            carSpeed = Integer.parseInt(carSpeedView.getText().toString());
            // Steps up only from 4 or less, so the ceiling is 5: 4 becomes 5, and 5 stays 5. Text
            // already above 5, such as 7, is kept and sent unchanged.
            carSpeed = carSpeed <= 4 ? ++carSpeed : carSpeed;
            carSpeedView.setText(carSpeed + "");
            patrolActivity.setCarSpeed(carSpeed);
        } else if (id == ViewIds3.bt_yuntai_less) {
            // PTZ speed needs only camera info, not the car online and battery checks.
            if (!patrolActivity.hasCameraInfo()) {
                showToast("当前摄像头离线,操作无效");
                return;
            }
            ptzSpeed = Integer.parseInt(ptzSpeedView.getText().toString());
            // Uses the same 1 to 5 stepping as car speed.
            ptzSpeed = ptzSpeed >= 2 ? --ptzSpeed : ptzSpeed;
            ptzSpeedView.setText(ptzSpeed + "");
            patrolActivity.setPtzSpeed(ptzSpeed);
        } else if (id == ViewIds3.bt_yuntai_more) {
            if (!patrolActivity.hasCameraInfo()) {
                showToast("当前摄像头离线,操作无效");
                return;
            }
            ptzSpeed = Integer.parseInt(ptzSpeedView.getText().toString());
            ptzSpeed = ptzSpeed <= 4 ? ++ptzSpeed : ptzSpeed;
            ptzSpeedView.setText(ptzSpeed + "");
            patrolActivity.setPtzSpeed(ptzSpeed);
        }
    }

    public void updateEnvData(EnvDataEntity.DataBean data) {
        // A null data leaves every view unchanged. Empty speeds show 3 and empty power shows --;
        // any other power value gets a % suffix, so 80 becomes 80%.
        if (data != null) {
            carSpeedView.setText(TextUtils.isEmpty(data.getCar_speed()) ? "3" : data.getCar_speed());
            ptzSpeedView.setText(TextUtils.isEmpty(data.getCameral_PTZ_speed()) ? "3" : data.getCameral_PTZ_speed());
            String normalCameraStatus = data.getNormal_camera_status();
            String infraredCameraStatus = data.getIr_camera_status();
            // For each camera switch, only the status "1" counts as on.
            normalCameraSwitch.setCheck("1".equals(normalCameraStatus));
            redCameraSwitch.setCheck("1".equals(infraredCameraStatus));
            powerPercentageView.setText(TextUtils.isEmpty(data.getElectric_quantity()) ? "--" : data.getElectric_quantity() + "%");
        }
    }

    public static UnitPatrolActivity getPatrolActivity(UnitSetFragment f) {
        return f.patrolActivity;
    }

    public void setSwitchChecked(int viewId, boolean isCheck) {
        // Only the two camera switch ids are handled, and any other id is ignored.
        if (viewId == ViewIds3.sw_normal_camera) {
            normalCameraSwitch.setCheck(isCheck);
        } else if (viewId == ViewIds3.sw_red_camera) {
            redCameraSwitch.setCheck(isCheck);
        }
    }

}
