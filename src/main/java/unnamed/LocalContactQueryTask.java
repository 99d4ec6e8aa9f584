/*
 * Worker-thread body of loadLocalContacts: reads all contacts from LocalContactDatabase, and if
 * that read is empty it runs LocalContactHelper.syncAll and reads again. When contacts exist it
 * loads profileMap if absent, applies the presenter's contactFilter and posts ProfileLoadRunnable.
 * QueryResultRunnable is posted in every run that does not throw, to close the loading dialog and
 * report. Offline duration statistics and a timing log are written, and presenter.loading is reset
 * in the finally block.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.user.contact.utils.LocalContactHelper;
import com.alibaba.android.user.statistic.PerformanceStatistics;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.performance.DDStringBuilder;
import com.alibaba.doraemon.statistics.Statistics;

public class LocalContactQueryTask implements Runnable {
    public final LocalContactPresenter presenter;
    public final DDStringBuilder builder;
    public final Activity activity;

    public LocalContactQueryTask(LocalContactPresenter presenter, DDStringBuilder builder, Activity activity) {
        this.presenter = presenter;
        this.builder = builder;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Any exception skips the remaining steps and is handled by the catch block on this worker
        // thread, which also dismisses the dialog and calls the listener.
        try {
            //启动查询
            Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
            statistics.startOffLineSubDurationStatistics("local_contact", "query_friend");

            // Sub-step timing only runs when the presenter has a tag; the same check guards the
            // end and failure calls.
            if (!TextUtils.isEmpty(presenter.tag)) {
                PerformanceStatistics.getInstance().beginSub(presenter.tag, "2");
            }
            //查询本地数据
            presenter.contacts = LocalContactDatabase.getInstance().getContactDao().queryAll();

            builder.append(",t1:");
            builder.append(System.currentTimeMillis());

            //缓存未查询到，则执行一次查询全量
            if (presenter.contacts == null || presenter.contacts.size() == 0) {
                //全量拉取并重新查询
                LocalContactHelper.syncAll(AppContextProvider.getInstance().getContext(), UserContext.getInstance().getCurrentUid());
                presenter.contacts = LocalContactDatabase.getInstance().getContactDao().queryAll();
            }

            final int dataCount = presenter.contacts != null ? presenter.contacts.size() : 0;
            if (dataCount > 0) {
                // An existing map, such as one from an earlier load, is reused instead of being
                // reloaded.
                if (presenter.profileMap == null) {
                    presenter.profileMap = ContactProfileLoader.loadProfileMap();
                }
                if (presenter.contactFilter != null) {
                    // Filtering happens after the count check, so if it removes every contact
                    // QueryResultRunnable still shows the empty view.
                    presenter.contacts = presenter.contactFilter.filter(presenter.contacts);
                }
                builder.append(",t2:");
                builder.append(System.currentTimeMillis());

                // Skipped when no contacts exist, so in that case there is no profile fetch and no
                // selection update.
                MainThreadPoster.getInstance().post(new ProfileLoadRunnable(this));
            }

            //查询完成后，做几件事
            //0.停止loading
            //1.打点上报
            builder.append(",db_total:").
                    append(LocalContactHelper.countAll());


            if (presenter.contacts != null) {

                builder.append("，data_size:" + presenter.contacts.size());

            }

            builder.append(",t4:");
            builder.append(System.currentTimeMillis());

            // Posted even when nothing was found, so the dialog closes and the listener sees
            // either the empty view or the contact count.
            MainThreadPoster.getInstance().post(new QueryResultRunnable(this));

            statistics.endOffLineSubDurationStatistics("local_contact", "query_friend");
            statistics.endOffLineDurationStatistics("local_contact");
            statistics.endDurationStatistics("DD", "local_contact", "totalTime");

            builder.append(",t5:");
            builder.append(System.currentTimeMillis());

            LogUtil.logWithModule("user_ct", LocalContactPresenter.TAG, builder.toString());

            if (!TextUtils.isEmpty(presenter.tag)) {
                PerformanceStatistics.getInstance().endSub(presenter.tag, "2");
            }
        } catch (Exception e) {
            if (!TextUtils.isEmpty(presenter.tag)) {
                PerformanceStatistics.getInstance().commitFailed(presenter.tag, "10001");
            }

            if (activity instanceof DingtalkBaseActivity) {
                ((DingtalkBaseActivity) activity).dismissLoadingDialog();
            }
            if (presenter.presenterListener != null) {
                // Contacts read before the failure are still reported as a success with their
                // count.
                if (presenter.contacts == null || presenter.contacts.size() == 0) {
                    presenter.presenterListener.showEmptyView();
                } else {
                    presenter.presenterListener.onSuccess(false, presenter.contacts != null ? presenter.contacts.size() : 0);
                }
            }

            LogUtil.logError(LocalContactPresenter.TAG, TextJoiner.join("Exception getLocalList ", TextJoiner.stackTraceOf(e)));
        } finally {
            // Cleared on every exit so that loadLocalContacts can start a new query.
            presenter.loading = false;
        }
    }
}
