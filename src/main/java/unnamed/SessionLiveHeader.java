/*
 * Shows a header above the session list that points to live content. It reads the shared base
 * fields rootView, context, data and headerManager. A data list holding exactly one Conversation
 * shows that conversation's title and summary; any other list shows a count. Tapping the header
 * opens that conversation, or the general live list otherwise. The close button appears only when
 * LiveHeaderUtils allows it. Pressing it closes the listed headers and removes the LIVE header
 * from the manager, and each tap also sends a tracking event.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.dingtalk.livebase.LiveInterface;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.wukong.im.Conversation;

import java.util.List;

public class SessionLiveHeader extends SessionHeaderBase implements View.OnClickListener {

    public TextView titleView;
    public TextView summaryView;

    /**
     * This must run before refreshContent, because it assigns the two text views that
     * refreshContent writes to.
     */
    @Override
    public void initViews() {
        titleView = rootView.findViewById(R.id.tv_title);
        summaryView = rootView.findViewById(R.id.tv_summary);
        setupCloseButton();
        rootView.setOnClickListener(this);
    }

    @Override
    public void refreshContent() {
        if (!ActivityUtils.isContextValid(context)) {
            return ;
        }
        // When data is not a List, the views keep whatever they showed before.
        if (!(data instanceof List)) {
            return ;
        }
        List dataList = (List)data;
        int neededHeaderCount = dataList.size();
        Conversation conversation;
        // For example, a list with one Conversation shows its title with the summary visible. A
        // list of three items hides the summary and formats the count string with "3", and an
        // empty list formats it with "0".
        if (neededHeaderCount == 1 && dataList.get(0) instanceof Conversation) {
            conversation = (Conversation) dataList.get(0);
            titleView.setText(conversation.title());
            summaryView.setVisibility(View.VISIBLE);
        } else {
            summaryView.setVisibility(View.GONE);
            titleView.setText(context.getString(R.string.dt_lv_current_lives_tips, String.valueOf(neededHeaderCount)));
        }
        titleView.requestLayout();
    }

    /**
     * Without a layout_close view nothing happens; when closing is disabled the button is hidden
     * and gets no listener.
     */
    public final void setupCloseButton() {
        final View closeBtn = rootView.findViewById(R.id.layout_close);
        if (closeBtn == null) {
            return ;
        }
        if (LiveHeaderUtils.isCloseEnabled()) {
            closeBtn.setVisibility(View.VISIBLE);
            closeBtn.setOnClickListener(this);
        } else {
            closeBtn.setVisibility(View.GONE);
        }
    }

    /**
     * This uses the same single-Conversation rule as refreshContent, so the header's text and its
     * target agree.
     */
    public final void openConversationList() {
        if (!ActivityUtils.isContextValid(context)) {
            return ;
        }
        Conversation conversation = null;
        if (data instanceof List) {
            List dataList = (List)data;
            if (dataList.size() == 1 && dataList.get(0) instanceof Conversation) {
                conversation = (Conversation) dataList.get(0);
            }
        }
        if (conversation != null) {
            IMInterface.N1().F5(context, conversation.conversationId(), new IntentRewriter() {
                @Override
                public Intent onIntentRewrite(Intent intent) {
                    // The rewritten Intent carries a flag so the opened conversation may auto-play
                    // live content on Wi-Fi.
                    intent.putExtra("intent_key_live_auto_play_in_wifi", true);
                    return intent;
                }
            });
        } else {
            // With several conversations or none, the general live entry opens with null as its
            // second argument.
            LiveInterface.x().i0(context, null);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Taps on the root view reach this branch only when its id is R.id.container.
        if (viewId == R.id.container) {
            openConversationList();
            EventTracker.getInstance().uploadClickPropsWithSpmD("Live_Header");
        } else if (viewId == R.id.layout_close) {
            closeHeaders();
            EventTracker.getInstance().uploadClickPropsWithSpmD("Live_Header_Close");
        }
    }

    /**
     * If data is not a List, nothing is closed and the header stays.
     */
    public final void closeHeaders() {
        if (!(data instanceof List)) {
            return ;
        }
        ImLogger.log("live", null, "close live headers");
        LiveHeaderUtils.closeHeaders((List)data);
        // The view is removed only when a manager has been set; the headers are marked closed
        // either way.
        if (headerManager != null) {
            headerManager.removeHeaderView(SessionHeaderType.LIVE);
        }
    }

    @Override
    public SessionHeaderType getHeaderType() {
        return SessionHeaderType.LIVE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_session_live_header_v2;
    }
}
