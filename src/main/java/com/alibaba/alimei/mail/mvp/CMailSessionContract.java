package com.alibaba.alimei.mail.mvp;

import com.alibaba.alimei.sdk.model.MailSnippetModel;

import java.util.List;

/**
 * The mail conversation (thread) screen: its presenter loads a conversation's mails of an account,
 * its view shows them.
 */
public interface CMailSessionContract {

    interface IPresenter {
        void onCreate(String accountName, String conversationId);

        void onDestroy();
    }

    interface IView {
        void showMailList(List<MailSnippetModel> mailSnippetModels);

        void refreshMailList();
    }
}
