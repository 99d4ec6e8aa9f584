/*
 * Pulls recently used contacts for one account from the contact RPC service in pages of 100,
 * storing each page and the returned sync key, then posts a ReleaseSpaceEvent with the outcome.
 * execute posts the event once at the start, resolves the account and a mailbox whose stored key
 * seeds paging, and issues the first request. A shared callback stores the rows, saves the key and
 * asks shouldContinueSync whether to request again. syncedCount and syncError, both written by
 * that callback, decide the final state of the event.
 */
package unnamed;

import com.alibaba.alimei.contact.datasource.ContactDatasource;
import com.alibaba.alimei.framework.SDKError;
import com.alibaba.alimei.framework.eventcenter.EventCenter;
import com.alibaba.alimei.framework.exception.AlimeiSdkException;
import com.alibaba.alimei.framework.model.UserAccountModel;
import com.alibaba.alimei.restfulapi.AlimeiResfulApi;
import com.alibaba.alimei.restfulapi.exception.NetworkException;
import com.alibaba.alimei.restfulapi.exception.ServiceException;
import com.alibaba.alimei.restfulapi.response.data.itemssync.SyncRecentedContactResult;
import com.alibaba.alimei.restfulapi.service.RpcCallback;
import com.alibaba.alimei.restfulapi.service.RpcContactService;
import com.alibaba.alimei.sdk.datasource.DatasourceCenter;
import com.alibaba.alimei.sdk.datasource.MailboxDatasource;
import com.alibaba.alimei.sdk.db.mail.entry.Mailbox;

public class RecentContactSyncTask extends BaseTask {

    public final String accountId;
    public UserAccountModel account;
    public AlimeiSdkException syncError;
    public String syncKey;
    public RpcCallback<SyncRecentedContactResult> syncCallback;

    /**
     * Total rows received across all pages of one execute run; the 500-row stop in
     * shouldContinueSync reads it.
     */
    public int syncedCount;

    public RecentContactSyncTask(final String accountId) {
        syncedCount = 0;
        syncError = null;
        syncKey = "0";
        syncCallback = null;
        this.accountId = accountId;
    }

    @Override
    public boolean execute() {
        // Posted once before any work; the same object is later reused and posted again with its
        // final state and error.
        ReleaseSpaceEvent evt = new ReleaseSpaceEvent("basic_SyncRecentContact", accountId, 0);
        EventCenter eventCenter = EventCenterHolder.getEventCenter();
        eventCenter.postEventMessage(evt);
        // State 2 together with an error marks failure in both failure paths below.
        evt.state = 2;

        account = AccountManager.getInstance().getUserAccount(accountId);
        if (account == null) {
            evt.error = AlimeiSdkException.buildSdkException(SDKError.AccountNotLogin);
            eventCenter.postEventMessage(evt);
            Logger2.logMessage("Sync contact for a not exist account: " + accountId);
            // Returns true even on failure; the outcome is reported only through the event.
            return true;
        }

        final MailboxDatasource mailboxDatasource = DatasourceCenter.getMailboxDatasource();
        final ContactDatasource contactDatasource = ContactDatasource.InstanceHolder.getContactDatasource();
        final RpcContactService contactService = AlimeiResfulApi.getContactService(accountId, false);
        // Looked up by type 72 for this account. Its mSyncKey lets paging resume from the key
        // saved by the last run.
        final Mailbox mailbox = mailboxDatasource.queryMailboxByType(account.getId(), 72);
        syncKey = mailbox.mSyncKey;
        // A null or blank stored key falls back to "0", the same starting value the constructor
        // sets.
        if (syncKey == null || syncKey.trim().length() == 0) {
            syncKey = "0";
        }

        syncCallback = new RpcCallback<SyncRecentedContactResult>() {
            @Override
            public void onSuccess(SyncRecentedContactResult result) {
                int syncedCountOfThisTime = result.getCount();
                // Pages with no rows are not stored, but their sync key is still saved below.
                if (syncedCountOfThisTime > 0) {
                    syncedCount += syncedCountOfThisTime;
                    contactDatasource.handleSyncRecentedContactResult(account.getId(), result);
                }

                // The key is saved after every page, so progress already made is kept even if a
                // later page fails.
                mailboxDatasource.updateSyncKey(
                        account.getId(),
                        mailbox.mId,
                        result.getSyncKey(),
                        System.currentTimeMillis());

                // The next request reuses this same callback, so each page runs through this
                // method again.
                if (shouldContinueSync(result)) {
                    syncKey = result.getSyncKey();
                    requestSyncRecent(contactService);
                }
            }

            @Override
            public void onNetworkException(NetworkException e) {
                // Errors only record the exception and log it. No further request is made, so
                // paging stops here.
                syncError = AlimeiSdkException.buildSdkException(e);
                Logger2.logException("sync contact network error--->>", e);
            }

            @Override
            public void onServiceException(ServiceException e) {
                syncError = AlimeiSdkException.buildSdkException(e);
                Logger2.logException("sync contact service error--->>", e);
            }

            @Override
            public void onPostExecute(SyncRecentedContactResult result) {
            }
        };

        // The outcome below reads syncedCount and syncError as they stand when this call returns.
        requestSyncRecent(contactService);

        // Any synced rows count as success and a recorded error is dropped. For example, 150 rows
        // followed by a network error still posts state 1.
        if (syncedCount > 0) {
            evt.state = 1;
            eventCenter.postEventMessage(evt);
        } else {
            if (syncError != null) {
                evt.state = 2;
                evt.error = syncError;
                eventCenter.postEventMessage(evt);
            } else {
                // No rows and no error, for example an empty first page, still count as success.
                evt.state = 1;
                eventCenter.postEventMessage(evt);
            }
        }
        return true;
    }

    /**
     * Paging stops once the total reaches 500, when a page has fewer than 100 rows, or when the key
     * comes back unchanged. With 101-row pages, the fifth page brings the total to 505 and ends
     * it. On continue, this method also advances syncKey.
     */
    public final boolean shouldContinueSync(SyncRecentedContactResult result) {
        if (syncedCount >= 500) {
            return false;
        }

        if (result.getCount() < 100) {
            return false;
        }

        if (syncKey.equals(result.getSyncKey())) {
            return false;
        }

        syncKey = result.getSyncKey();
        return true;
    }

    @Override
    public String getTaskName() {
        return "SyncRecentedContactsTask";
    }

    /**
     * Always asks for 100 rows starting from the current syncKey; shouldContinueSync treats a
     * shorter page as the last one.
     */
    public final void requestSyncRecent(RpcContactService contactService) {
        contactService.syncRecentedContact(syncKey, 100, syncCallback);
    }

}
