/*
 * Holds camera records in three nested levels. The outer object carries a status code, a message,
 * a rel flag and a DataBean. The DataBean carries a barpWeight string and two NormalBean records,
 * stored as infrared and normal. Each NormalBean holds camera, connection and location strings and
 * may list FieldCameraIpVosBean entries. All of these are plain mutable holders with no shared
 * state and no required call order. Many getters replace null or empty values with display
 * defaults such as "--", "" or "0", while every setter stores its value unchanged, so defaults
 * appear only on read.
 */
package com.solmetix.track.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Outermost holder. status and rel are primitives, so values never set read as 0 and false, while
 * data and message stay null until set; getData returns null in that case and callers must check
 * before going deeper.
 */
public class CarCameraEntity {

    private DataBean data;
    private String message;
    private boolean rel;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public boolean isRel() {
        return rel;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRel(boolean rel) {
        this.rel = rel;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Both camera records share the NormalBean type, so the same getters and defaults apply to
     * infrared and normal. Either record may be null, and no getter at this level substitutes a
     * default, so barpWeight also comes back as null when unset.
     */
    public static class DataBean {

        private String barpWeight;
        private NormalBean infrared;
        private NormalBean normal;

        public String getBarpWeight() {
            return barpWeight;
        }

        public NormalBean getInfrared() {
            return infrared;
        }

        public NormalBean getNormal() {
            return normal;
        }

        public void setBarpWeight(String barpWeight) {
            this.barpWeight = barpWeight;
        }

        public void setInfrared(NormalBean infrared) {
            this.infrared = infrared;
        }

        public void setNormal(NormalBean normal) {
            this.normal = normal;
        }

        /**
         * One entry of a NormalBean's list. Its fields are public, so code reading cameraIp,
         * cameraIpName or specialLineName directly gets null where the matching getters return
         * "--". The two int fields read as 0 when never set.
         */
        public static class FieldCameraIpVosBean {

            public String cameraIp;
            public String cameraIpName;
            public int isNetType;
            public int level;
            public String specialLineName;

            /**
             * Only null is replaced, so an empty cameraIp comes back as "" rather than "--"; the
             * other two string getters follow the same rule.
             */
            public String getCameraIp() {
                return cameraIp == null ? "--" : cameraIp;
            }

            public String getCameraIpName() {
                return cameraIpName == null ? "--" : cameraIpName;
            }

            public int getIsNetType() {
                return isNetType;
            }

            public int getLevel() {
                return level;
            }

            public String getSpecialLineName() {
                return specialLineName == null ? "--" : specialLineName;
            }

            public void setCameraIp(String cameraIp) {
                this.cameraIp = cameraIp;
            }

            public void setCameraIpName(String cameraIpName) {
                this.cameraIpName = cameraIpName;
            }

            public void setIsNetType(int isNetType) {
                this.isNetType = isNetType;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setSpecialLineName(String specialLineName) {
                this.specialLineName = specialLineName;
            }
        }

        /**
         * Flat record of camera, connection and location strings. Its getters fall into three
         * groups. Plain getters may return null. Getters using TextUtils.isEmpty replace both null
         * and "" with a default. Getters using an == null check replace only null, so an empty
         * string passes through them unchanged.
         */
        public static class NormalBean {

            private String access_platform;
            private String area_id;
            private String area_name;
            private String batch_day_old;
            private String breeder_name;
            private String breeder_number;
            private String c_id;
            private String cameral_category;
            private String cameral_gain;
            private String cameral_id;
            private String cameral_inch;
            private String cameral_ip;
            private String cameral_model;
            private String cameral_name;
            private String cameral_pixels;
            private String cameral_type;
            private String car_name;
            private String car_number;
            private String car_type;
            private String field_id;
            private String field_name;
            private String region_id;
            private String region_name;
            private String room_type_name;
            private String rtmp1;
            /**
             * Declared as Object, unlike its String neighbours, so callers must check its runtime
             * type before treating it as text.
             */
            private Object rtmp2;
            private String rtsp;
            private String segment_id;
            private String segment_name;
            private String sty_amount;
            private String unit;
            private String video_code;
            private String ws;
            private String cameralIntranetIp;
            private String cameralIntranetPort;
            private String cameralRtspIntranetPort;
            private String cameralRtspPort;
            private String cameralUser;
            private String cameralChannel;
            private String cameralPort;
            private String cameralPwd;
            private String rtspIn;
            private String rtspInSub;
            private String rtspSub;
            private String normalCameralStatus;
            private String infraredCameralStatus;
            private String unitLightStatus;
            private String room_type_id;
            private String withDVR;
            /**
             * Stays null until setFieldCameraIpVos is called; getFieldCameraIpVos hides that null
             * from readers.
             */
            private List<FieldCameraIpVosBean> fieldCameraIpVos;

            /**
             * Returns a fresh empty list when the field is null, and that list is not stored, so
             * adding to it leaves the record unchanged. Once a list has been set, the same list
             * object is returned, and changes made through it are visible to every later caller.
             */
            public List<FieldCameraIpVosBean> getFieldCameraIpVos() {
                if (fieldCameraIpVos == null) {
                    return new ArrayList<>();
                } else {
                    return fieldCameraIpVos;
                }
            }

            public void setFieldCameraIpVos(List<FieldCameraIpVosBean> fieldCameraIpVos) {
                this.fieldCameraIpVos = fieldCameraIpVos;
            }

            /**
             * Parses sty_amount as a decimal int and returns 0 whenever parseInt throws: on null,
             * empty, non-numeric or out-of-range text. For example, "12" gives 12, while "12.5",
             * "abc" and null each give 0. A stored "0" and a failed parse therefore produce the
             * same result; getSty_amount returns the raw text when the two must be told apart.
             */
            public int getSty_amount_int() {
                try {
                    return Integer.valueOf(Integer.parseInt(sty_amount));
                } catch (Exception e) {
                    return 0;
                }
            }

            public String getAccess_platform() {
                return access_platform;
            }

            public String getArea_id() {
                return area_id;
            }

            public String getArea_name() {
                return area_name;
            }

            /**
             * TextUtils.isEmpty is true for both null and "", so both show as "--". A string of
             * spaces is not empty and is returned as is. The two breeder getters below use the
             * same rule.
             */
            public String getBatch_day_old() {
                return TextUtils.isEmpty(batch_day_old)?"--":batch_day_old;
            }

            public String getBreeder_name() {
                return TextUtils.isEmpty(breeder_name)?"--":breeder_name;
            }

            public String getBreeder_number() {
                return TextUtils.isEmpty(breeder_number)?"--":breeder_number;
            }

            public String getC_id() {
                return c_id;
            }

            public String getCameral_category() {
                return cameral_category;
            }

            public String getCameral_gain() {
                return cameral_gain;
            }

            public String getCameral_id() {
                return cameral_id;
            }

            public String getCameral_inch() {
                return cameral_inch;
            }

            /**
             * Null and "" both become "", so callers always get a non-null string but must still
             * check its length before use. The user, port and password getters below follow the
             * same pattern.
             */
            public String getCameral_ip() {
                return TextUtils.isEmpty(cameral_ip)?"":cameral_ip;
            }

            public String getCameral_model() {
                return cameral_model;
            }

            public String getCameral_name() {
                return cameral_name;
            }

            public String getCameral_pixels() {
                return cameral_pixels;
            }

            public String getCameral_type() {
                return cameral_type;
            }

            public String getCar_name() {
                return car_name;
            }

            public String getCar_number() {
                return car_number;
            }

            public String getCar_type() {
                return car_type;
            }

            public String getField_id() {
                return field_id;
            }

            public String getField_name() {
                return field_name;
            }

            public String getRegion_id() {
                return region_id;
            }

            public String getRegion_name() {
                return region_name;
            }

            /**
             * Checks only for null, so an empty room_type_name is returned as "" rather than "--",
             * unlike getBatch_day_old, which maps both cases to "--".
             */
            public String getRoom_type_name() {
                return room_type_name == null ? "--" : room_type_name;
            }

            public String getRtmp1() {
                return rtmp1;
            }

            public Object getRtmp2() {
                return rtmp2;
            }

            public String getRtsp() {
                return rtsp;
            }

            public String getSegment_id() {
                return segment_id;
            }

            public String getSegment_name() {
                return segment_name;
            }

            public String getSty_amount() {
                return sty_amount;
            }

            public String getUnit() {
                return unit;
            }

            public String getVideo_code() {
                return video_code;
            }

            public String getWs() {
                return ws;
            }

            public String getCameralIntranetIp() {
                return cameralIntranetIp;
            }

            public String getCameralIntranetPort() {
                return cameralIntranetPort;
            }

            public String getCameralRtspIntranetPort() {
                return cameralRtspIntranetPort;
            }

            public String getCameralRtspPort() {
                return cameralRtspPort;
            }

            /**
             * The getter and setter use the name cameral_user while the backing field is
             * cameralUser, so a search for one name does not find the other. Null and "" both read
             * as "".
             */
            public String getCameral_user() {
                return TextUtils.isEmpty(cameralUser)?"":cameralUser;
            }

            /**
             * Defaults to "0" rather than "", so a missing channel reads the same as channel 0:
             * null, "" and "0" all return "0".
             */
            public String getCameral_channel() {
                return TextUtils.isEmpty(cameralChannel)?"0":cameralChannel;
            }

            public String getCameral_port() {
                return TextUtils.isEmpty(cameralPort)?"":cameralPort;
            }

            public String getCameral_pwd() {
                return TextUtils.isEmpty(cameralPwd)?"":cameralPwd;
            }

            public String getRtspIn() {
                return rtspIn;
            }

            public String getRtspInSub() {
                return rtspInSub;
            }

            public String getRtspSub() {
                return rtspSub;
            }

            /**
             * Uses isEmpty, so null and "" both become "". The next two getters check only for
             * null, but an empty string already equals the default there, so all three give the
             * same results.
             */
            public String getNormalCameralStatus() {
                return TextUtils.isEmpty(normalCameralStatus)?"":normalCameralStatus;
            }

            public String getInfraredCameralStatus() {
                return infraredCameralStatus==null?"":infraredCameralStatus;
            }

            public String getUnitLightStatus() {
                return unitLightStatus==null?"":unitLightStatus;
            }

            public String getRoom_type_id() {
                return room_type_id;
            }

            /**
             * Null reads as "", so callers can compare the result with equals without a null
             * check.
             */
            public String getWithDVR() {
                return withDVR==null?"":withDVR;
            }


            /**
             * Setters store values exactly as given, including null and "", so the defaults above
             * apply only when reading through the getters.
             */
            public void setAccess_platform(String access_platform) {
                this.access_platform = access_platform;
            }

            public void setArea_id(String area_id) {
                this.area_id = area_id;
            }

            public void setArea_name(String area_name) {
                this.area_name = area_name;
            }

            public void setBatch_day_old(String batch_day_old) {
                this.batch_day_old = batch_day_old;
            }

            public void setBreeder_name(String breeder_name) {
                this.breeder_name = breeder_name;
            }

            public void setBreeder_number(String breeder_number) {
                this.breeder_number = breeder_number;
            }

            public void setC_id(String c_id) {
                this.c_id = c_id;
            }

            public void setCameral_category(String cameral_category) {
                this.cameral_category = cameral_category;
            }

            public void setCameral_gain(String cameral_gain) {
                this.cameral_gain = cameral_gain;
            }

            public void setCameral_id(String cameral_id) {
                this.cameral_id = cameral_id;
            }

            public void setCameral_inch(String cameral_inch) {
                this.cameral_inch = cameral_inch;
            }

            public void setCameral_ip(String cameral_ip) {
                this.cameral_ip = cameral_ip;
            }

            public void setCameral_model(String cameral_model) {
                this.cameral_model = cameral_model;
            }

            public void setCameral_name(String cameral_name) {
                this.cameral_name = cameral_name;
            }

            public void setCameral_pixels(String cameral_pixels) {
                this.cameral_pixels = cameral_pixels;
            }

            public void setCameral_type(String cameral_type) {
                this.cameral_type = cameral_type;
            }

            public void setCar_name(String car_name) {
                this.car_name = car_name;
            }

            public void setCar_number(String car_number) {
                this.car_number = car_number;
            }

            public void setCar_type(String car_type) {
                this.car_type = car_type;
            }

            public void setField_id(String field_id) {
                this.field_id = field_id;
            }

            public void setField_name(String field_name) {
                this.field_name = field_name;
            }

            public void setRegion_id(String region_id) {
                this.region_id = region_id;
            }

            public void setRegion_name(String region_name) {
                this.region_name = region_name;
            }

            public void setRoom_type_name(String room_type_name) {
                this.room_type_name = room_type_name;
            }

            public void setRtmp1(String rtmp1) {
                this.rtmp1 = rtmp1;
            }

            public void setRtmp2(Object rtmp2) {
                this.rtmp2 = rtmp2;
            }

            public void setRtsp(String rtsp) {
                this.rtsp = rtsp;
            }

            public void setSegment_id(String segment_id) {
                this.segment_id = segment_id;
            }

            public void setSegment_name(String segment_name) {
                this.segment_name = segment_name;
            }

            public void setSty_amount(String sty_amount) {
                this.sty_amount = sty_amount;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setVideo_code(String video_code) {
                this.video_code = video_code;
            }

            public void setWs(String ws) {
                this.ws = ws;
            }

            public void setCameralIntranetIp(String cameralIntranetIp) {
                this.cameralIntranetIp = cameralIntranetIp;
            }

            public void setCameralIntranetPort(String cameralIntranetPort) {
                this.cameralIntranetPort = cameralIntranetPort;
            }

            public void setCameralRtspIntranetPort(String cameralRtspIntranetPort) {
                this.cameralRtspIntranetPort = cameralRtspIntranetPort;
            }

            public void setCameralRtspPort(String cameralRtspPort) {
                this.cameralRtspPort = cameralRtspPort;
            }

            public void setCameral_user(String cameralUser) {
                this.cameralUser = cameralUser;
            }

            public void setCameral_channel(String cameralChannel) {
                this.cameralChannel = cameralChannel;
            }

            public void setCameral_port(String cameralPort) {
                this.cameralPort = cameralPort;
            }

            public void setCameral_pwd(String cameralPwd) {
                this.cameralPwd = cameralPwd;
            }

            public void setRtspIn(String rtspIn) {
                this.rtspIn = rtspIn;
            }

            public void setRtspInSub(String rtspInSub) {
                this.rtspInSub = rtspInSub;
            }

            public void setRtspSub(String rtspSub) {
                this.rtspSub = rtspSub;
            }

            public void setNormalCameralStatus(String normalCameralStatus) {
                this.normalCameralStatus = normalCameralStatus;
            }

            public void setInfraredCameralStatus(String infraredCameralStatus) {
                this.infraredCameralStatus = infraredCameralStatus;
            }

            public void setUnitLightStatus(String unitLightStatus) {
                this.unitLightStatus = unitLightStatus;
            }

            public void setRoom_type_id(String room_type_id) {
                this.room_type_id = room_type_id;
            }

            public void setWithDVR(String withDVR) {
                this.withDVR = withDVR;
            }
        }

    }
}
