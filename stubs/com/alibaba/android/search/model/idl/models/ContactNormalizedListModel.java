/*
 * Stand-in for the host app's search module wire models (search.model.idl.models), which no
 * registry serves: one page of contact search results.
 */
package com.alibaba.android.search.model.idl.models;

import java.util.List;

public class ContactNormalizedListModel {
    public List<ContactNormalizedModel> contacts;
    public String nextCursor;
    public Boolean hasMore;
    public String logMap;
    public List<String> realQuerys;
    public SearchTipsModel searchTipsModel;
}
