/*
 * Handles links whose URI path is exactly "/page/add_member" and opens group-member adding for the
 * conversation in the "cid" query parameter. When ConversationUtils.checkConversation accepts the
 * id, UrlParamUtil starts the add-member screen. Otherwise the activity, the id and the full URI
 * go to IMInterface.addGroupMember.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.dingtalkim.imtools.ConversationUtils;
import com.alibaba.android.dingtalkim.plugininterface.UrlSchemeHandlerPlugin;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;

@RegisterPlugin("add_group_member_uri_handler")
public class AddGroupMemberUriHandler implements UrlSchemeHandlerPlugin {

    @Override
    public boolean match(SchemeRequest holder) {
        return "/page/add_member".equals(holder.uri.getPath());
    }

    @Override
    public void handle(SchemeRequest holder) {
        // Both routes need an Activity to start from, so a page context that is not an Activity
        // makes handle do nothing.
        if (holder.pageContext.getContext() instanceof Activity) {
            String conversationId = UrlParamUtil.getQueryParam(holder.uri, "cid");
            if (ConversationUtils.checkConversation(conversationId)) {
                UrlParamUtil.startAddMember((Activity) holder.pageContext.getContext(), conversationId);
            }
            else {
                IMInterface.getInstance().addGroupMember((Activity) holder.pageContext.getContext(), conversationId, holder.uri);
            }
        }
    }
}
