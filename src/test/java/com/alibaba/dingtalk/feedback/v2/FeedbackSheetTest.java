package com.alibaba.dingtalk.feedback.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import feedbackserver.FeedbackServer;
import unnamed.HeaderItem;
import unnamed.IFeedbackDataConfig;
import unnamed.R;

/** When a meeting ends, the feedback sheet asks for a score; answers go to the feedback service. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackSheetTest {

    private DingtalkBaseActivity meetingEnded;

    @Before
    public void meetingEnds() {
        meetingEnded = Robolectric.buildActivity(DingtalkBaseActivity.class).setup().get();
    }

    private static IFeedbackDataConfig config(int style, boolean direct) {
        IFeedbackDataConfig config = new IFeedbackDataConfig();
        config.title = "本次会议体验如何？";
        config.cancelText = "取消";
        config.reduceText = "减少此类弹窗";
        config.thanksText = "感谢你的反馈";
        config.jumpUrl = "https://survey.example/m";
        config.style = new IFeedbackDataConfig.Style(style, direct);
        for (int i = 1; i <= 5; i++) {
            config.headers.add(new HeaderItem(i, i + "分"));
        }
        config.reasons.add("卡顿");
        config.reasons.add("回声");
        return config;
    }

    private View sheet(String feedbackId) {
        ShadowLooper.idleMainLooper();
        Fragment container = meetingEnded.getSupportFragmentManager().findFragmentByTag("feedback_" + feedbackId);
        return container.getChildFragmentManager().getFragments().get(0).getView();
    }

    private static View row(View sheet, int position) {
        RecyclerView list = sheet.findViewById(R.id.list_feedback_item);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 3000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void aScoreWithReasonsIsSubmittedAndThanked() {
        FeedbackServer.configure("tele_feedback", config(1, true));
        FeedbackSession.show(meetingEnded, "tele_feedback", "m1");
        View sheet = sheet("m1");
        assertEquals("本次会议体验如何？", ((TextView) sheet.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(View.GONE, sheet.findViewById(R.id.tv_feedback_submit).getVisibility());

        row(sheet, 2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.tv_feedback_submit).getVisibility());
        ((CheckBox) row(sheet, 5)).performClick();
        sheet.findViewById(R.id.reduce_show_click_area).performClick();
        sheet.findViewById(R.id.tv_feedback_submit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("m1|Submitted|3|[卡顿]|true", FeedbackServer.ANSWERS.get(FeedbackServer.ANSWERS.size() - 1));
        assertNull(meetingEnded.getSupportFragmentManager().findFragmentByTag("feedback_m1"));
        assertNotNull(meetingEnded.getSupportFragmentManager().findFragmentByTag("feedback_end_m1"));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(meetingEnded.getSupportFragmentManager().findFragmentByTag("feedback_end_m1"));
    }

    @Test
    public void theBestScoreSubmitsAtOnce() {
        FeedbackServer.configure("tele_feedback", config(1, true));
        FeedbackSession.show(meetingEnded, "tele_feedback", "m2");
        row(sheet("m2"), 4).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("m2|DirectSubmitted|5|[]|false", FeedbackServer.ANSWERS.get(FeedbackServer.ANSWERS.size() - 1));
    }

    @Test
    public void jumpStyleOpensTheSurveyAndEmptyAnswersAreRefused() {
        FeedbackServer.configure("tele_feedback", config(3, false));
        FeedbackSession.show(meetingEnded, "tele_feedback", "m3");
        sheet("m3").findViewById(R.id.tv_feedback_submit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(LightAppRuntimeReverseInterface.ACTION_COMMON_WEB_VIEW, shadowOf(meetingEnded).getNextStartedActivity().getAction());
        assertEquals("m3|Jumped|null|[]|false", FeedbackServer.ANSWERS.get(FeedbackServer.ANSWERS.size() - 1));

        FeedbackServer.configure("tele_feedback", config(5, false));
        FeedbackSession.show(meetingEnded, "tele_feedback", "m4");
        sheet("m4").findViewById(R.id.tv_feedback_submit).performClick();
        assertEquals("请先选择评价", ShadowToast.getTextOfLatestToast());
        assertNotNull(meetingEnded.getSupportFragmentManager().findFragmentByTag("feedback_m4"));
    }
}
