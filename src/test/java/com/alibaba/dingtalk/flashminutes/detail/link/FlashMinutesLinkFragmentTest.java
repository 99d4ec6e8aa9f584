package com.alibaba.dingtalk.flashminutes.detail.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLinkModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.FeatureSwitchManager;
import unnamed.R;

/** The minutes' links tab: open, create the minutes document, delete links, follow changes. */
@RunWith(RobolectricTestRunner.class)
public class FlashMinutesLinkFragmentTest {

    private DingtalkBaseActivity detail;
    private FlashMinutesLinkFragment tab;

    @After
    public void closeMinutes() {
        FlashMinutesEngine.getInstance().flashMinutes = null;
        FeatureSwitchManager.getInstance().switches.clear();
    }

    private void open(MinutesLinkModel... links) {
        FlashMinutesEngine.FlashMinutes minutes = new FlashMinutesEngine.FlashMinutes("fm1");
        for (MinutesLinkModel link : links) {
            minutes.links.add(link);
        }
        FlashMinutesEngine.getInstance().flashMinutes = minutes;
        detail = Robolectric.buildActivity(DingtalkBaseActivity.class).setup().get();
        tab = new FlashMinutesLinkFragment();
        detail.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
    }

    private RecyclerView list() {
        RecyclerView list = tab.getView().findViewById(R.id.link_recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    private String title(int position) {
        return ((TextView) ((LinearLayout) list().getChildAt(position)).getChildAt(0)).getText().toString();
    }

    @Test
    public void tappingTheMissingMinutesDocumentCreatesAndOpensIt() {
        open(new MinutesLinkModel("minutes", "妙记", null), new MinutesLinkModel("shareDoc", "方案", "https://docs.example/a"),
                new MinutesLinkModel("web", "需求单", "https://x.example/1"));
        assertEquals(3, list().getChildCount());
        assertEquals("生成妙记文档", title(0));
        list().getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals("https://docs.example/minutes/fm1", web.getStringExtra("url"));
        assertEquals("minutes", title(0));
        assertEquals(3, list().getChildCount());

        ((LinearLayout) list().getChildAt(2)).getChildAt(1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(2, list().getChildCount());
        assertEquals("方案", title(1));
    }

    @Test
    public void sharedDocumentsCanBeLeftOutAndChangesAreFollowed() {
        FeatureSwitchManager.getInstance().setSwitch("flash_minutes_share_doc", false);
        open(new MinutesLinkModel("shareDoc", "方案", "https://docs.example/a"));
        assertEquals(0, list().getChildCount());
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.empty_layout).getVisibility());

        FlashMinutesEngine.getInstance().addLink(new MinutesLinkModel("web", "纪要", "https://x.example/2"));
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, tab.getView().findViewById(R.id.empty_layout).getVisibility());
        assertEquals(1, list().getChildCount());

        ((LinearLayout) list().getChildAt(0)).getChildAt(1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(0, list().getChildCount());
    }
}
