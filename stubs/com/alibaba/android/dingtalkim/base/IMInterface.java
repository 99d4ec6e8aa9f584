/*
 * Stand-in for the host app's IM module interface (dingtalkim.base.IMInterface), which no registry
 * serves: fetches group members from the IM server and opens the IM module's pages (the host's
 * pages are not rebuilt: each is an intent with its action and extras).
 */
package com.alibaba.android.dingtalkim.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.dingtalk.userbase.model.GroupMembersViewObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.doraemon.navigator.IntentRewriter;

import java.util.List;

import imserver.GroupServer;

public class IMInterface {
    public static final String ACTION_ADD_MEMBER = "com.alibaba.android.dingtalkim.ADD_GROUP_MEMBER";
    public static final String ACTION_CHAT = "com.alibaba.android.dingtalkim.CHAT";

    private static final IMInterface INSTANCE = new IMInterface();

    /** A message to send: its type (104 a place) and its content. */
    public static class SendMessageObject {
        public int messageType;
        public Object messageData;
    }

    /** A place's message content. */
    public static class GeoMessageObject {
        public double latitude;
        public double longitude;
        public String locationName;
        public String thumbUrl;
    }

    public static IMInterface getInstance() {
        return INSTANCE;
    }

    /** The same instance under the host's shrunk name. */
    public static IMInterface N1() {
        return INSTANCE;
    }

    public void fetchGroupMembers(long groupId, List<Long> uids, Long includeStatus,
                                  ApiEventListener<List<GroupMembersViewObject>> listener) {
        List<GroupMembersViewObject> members;
        try {
            members = GroupServer.members(groupId, uids);
        } catch (RuntimeException e) {
            listener.onException("404", e.getMessage());
            return;
        }
        listener.onDataReceived(members);
    }

    /** Opens the "add members" page that creates a group from a single chat. */
    public void addGroupMember(Activity activity, String conversationId, Uri uri) {
        activity.startActivity(new Intent(ACTION_ADD_MEMBER).setData(uri).putExtra("conversation_id", conversationId)
                .putExtra("create_group", true));
    }

    /** Opens a conversation's chat page (the host's shrunk name). */
    public void F5(Context context, String conversationId, IntentRewriter rewriter) {
        Intent intent = new Intent(ACTION_CHAT).putExtra("conversation_id", conversationId);
        if (rewriter != null) {
            intent = rewriter.onIntentRewrite(intent);
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
