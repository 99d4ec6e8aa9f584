package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.alimei.sdk.model.MailSnippetModel;

/**
 * Opens the mail module's pages, which the host app shows.
 */
public final class MailNavigation {

    public static final String ACTION_PARTICIPANT = "com.alibaba.alimei.action.PARTICIPANT";
    public static final String ACTION_MAIL_DETAIL = "com.alibaba.alimei.action.MAIL_DETAIL";

    private MailNavigation() {
    }

    /**
     * A participant's page, seen from an account; fromChat and extras are handed on as given.
     */
    public static void openParticipant(Activity activity, String accountName, String participant, boolean fromChat, String extras) {
        if (activity == null || participant == null) {
            return;
        }
        activity.startActivity(new Intent(ACTION_PARTICIPANT)
                .putExtra("accountName", accountName)
                .putExtra("participant", participant)
                .putExtra("fromChat", fromChat)
                .putExtra("extras", extras));
    }

    public static void openMailDetail(Activity activity, String accountName, MailSnippetModel mail) {
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(ACTION_MAIL_DETAIL)
                .putExtra("accountName", accountName)
                .putExtra("mailServerId", mail.serverId));
    }
}
