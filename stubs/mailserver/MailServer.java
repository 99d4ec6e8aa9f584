/*
 * Stand-in for the host's mail server (not rebuilt), in memory: the accounts signed in on this
 * device and each one's recent contacts, handed out in pages after a sync key (the number of
 * contacts already handed out); a signed-in account's access token is refreshed here, a refresh
 * for an account not signed in is refused (1006, no refresh token).
 */
package mailserver;

import com.alibaba.alimei.framework.model.UserAccountModel;
import com.alibaba.alimei.restfulapi.exception.ServiceException;
import com.alibaba.alimei.restfulapi.response.data.itemssync.SyncRecentedContactResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class MailServer {
    private static final Map<String, UserAccountModel> ACCOUNTS = new LinkedHashMap<>();
    private static final Map<String, List<String>> RECENT = new LinkedHashMap<>();

    private MailServer() {
    }

    /** Signs the account in (the start or a test does it), with its recent contacts. */
    public static synchronized UserAccountModel signIn(String accountName, List<String> recentContacts) {
        UserAccountModel account = new UserAccountModel(ACCOUNTS.size() + 1, accountName);
        ACCOUNTS.put(accountName, account);
        RECENT.put(accountName, new ArrayList<>(recentContacts));
        return account;
    }

    public static synchronized UserAccountModel account(String accountName) {
        return ACCOUNTS.get(accountName);
    }

    public static synchronized SyncRecentedContactResult syncRecentContacts(String accountName, String syncKey, int limit) {
        List<String> contacts = RECENT.get(accountName);
        if (contacts == null) {
            throw new IllegalArgumentException("no account " + accountName);
        }
        int from;
        try {
            from = Math.min(contacts.size(), Integer.parseInt(syncKey));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("bad sync key " + syncKey);
        }
        int to = Math.min(contacts.size(), from + limit);
        return new SyncRecentedContactResult(new ArrayList<>(contacts.subList(from, to)), String.valueOf(to));
    }

    public static synchronized String refreshToken(String accountName) throws ServiceException {
        if (!ACCOUNTS.containsKey(accountName)) {
            throw new ServiceException(1006, "no refresh token for " + accountName);
        }
        return UUID.randomUUID().toString();
    }
}
