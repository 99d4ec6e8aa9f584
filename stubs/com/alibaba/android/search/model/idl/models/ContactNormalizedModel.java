/*
 * Stand-in for the host app's search module wire models (search.model.idl.models), which no
 * registry serves: one contact found by a search.
 */
package com.alibaba.android.search.model.idl.models;

public class ContactNormalizedModel {
    public Long uid;
    public String name;
    public String highlightName;
}
