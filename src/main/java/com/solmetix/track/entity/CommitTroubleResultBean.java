package com.solmetix.track.entity;

/**
 * Answer of getOperationDevice/addVo: the id of the reported device problem.
 */
public class CommitTroubleResultBean {
    public String id;

    public String getId() {
        return id;
    }
}
