/*
 * Stand-in for the host app's cloud-space SDK (com.alibaba.alimei.cspace), which no registry
 * serves: one file entry of a space as the server lists it.
 */
package com.alibaba.alimei.cspace.model;

public class DentryModel {
    public String spaceId;
    public String id;
    public String name;
    public String url;

    public DentryModel(String spaceId, String id, String name, String url) {
        this.spaceId = spaceId;
        this.id = id;
        this.name = name;
        this.url = url;
    }
}
