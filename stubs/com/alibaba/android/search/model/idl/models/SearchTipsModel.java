/*
 * Stand-in for the host app's search module wire models (search.model.idl.models), which no
 * registry serves: the tip shown above search results.
 */
package com.alibaba.android.search.model.idl.models;

public class SearchTipsModel {
    public String tips;
    public Integer type;
}
