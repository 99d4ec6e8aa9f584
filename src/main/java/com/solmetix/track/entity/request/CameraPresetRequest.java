/*
 * Holds a car number and an integer command code; both fields are public, so the getters and
 * setters are optional.
 */
package com.solmetix.track.entity.request;

//摄像头指令实体类
public class CameraPresetRequest {
    public String carNumber;
    /**
     * Stays 0 until set.
     */
    public int cmd;

    public String getCarNumber() {
        return carNumber;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }
}
