/*
 * Main-thread end of a contact query: closes the loading dialog and tells presenterListener
 * whether to show the empty view or the contact count.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;

public class QueryResultRunnable implements Runnable {
    private final LocalContactQueryTask task;

    public QueryResultRunnable(LocalContactQueryTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.activity instanceof DingtalkBaseActivity) {
            ((DingtalkBaseActivity) task.activity).dismissLoadingDialog();
        }


        if (task.presenter.presenterListener != null) {
            if (task.presenter.contacts == null || task.presenter.contacts.size() == 0) {
                //判断数据源大小，如果数据源为空，提示警告
                task.presenter.presenterListener.showEmptyView();
            } else {
                // The first argument is false here, as on every success path of the presenter.
                task.presenter.presenterListener.onSuccess(false, task.presenter.contacts != null ? task.presenter.contacts.size() : 0);
            }
        }
    }
}
