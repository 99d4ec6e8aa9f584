/*
 * Stand-in for the host app's search module models (search.model.idl.objects), which no registry
 * serves: one contact found by a search, as the result list shows it.
 */
package com.alibaba.android.search.model.idl.objects;

import com.alibaba.android.search.model.idl.models.ContactNormalizedModel;

public class ContactNormalizedObject {
    public long uid;
    public String name;
    public String highlightName;

    public static ContactNormalizedObject fromIdl(ContactNormalizedModel model) {
        ContactNormalizedObject object = new ContactNormalizedObject();
        object.uid = model.uid == null ? 0 : model.uid;
        object.name = model.name;
        object.highlightName = model.highlightName;
        return object;
    }
}
