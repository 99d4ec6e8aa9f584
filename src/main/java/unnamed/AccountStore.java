package unnamed;

import com.alibaba.alimei.emailcommon.Account;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The mail settings of the signed-in accounts, by address. */
public final class AccountStore {
    private static final AccountStore INSTANCE = new AccountStore();
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();

    private AccountStore() {
    }

    public static AccountStore getInstance() {
        return INSTANCE;
    }

    /** The account of a signed-in address, or null. */
    public Account getAccountByMail(String mail) {
        if (mail == null || AccountManager.getInstance().getUserAccount(mail) == null) {
            return null;
        }
        return accounts.computeIfAbsent(mail, Account::new);
    }
}
