package unnamed;

import com.alibaba.alimei.framework.model.UserAccountModel;

import mailserver.MailServer;

/** The mail module's signed-in accounts, by account name. */
public final class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    private AccountManager() {
    }

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    /** The signed-in account, or null. */
    public UserAccountModel getUserAccount(String accountName) {
        return MailServer.account(accountName);
    }
}
