package com.alibaba.alimei.mail.fragment.maillist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.alimei.mail.fragment.CMailMainFragmentListener;
import com.alibaba.alimei.mail.widget.FooterActionLayout;
import com.alibaba.alimei.sdk.MailApi;
import com.alibaba.alimei.sdk.model.MailSnippetModel;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.search.fragment.MailDetailSearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.MailNavigation;

/** The host's mail screens: a conversation thread with its edit footer, and the mail search detail. */
@RunWith(RobolectricTestRunner.class)
public class MailScreensTest {

    /** The mail home screen that hosts the thread. */
    public static class MailHome extends DingtalkBaseActivity implements CMailMainFragmentListener {
        final List<String> heard = new ArrayList<>();

        @Override
        public void onListScroll(boolean scrolledToTop, boolean scrolledToBottom) {
        }

        @Override
        public void onEditorModeChanged(boolean editorMode) {
            heard.add("edit=" + editorMode);
        }

        @Override
        public void onSelectCount(int count) {
            heard.add("selected=" + count);
        }
    }

    private static MailSnippetModel mail(String id, String cid, String subject, String from) {
        return new MailSnippetModel(id, cid, subject, from, "text of " + id);
    }

    @Test
    public void threadListsItsMailsAndDeletesThePickedOnes() {
        MailApi.deliver("me@corp", mail("t1", "c1", "Budget", "ann@corp"));
        MailApi.deliver("me@corp", mail("t2", "c1", "Re: Budget", "bob@corp"));
        MailApi.deliver("me@corp", mail("t3", "c2", "Other", "cy@corp"));
        MailHome home = Robolectric.buildActivity(MailHome.class).setup().get();
        CMailSessionV3Fragment thread = new CMailSessionV3Fragment();
        thread.setAccountAndConversation("me@corp", "c1");
        thread.setSubject("Budget");
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, thread).commitNow();
        ShadowLooper.idleMainLooper();
        assertEquals(2, thread.getSnippetList().size());
        assertEquals("Budget", ((TextView) thread.recyclerView.headers.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, thread.footerActionLayout.getVisibility());

        RecyclerView list = thread.recyclerView.list;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        LinearLayout first = (LinearLayout) list.getChildAt(0);
        first.getChildAt(1).performLongClick();
        assertTrue(thread.isEditorMode());
        assertEquals(View.VISIBLE, thread.footerLayout.getVisibility());
        first.getChildAt(1).performClick();
        assertTrue(thread.hasSelection());
        assertEquals(View.VISIBLE, thread.footerActionLayout.getVisibility());
        ((FooterActionLayout) thread.footerActionLayout).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, thread.getSnippetList().size());
        assertEquals("t2", thread.getSnippetList().get(0).serverId);
        assertEquals("[edit=true, selected=1, selected=0, edit=false]", home.heard.toString());

        list.layout(0, 0, 1000, 2000);
        ((LinearLayout) list.getChildAt(0)).getChildAt(0).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(MailNavigation.ACTION_PARTICIPANT, opened.getAction());
        assertEquals("bob@corp", opened.getStringExtra("participant"));
        assertEquals("me@corp", opened.getStringExtra("accountName"));
    }

    @Test
    public void mailSearchDetailShowsTheHitsOfItsKeyword() {
        MailApi.deliver("me@corp", mail("s1", "c9", "Weekly report", "ann@corp"));
        MailApi.deliver("me@corp", mail("s2", "c9", "Lunch", "report-bot@corp"));
        MailApi.deliver("me@corp", mail("s3", "c9", "Lunch", "bob@corp"));
        DingtalkBaseActivity host = Robolectric.buildActivity(DingtalkBaseActivity.class).setup().get();
        MailDetailSearchFragment detail = new MailDetailSearchFragment();
        Bundle args = new Bundle();
        args.putString("keyword", "report");
        detail.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, detail).commitNow();
        assertEquals(View.VISIBLE, detail.loadingView.getVisibility());
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, detail.loadingView.getVisibility());
        assertEquals(2, detail.adapter.getCount());
        assertEquals("Weekly <red>report</red>", detail.adapter.getItem(0).title);
        assertEquals(detail.presenter.getQueryLog().getUUID(), ((com.alibaba.android.search.presenter.SearchPresenter) detail.presenter).searchLogModel.queryId);
        assertEquals("208", ((com.alibaba.android.search.presenter.SearchPresenter) detail.presenter).searchLogModel.logParams.get("search_type"));
    }
}
