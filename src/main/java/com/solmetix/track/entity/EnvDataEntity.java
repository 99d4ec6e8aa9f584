/*
 * Wraps environment data in a response holding an int status, a message typed as Object, a boolean
 * rel flag and one DataBean of readings. DataBean stores the h2s, co2, nh3 and o2 values and the
 * status codes as ints. It stores temperature, humidity, electric quantity, speeds and the update
 * time as strings, so numeric use needs parsing by the caller. Everything is set and read through
 * plain accessors, and only three DataBean getters replace null with an empty string.
 */
package com.solmetix.track.entity;

public class EnvDataEntity {

    /**
     * May be null. getData does not substitute an empty DataBean, so callers must check before
     * reading any value.
     */
    private DataBean data;
    private int status;
    /**
     * Typed as Object, so a caller must check its runtime type before casting. getMessage returns
     * it unchanged, possibly null.
     */
    private Object message;
    /**
     * A primitive boolean, so it reads false when it was never set.
     */
    private boolean rel;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public boolean isRel() {
        return rel;
    }

    public void setRel(boolean rel) {
        this.rel = rel;
    }

    /**
     * Flat set of readings. Int fields read 0 when never set, which cannot be told apart from a
     * reported 0. String fields read null, except where the getter substitutes "".
     */
    public static class DataBean {

        private String car_number;
        private String sty;
        private int charge_status;
        /**
         * Kept as a string, unlike the int readings below, so callers convert it themselves and
         * must handle null.
         */
        private String electric_quantity;
        private String temperature_inner_1;
        private String humiditie_inner_1;
        private String temperature_inner_2;
        private String humiditie_inner_2;
        /**
         * h2s, co2, nh3 and o2 are ints, so they cannot hold fractional values.
         */
        private int h2s;
        private int co2;
        private int nh3;
        private int o2;
        private int status_online;
        private String upd_time;
        private String car_speed;
        private int eto;
        private String ir_camera_status;
        private String normal_camera_status;
        private String cameral_PTZ_speed;
        private int showerStatus1;
        private int showerStatus2;

        // 燃气报警器的状态
        private int gasStatus;
        /**
         * Its getter turns null into "", while the setter stores null as given.
         */
        private String electricWarning;

        public String getElectric_quantity() {
            return electric_quantity;
        }

        public void setElectric_quantity(String electric_quantity) {
            this.electric_quantity = electric_quantity;
        }

        public String getCar_number() {
            return car_number;
        }

        public void setCar_number(String car_number) {
            this.car_number = car_number;
        }

        public String getSty() {
            return sty;
        }

        public void setSty(String sty) {
            this.sty = sty;
        }

        public String getHumiditie_inner_1() {
            return humiditie_inner_1;
        }

        public void setHumiditie_inner_1(String humiditie_inner_1) {
            this.humiditie_inner_1 = humiditie_inner_1;
        }

        public String getTemperature_inner_1() {
            return temperature_inner_1;
        }

        public void setTemperature_inner_1(String temperature_inner_1) {
            this.temperature_inner_1 = temperature_inner_1;
        }

        public String getHumiditie_inner_2() {
            return humiditie_inner_2;
        }

        public void setHumiditie_inner_2(String humiditie_inner_2) {
            this.humiditie_inner_2 = humiditie_inner_2;
        }

        public String getTemperature_inner_2() {
            return temperature_inner_2;
        }

        public void setTemperature_inner_2(String temperature_inner_2) {
            this.temperature_inner_2 = temperature_inner_2;
        }

        public int getH2s() {
            return h2s;
        }

        public void setH2s(int h2s) {
            this.h2s = h2s;
        }

        public int getCo2() {
            return co2;
        }

        public void setCo2(int co2) {
            this.co2 = co2;
        }

        public int getNh3() {
            return nh3;
        }

        public void setNh3(int nh3) {
            this.nh3 = nh3;
        }

        public int getO2() {
            return o2;
        }

        public void setO2(int o2) {
            this.o2 = o2;
        }

        public int getStatus_online() {
            return status_online;
        }

        public void setStatus_online(int status_online) {
            this.status_online = status_online;
        }

        /**
         * Returned as the raw string; no parsing or time handling happens here.
         */
        public String getUpd_time() {
            return upd_time;
        }

        public void setUpd_time(String upd_time) {
            this.upd_time = upd_time;
        }

        public int getEto() {
            return eto;
        }

        public void setEto(int eto) {
            this.eto = eto;
        }

        public int getShowerStatus1() {
            return showerStatus1;
        }

        public void setShowerStatus1(int showerStatus1) {
            this.showerStatus1 = showerStatus1;
        }

        public int getShowerStatus2() {
            return showerStatus2;
        }

        public void setShowerStatus2(int showerStatus2) {
            this.showerStatus2 = showerStatus2;
        }

        public int getGasStatus() {
            return gasStatus;
        }

        public void setGasStatus(int gasStatus) {
            this.gasStatus = gasStatus;
        }

        public String getElectricWarning() {
            return electricWarning == null ? "" : electricWarning;
        }

        public void setElectricWarning(String electricWarning) {
            this.electricWarning = electricWarning;
        }

        public String getCar_speed() {
            return car_speed;
        }

        public void setCar_speed(String car_speed) {
            this.car_speed = car_speed;
        }

        public String getCameral_PTZ_speed() {
            return cameral_PTZ_speed;
        }

        public void setCameral_PTZ_speed(String cameral_PTZ_speed) {
            this.cameral_PTZ_speed = cameral_PTZ_speed;
        }

        public int getCharge_status() {
            return charge_status;
        }

        public void setCharge_status(int charge_status) {
            this.charge_status = charge_status;
        }

        /**
         * ir_camera_status and normal_camera_status follow the same null-to-"" rule as
         * electricWarning. The remaining string getters, such as getUpd_time or getCar_speed, may
         * return null.
         */
        public String getIr_camera_status() {
            return ir_camera_status != null ? ir_camera_status : "";
        }

        public void setIr_camera_status(String ir_camera_status) {
            this.ir_camera_status = ir_camera_status;
        }

        public String getNormal_camera_status() {
            return normal_camera_status != null ? normal_camera_status : "";
        }

        public void setNormal_camera_status(String normal_camera_status) {
            this.normal_camera_status = normal_camera_status;
        }
    }

}
