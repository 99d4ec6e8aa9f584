/*
 * Stand-in for the host app's search module (com.alibaba.android.search), which is not rebuilt:
 * the mail search presenter; it asks the mail SDK for the mails that hold the keyword and hands
 * the view a row a mail (subject and sender, the keyword marked).
 */
package com.alibaba.android.search.presenter;

import com.alibaba.alimei.sdk.MailApi;
import com.alibaba.alimei.sdk.model.MailSnippetModel;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.model.SearchQueryLogModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.KeywordHighlighter;
import unnamed.SearchLogModel;

public class SearchPresenter implements MailSearchContract.Presenter {

    public final DingtalkBaseActivity activity;
    public final MailSearchContract.View view;
    public final List<BaseModel> dataList = new ArrayList<>();
    public SearchQueryLogModel queryLog;
    public SearchLogModel searchLogModel;

    public SearchPresenter(DingtalkBaseActivity activity, MailSearchContract.View view) {
        this.activity = activity;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public List<BaseModel> getDataList() {
        return dataList;
    }

    @Override
    public void setQueryLog(SearchQueryLogModel queryLog) {
        this.queryLog = queryLog;
    }

    @Override
    public SearchQueryLogModel getQueryLog() {
        return queryLog;
    }

    @Override
    public void setSearchLogModel(SearchLogModel searchLogModel) {
        this.searchLogModel = searchLogModel;
    }

    @Override
    public void onSearch(final String keyword, boolean loadMore) {
        view.showLoading();
        MailApi.search(keyword, new MailApi.Listener<List<MailSnippetModel>>() {
            @Override
            public void onSuccess(List<MailSnippetModel> mails) {
                dataList.clear();
                for (MailSnippetModel mail : mails) {
                    dataList.add(new BaseModel(BaseModel.ModelType.Mail, KeywordHighlighter.highlight(mail.subject, keyword),
                            KeywordHighlighter.highlight(mail.from, keyword), mail));
                }
                if (view.isActive()) {
                    view.dismissLoading();
                    view.update(new ArrayList<>(dataList));
                }
            }
        });
    }
}
