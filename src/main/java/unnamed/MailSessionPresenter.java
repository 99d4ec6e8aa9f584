package unnamed;

import com.alibaba.alimei.mail.mvp.CMailSessionContract;
import com.alibaba.alimei.sdk.MailApi;
import com.alibaba.alimei.sdk.model.MailSnippetModel;

import java.util.List;

/**
 * Loads the mails of one conversation of an account, and loads them again whenever the mailbox
 * changes, until destroyed.
 */
public class MailSessionPresenter implements CMailSessionContract.IPresenter {

    public final CMailSessionContract.IView view;
    public String accountName;
    public String conversationId;
    public boolean destroyed;

    public final Runnable reload = new Runnable() {
        @Override
        public void run() {
            load();
        }
    };

    public MailSessionPresenter(CMailSessionContract.IView view) {
        this.view = view;
    }

    @Override
    public void onCreate(String accountName, String conversationId) {
        this.accountName = accountName;
        this.conversationId = conversationId;
        MailApi.addChangeListener(reload);
        load();
    }

    public final void load() {
        if (accountName == null || conversationId == null) {
            return;
        }
        MailApi.queryConversation(accountName, conversationId, new MailApi.Listener<List<MailSnippetModel>>() {
            @Override
            public void onSuccess(List<MailSnippetModel> mails) {
                if (!destroyed) {
                    view.showMailList(mails);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        MailApi.removeChangeListener(reload);
    }
}
