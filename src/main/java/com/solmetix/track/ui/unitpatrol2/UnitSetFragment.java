/*
 * Device-control screen for one patrol unit: it shows car speed and pan-tilt speed levels with
 * minus and plus buttons, the battery percentage, and switches for the lens wiper, the normal
 * camera and the infrared camera. initData binds the views through initView, keeps the host
 * UnitPatrolActivity, and restores the wiper cooldown from a timestamp stored per unit id. Button
 * clicks and switch callbacks send commands to that host activity. setEnvData and setSwitchCheck
 * let outside code push device state back into the same views. Speed levels are kept between 1 and
 * 5.
 */
package com.solmetix.track.ui.unitpatrol2;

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

/**
 * description ：设备控制
 */
public class UnitSetFragment extends BaseFragment {


    public Button carSpeedLessButton;
    public Button carSpeedMoreButton;
    public Button ptzLessButton;
    public Button ptzMoreButton;
    public TextView carSpeedText;
    public TextView ptzSpeedText;
    public TextView powerText;
    public ItemControlSwitchView lensWipeSwitch;//雨刷
    public ItemControlSwitchView normalCameraSwitch;//普通摄像机
    public ItemControlSwitchView redCameraSwitch;//红外摄像机
    /**
     * Starts at 3, but each click reloads it from the displayed text, so the text view holds the
     * current level, not this field.
     */
    public int carSpeed = 3;//小车等级
    public int ptzSpeed = 3;//转速等级
    /**
     * Read once when the fragment is built; a value of 1 hides the infrared switch in initData.
     */
    public int deviceType = UserSession.getInstance().getUserType();
    /**
     * Set only in initData, and only when the host is a UnitPatrolActivity; the click handler and
     * the wiper logic use it without a check.
     */
    public UnitPatrolActivity patrolActivity;

    /**
     * Must run before any field is used, which is why initData calls it first.
     */
    public final void initView(){
        carSpeedLessButton = findViewById(ViewIds3.bt_car_speed_less);
        carSpeedText = findViewById(ViewIds3.tv_car_speed);
        carSpeedMoreButton = findViewById(ViewIds3.bt_car_speed_more);

        ptzLessButton = findViewById(ViewIds3.bt_yuntai_less);
        ptzSpeedText = findViewById(ViewIds3.tv_yuntai_speed);
        ptzMoreButton = findViewById(ViewIds3.bt_yuntai_more);

        powerText = findViewById(ViewIds3.tv_power_percentage);

        lensWipeSwitch = findViewById(ViewIds3.sw_camera_lens_wiping);
        normalCameraSwitch = findViewById(ViewIds3.sw_normal_camera);
        redCameraSwitch = findViewById(ViewIds3.sw_red_camera);

        // All four buttons share onViewClick, which picks its action from the clicked view's id.
        this.findViewById(ViewIds3.bt_car_speed_less).setOnClickListener(this::onViewClick);//小车减速
        this.findViewById(ViewIds3.bt_car_speed_more).setOnClickListener(this::onViewClick);//小车加速
        this.findViewById(ViewIds3.bt_yuntai_less).setOnClickListener(this::onViewClick);//云台减
        this.findViewById(ViewIds3.bt_yuntai_more).setOnClickListener(this::onViewClick);//云台加


    }


