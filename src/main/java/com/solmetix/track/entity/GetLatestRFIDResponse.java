package com.solmetix.track.entity;

/**
 * Answer of getLatestRFID: the stall (sty) that the patrol car last read an RFID tag at.
 */
public class GetLatestRFIDResponse {

    public static class DataBean {
        public String sty;

        public String getSty() {
            return sty;
        }
    }
}
