package com.solmetix.track.entity;

/**
 * Answer of myBpSymptomMarkers/addVo: the id of the saved patrol record, used to send its alert.
 */
public class TrackRecordAddBean {
    public String id;

    public String getId() {
        return id;
    }
}
