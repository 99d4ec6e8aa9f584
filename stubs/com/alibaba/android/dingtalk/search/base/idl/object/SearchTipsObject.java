/*
 * Stand-in for the host app's search base (dingtalk.search.base.idl.object), which no registry
 * serves: the tip shown above search results; none without a model.
 */
package com.alibaba.android.dingtalk.search.base.idl.object;

import com.alibaba.android.search.model.idl.models.SearchTipsModel;

public class SearchTipsObject {
    public String tips;
    public int type;

    public static SearchTipsObject fromIdl(SearchTipsModel model) {
        if (model == null) {
            return null;
        }
        SearchTipsObject object = new SearchTipsObject();
        object.tips = model.tips;
        object.type = model.type == null ? 0 : model.type;
        return object;
    }
}
