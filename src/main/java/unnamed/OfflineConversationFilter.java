/*
 * Search filter that copies a result's items into filteredItems, dropping each string item whose
 * in-memory conversation ConversationUtils2.isEncryptBoxConversation accepts, then logs both
 * sizes. Its tip text comes from a string resource.
 */
package unnamed;

import com.alibaba.android.dingtalk.search.base.filter.ISearchFilter;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;

public class OfflineConversationFilter implements ISearchFilter {
    private static transient IpChange $ipChange;

    @Override
    public String getFilterTips() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1427933423")) {
            return (String) change.ipc$dispatch("-1427933423", new Object[]{this});
        }
        return AppContextHolder.getString(StringRes.dt_search_filter_toast_box_offline);
    }

    @Override
    public void doFilter(SearchResult input) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1698015544")) {
            change.ipc$dispatch("-1698015544", new Object[]{this, input});
            return;
        }
        // Null input or empty items returns early, without creating filteredItems.
        if (input == null || CollectionUtils.isEmpty(input.items)) {
            return;
        }
        // An existing list is kept and appended to, so entries already in it stay ahead of the new
        // ones.
        if (input.filteredItems == null) {
            input.filteredItems = new ArrayList<>();
        }
        for (Object o : input.items) {
            // Non-string items are always kept; only strings are looked up as conversation ids.
            if (o instanceof String) {
                String cid = (String)o;
                Conversation conversation = IMEngine.getIMService(ConversationService.class).getConversationFromMemory(cid);
                if (ConversationUtils2.isEncryptBoxConversation(conversation)) {
                    continue;
                }
            }
            input.filteredItems.add(o);
        }
        // The output size also counts entries already in filteredItems. Example: 5 items, 2 of
        // them string ids the check rejects, and an empty list log input 5, output 3.
        Logger4.info("EncryptBoxSearchFilter", "doFilter input size=", input.items.size(), ", output size=", input.filteredItems.size());
    }
}
