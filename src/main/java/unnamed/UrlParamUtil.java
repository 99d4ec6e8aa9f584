package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.dingtalkim.base.IMInterface;

/** Reads a URL's parameters and opens the group pages they name. */
public final class UrlParamUtil {
    private UrlParamUtil() {
    }

    public static String getQueryParam(Uri uri, String name) {
        return uri == null || uri.isOpaque() ? null : uri.getQueryParameter(name);
    }

    /** Opens the picker that adds members to an existing group. */
    public static void startAddMember(Activity activity, String conversationId) {
        activity.startActivity(new Intent(IMInterface.ACTION_ADD_MEMBER).putExtra("conversation_id", conversationId)
                .putExtra("create_group", false));
    }
}
