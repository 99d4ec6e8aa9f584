package unnamed;

import android.content.Context;

import com.alibaba.alimei.framework.SDKInvoker;
import com.alibaba.alimei.framework.model.UserAccountModel;

import mailserver.MailServer;

/** The mail module's signed-in accounts, by account name. */
public final class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    /** The host's sign-in sides for mail and for the cloud space; the host stand-in hands in none. */
    public static SDKInvoker sdkInvoker;
    public static SDKInvoker dentryInvoker;

    private AccountManager() {
    }

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    /** The signed-in account, or null. */
    public UserAccountModel getUserAccount(String accountName) {
        return MailServer.account(accountName);
    }

    public static SDKInvoker getSdkInvoker() {
        return sdkInvoker;
    }

    public static SDKInvoker getDentryInvoker() {
        return dentryInvoker;
    }

    public static Context getContext() {
        return AppContextHolder.getContext();
    }
}
