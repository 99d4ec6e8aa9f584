package com.solmetix.track.entity;

/**
 * Answer of myBpUserUsageLog/addVisitUnit: the id of the visit, sent again when the visit ends.
 */
public class TrackUnitVistLogBean {
    public String id;

    public String getId() {
        return id;
    }
}
