package com.solmetix.watermark.entity;

/**
 * The query of one level of the area tree: the parent's id and the level asked for.
 */
public class ReqAreaLevel {

    private String parentId;
    private String level;

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