    @Override
    public int getLayoutId() {
        return LayoutIds.track_fragment_unit_set;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * No presenter is used: initPresenter is empty and this returns null.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initView();

        // GONE removes the infrared switch from the layout as well as hiding it.
        if (deviceType == 1) {
            redCameraSwitch.setVisibility(View.GONE);
        }

        if (getActivity() instanceof UnitPatrolActivity) {
            patrolActivity = (UnitPatrolActivity) getActivity();
        }

        // Turns off the divider lines on all three switch rows.
        lensWipeSwitch.setLineVisible(false);
        normalCameraSwitch.setLineVisible(false);
        redCameraSwitch.setLineVisible(false);

        //判断雨刷是否在工作状态,已工作则禁用,等待10分钟后自动打开
        long lastTime = UserSession.getStorage().getLong("KEY_LENS_WIPING_TIME"+patrolActivity.getEffectiveUnitId());
        long currentTime = System.currentTimeMillis();
        long wipeIntervalTime = currentTime - lastTime;
        // The cooldown lasts 10 minutes (600000 ms). For example, a wipe 4 minutes ago gives an
        // interval of 240000, so the switch shows on, is disabled, and is re-enabled after the
        // remaining 360000 ms. Older timestamps leave it off.
        if (wipeIntervalTime > 1000 * 60 * 10) {
            lensWipeSwitch.setCheck(false);
        } else {
            lensWipeSwitch.setCheck(true);
            lensWipeSwitch.setSwitchEnabled(false);
            // Posted on the switch's own view, so the re-enable runs on the UI thread once the
            // remaining delay has passed.
            lensWipeSwitch.postDelayed(new Runnable() {
                @Override
                public void run() {
                    lensWipeSwitch.setCheck(false);
                    lensWipeSwitch.setSwitchEnabled(true);
                }
            }, 1000 * 60 * 10 - wipeIntervalTime);
        }
        //雨刷工作
        lensWipeSwitch.setSwitchCallback(new ItemControlSwitchView.SwitchCallback() {
            @Override
            public void onSwitchChange(boolean isChecked) {
                // Only switching on does anything; the switch stays disabled for the whole
                // cooldown, so it cannot be switched off by hand meanwhile.
                if (isChecked) {
                    // Moves the car to position 2000 to start the wipe.
                    getPatrolActivity(UnitSetFragment.this).moveCarToPosition(2000);
                    lensWipeSwitch.setSwitchEnabled(false);
                    lensWipeSwitch.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lensWipeSwitch.setCheck(false);
                            lensWipeSwitch.setSwitchEnabled(true);
                        }
                    }, 1000 * 60 * 10);
                    // Uses the same key as the read above, so a recreated fragment resumes the
                    // cooldown instead of allowing a second wipe.
                    UserSession.getStorage().putLong("KEY_LENS_WIPING_TIME"+getPatrolActivity(UnitSetFragment.this).getEffectiveUnitId(), System.currentTimeMillis());
                }
            }
        });


        //开关普通摄像机
        normalCameraSwitch.setSwitchCallback(new ItemControlSwitchView.SwitchCallback() {
            @Override
            public void onSwitchChange(boolean isChecked) {
                // Passes the switch's view id with the command text chosen by its checked state;
                // setSwitchCheck maps the same ids back to the switches.
                getPatrolActivity(UnitSetFragment.this).controlCar(normalCameraSwitch.getId(), isChecked ? "\u6253\u5f00\u6444\u50cf\u673a" : "\u5173\u95ed\u6444\u50cf\u673a");
            }
        });
        //红外摄像机
        redCameraSwitch.setSwitchCallback(new ItemControlSwitchView.SwitchCallback() {
            @Override
            public void onSwitchChange(boolean isChecked) {
                // The infrared switch sends its checked state as a boolean instead of a text
                // command.
                getPatrolActivity(UnitSetFragment.this).setRedCamera(redCameraSwitch.getId(), isChecked);
            }
        });

    }


    /**
     * 外部修改摄像机开关状态
     */
    public void setSwitchCheck(int switchId,boolean isChecked){
        // Any id other than the two camera switches is ignored.
        if (switchId == ViewIds3.sw_normal_camera) {
            normalCameraSwitch.setCheck(isChecked);
        }else if (switchId == ViewIds3.sw_red_camera) {
            redCameraSwitch.setCheck(isChecked);
        }
    }

    /**
     * 赋值环境数据值
     */
    public void setEnvData(EnvDataEntity.DataBean data) {
        // A null bean leaves every view unchanged. Empty speeds show "3", and only a status of "1"
        // counts as on. Power shows "--" when empty, otherwise the value with "%" added, e.g. "85"
        // becomes "85%".
        if (data != null) {
            carSpeedText.setText(TextUtils.isEmpty(data.getCar_speed()) ? "3" : data.getCar_speed());
            ptzSpeedText.setText(TextUtils.isEmpty(data.getCameral_PTZ_speed()) ?  "3" : data.getCameral_PTZ_speed());
            String nomalCameraChecked = data.getNormal_camera_status();
            String redCameraChecked = data.getIr_camera_status();
            normalCameraSwitch.setCheck("1".equals(nomalCameraChecked));
            redCameraSwitch.setCheck("1".equals(redCameraChecked));
            powerText.setText(TextUtils.isEmpty(data.getElectric_quantity()) ? "--" : data.getElectric_quantity() + "%");
        }
    }

    /**
     * Car buttons first check that the car is online and its battery is OK; pan-tilt buttons only
     * check for a camera. On failure a toast is shown and nothing changes. Otherwise the level is
     * stepped by one, shown, and sent to the host.
     */
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == ViewIds3.bt_car_speed_less) {//小车减速
            if (!patrolActivity.isCarOnline()) {
                showToast("\u5f53\u524d\u5c0f\u8f66\u4e0d\u5728\u7ebf,\u64cd\u4f5c\u65e0\u6548");
                return;
            }
            if (!patrolActivity.isCarBatteryOk()) {
                showToast("\u5c0f\u8f66\u7535\u91cf\u4f4e,\u6682\u65f6\u65e0\u6cd5\u64cd\u4f5c");
                return;
            }

            // This local shadows the field; it is the value parsed from the screen.
            int carSpeed = Integer.parseInt(carSpeedText.getText().toString());
            this.carSpeed = carSpeed;
            // Lower bound: "2" goes to 1, but "1" stays 1.
            if (this.carSpeed >= 2) {
                this.carSpeed = carSpeed - 1;
            }
            carSpeedText.setText(this.carSpeed + "");
            patrolActivity.setCarSpeed( this.carSpeed);

        } else if (id == ViewIds3.bt_car_speed_more) {//小车加速
            if (!patrolActivity.isCarOnline()) {
                showToast("\u5f53\u524d\u5c0f\u8f66\u4e0d\u5728\u7ebf,\u64cd\u4f5c\u65e0\u6548");
                return;
            }
            if (!patrolActivity.isCarBatteryOk()) {
                showToast("\u5c0f\u8f66\u7535\u91cf\u4f4e,\u6682\u65f6\u65e0\u6cd5\u64cd\u4f5c");
                return;
            }
            int carSpeed = Integer.parseInt(carSpeedText.getText().toString());
            this.carSpeed = carSpeed;
            // Upper bound: "4" goes to 5, but "5" fails the check and stays 5.
            if (this.carSpeed <= 4) {
                this.carSpeed = this.carSpeed + 1;
            }
            carSpeedText.setText(this.carSpeed + "");
            patrolActivity.setCarSpeed( this.carSpeed);


        } else if (id == ViewIds3.bt_yuntai_less) {//云台减速
            if (!patrolActivity.hasCamera()) {
                showToast("\u5f53\u524d\u6444\u50cf\u5934\u79bb\u7ebf,\u64cd\u4f5c\u65e0\u6548");
                return;
            }
            int ptzSpeed = Integer.parseInt(ptzSpeedText.getText().toString());
            this.ptzSpeed = ptzSpeed;
            // Same 1 to 5 stepping as the car speed, applied to the pan-tilt level.
            if (this.ptzSpeed >= 2) {
                this.ptzSpeed = ptzSpeed - 1;
            }
            ptzSpeedText.setText(this.ptzSpeed + "");
            patrolActivity.setPtzSpeed( this.ptzSpeed);

        } else if (id == ViewIds3.bt_yuntai_more) {//云台加速
            if (!patrolActivity.hasCamera()) {
                showToast("\u5f53\u524d\u6444\u50cf\u5934\u79bb\u7ebf,\u64cd\u4f5c\u65e0\u6548");
                return;
            }

            int ptzSpeed = Integer.parseInt(ptzSpeedText.getText().toString());
            this.ptzSpeed = ptzSpeed;
            if (this.ptzSpeed <= 4) {
                this.ptzSpeed = this.ptzSpeed + 1;
            }
            ptzSpeedText.setText(this.ptzSpeed + "");
            patrolActivity.setPtzSpeed( this.ptzSpeed);
        }
    }

    /**
     * Lets the anonymous callbacks reach the host reference cached in initData.
     */
    public static UnitPatrolActivity getPatrolActivity(UnitSetFragment fragment) {
        return fragment.patrolActivity;
    }
}
