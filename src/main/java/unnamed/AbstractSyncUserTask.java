/*
 * Base for tasks that work on one mail account. A subclass sets mailAddress, then calls
 * prepareAccount before syncing; prepareAccount fills userAccount and account from the two
 * singleton stores and reports whether the address is still logged in.
 */
package unnamed;

import com.alibaba.alimei.emailcommon.Account;
import com.alibaba.alimei.framework.model.UserAccountModel;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public abstract class AbstractSyncUserTask extends BaseTask {
    private static transient IpChange $ipChange;

    /**
     * Key for both lookups; it must be set before prepareAccount runs.
     */
    public String mailAddress;

    public Account account;

    public UserAccountModel userAccount;

    // Loads the logged-in account for mailAddress; false if the user is not logged in
    public boolean prepareAccount() {
        // When $ipChange supports this id, the call is forwarded to it and its Boolean result is
        // returned instead of running the body.
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-832454597")) {
            return (Boolean)change.ipc$dispatch("-832454597", new Object[]{this});
        } else {
            this.userAccount = AccountManager.getInstance().getUserAccount(this.mailAddress);
            if (this.userAccount == null) {
                String message = TextJoiner.join("Sync user basic folder but", this.mailAddress, " is not login or has logout");
                MailLogger.log("AbsCommonTask", message);
                RemoteLogger.log("AbsCommonTask", message);
                return false;
            } else {
                // Reached only with a logged-in user; true is returned whatever this second lookup
                // yields.
                this.account = AccountStore.getInstance().getAccountByMail(this.mailAddress);
                return true;
            }
        }
    }
}
