/*
 * Converts a contact search list model into a plain result holding contacts, a paging cursor, a
 * more-results flag, log data, the queries actually run and search tips.
 */
package unnamed;

import com.alibaba.android.dingtalk.search.base.idl.object.SearchTipsObject;
import com.alibaba.android.search.model.idl.models.ContactNormalizedListModel;
import com.alibaba.android.search.model.idl.models.ContactNormalizedModel;
import com.alibaba.android.search.model.idl.objects.ContactNormalizedObject;

import java.util.ArrayList;
import java.util.List;

public class ContactSearchResult {
    public List<ContactNormalizedObject> contacts;
    public String nextCursor;
    public boolean hasMore;
    public String logMap;
    public List<String> realQuerys;
    public SearchTipsObject searchTips;

    /**
     * Returns null for a null model; otherwise it builds a new result whose lists are fresh
     * copies, so later changes to the model's lists do not reach it.
     */
    public static ContactSearchResult fromListModel(ContactNormalizedListModel model) {
        if (model == null) {
            return null;
        }
        ContactSearchResult result = new ContactSearchResult();
        // contacts and realQuerys stay null, not empty, when the model's list is null or empty.
        // Null entries are dropped, so a model list of 5 with one null yields 4 items.
        if (!CollectionUtils.isEmpty(model.contacts)) {
            result.contacts = new ArrayList<>(model.contacts.size());
            for (ContactNormalizedModel contactNormalizedModel : model.contacts) {
                if (contactNormalizedModel != null) {
                    result.contacts.add(ContactNormalizedObject.fromIdl(contactNormalizedModel));
                }
            }
        }
        result.nextCursor = model.nextCursor;
        result.hasMore = ConfigUtils.toBoolean(model.hasMore);
        result.logMap = model.logMap;
        if (!CollectionUtils.isEmpty(model.realQuerys)) {
            result.realQuerys = new ArrayList<>(model.realQuerys.size());
            for (String query : model.realQuerys) {
                if (query != null) {
                    result.realQuerys.add(query);
                }
            }
        }
        result.searchTips = SearchTipsObject.fromIdl(model.searchTipsModel);
        return result;
    }
}
