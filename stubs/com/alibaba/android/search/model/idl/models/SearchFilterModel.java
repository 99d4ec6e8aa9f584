/*
 * Stand-in for the host app's search module wire models (search.model.idl.models), which no
 * registry serves: a search filter as the server describes it, with its names by locale.
 */
package com.alibaba.android.search.model.idl.models;

import java.util.Map;

public class SearchFilterModel {
    public Integer type;
    public Boolean searchWithNoQuery;
    public Boolean dontSearch;
    public Boolean permanent;
    public String filterCode;
    public Map<String, String> name;
}
