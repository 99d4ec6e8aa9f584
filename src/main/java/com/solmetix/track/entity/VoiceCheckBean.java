package com.solmetix.track.entity;

import java.util.List;

/**
 * Answer of myBpSoundDevice/list: the registered sound devices with a given device id. A device may
 * be bound only when its status is "AUDITED"; a bound one carries its pen and location.
 */
public class VoiceCheckBean {
    public List<Rows> rows;

    public List<Rows> getRows() {
        return rows;
    }

    public static class Rows {
        public String id;
        public String deviceId;
        public String status;
        public String statusOnline;
        public String roomTypeName;
        public String unitName;
        public String unitId;
        /** "1"/"2" front or back, or two digits when the pen has four places. */
        public String deviceLocation;

        public String getId() {
            return id;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusOnline() {
            return statusOnline;
        }

        public String getRoomTypeName() {
            return roomTypeName;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getUnitId() {
            return unitId;
        }

        public String getDeviceLocation() {
            return deviceLocation;
        }
    }
}
