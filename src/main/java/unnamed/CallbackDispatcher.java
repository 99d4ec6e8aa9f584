/*
 * Holds a set of BatchListener objects and fans progress, item-list and id-list events out to
 * them. Each notify method wraps the call in a Runnable posted through
 * CallbackUtils.runOnUiThread. The listeners are read when that Runnable runs, not when notify is
 * called, so registration changes made in between decide who is reached. Because the set is a
 * CopyOnWriteArraySet, each dispatch iterates a snapshot, and updateListener may run on another
 * thread during a dispatch.
 */
package unnamed;

import com.alibaba.doraemon.utils.CallbackUtils;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 用于进度和回调处理，执行回调时，会切换到主线程执行
 */
public class CallbackDispatcher {
    /**
     * Set semantics apply: a listener registered twice is stored once, and a single remove drops
     * it.
     */
    public final Set<BatchListener> listeners = new CopyOnWriteArraySet();

    public void updateListener(BatchListener listener, boolean add) {
        if (AndroidInstantRuntime.support($ipChange, "-569987650")) {
            $ipChange.ipc$dispatch("-569987650", new Object[]{this, listener, add});
            return;
        }
        // A null listener is ignored for both add and remove. add true inserts the listener, false
        // removes it.
        if (listener != null) {
            if (add) {
                listeners.add(listener);
            } else {
                listeners.remove(listener);
            }
        }
    }

    public void notifyProgress(final long progress, final int total) {
        if (AndroidInstantRuntime.support($ipChange, "78472316")) {
            $ipChange.ipc$dispatch("78472316", new Object[]{this, progress, total});
            return;
        }
        // progress and total are captured as finals and handed to every listener unchanged once
        // the Runnable runs.
        CallbackUtils.runOnUiThread(new Runnable() {
            private static transient IpChange $ipChange;

            @Override
            public void run() {
                if (AndroidInstantRuntime.support($ipChange, "-1276116043")) {
                    $ipChange.ipc$dispatch("-1276116043", new Object[]{this});
                    return;
                }
                if (!CollectionUtils.isEmpty(CallbackDispatcher.this.listeners)) {
                    Iterator it = CallbackDispatcher.this.listeners.iterator();
                    while (it.hasNext()) {
                        BatchListener l = (BatchListener) it.next();
                        // updateListener never adds null, but the set is public and can be filled
                        // directly, so null entries are skipped.
                        if (l != null) {
                            l.onProgress(progress, total);
                        }
                    }
                }
            }
        });
    }

    /**
     * Every listener receives the same list object, so a listener that changes it alters what
     * later listeners in the iteration see.
     */
    public void notifyItemsChanged(final List<DataItem> items) {
        if (AndroidInstantRuntime.support($ipChange, "1200769773")) {
            $ipChange.ipc$dispatch("1200769773", new Object[]{this, items});
            return;
        }
        CallbackUtils.runOnUiThread(new Runnable() {
            private static transient IpChange $ipChange;

            @Override
            public void run() {
                if (AndroidInstantRuntime.support($ipChange, "-1956174413")) {
                    $ipChange.ipc$dispatch("-1956174413", new Object[]{this});
                    return;
                }
                if (CallbackDispatcher.this.listeners != null && !CallbackDispatcher.this.listeners.isEmpty()) {
                    Iterator it = CallbackDispatcher.this.listeners.iterator();
                    while (it.hasNext()) {
                        BatchListener l = (BatchListener) it.next();
                        if (l != null) {
                            l.onItemsChanged(items);
                        }
                    }
                }
            }
        });
    }

    /**
     * ids and state reach each listener exactly as given. state is not checked here.
     */
    public void notifyIdsChanged(final List<Long> ids, final int state) {
        if (AndroidInstantRuntime.support($ipChange, "-1868899687")) {
            $ipChange.ipc$dispatch("-1868899687", new Object[]{this, ids, state});
            return;
        }
        CallbackUtils.runOnUiThread(new Runnable() {
            private static transient IpChange $ipChange;

            @Override
            public void run() {
                if (AndroidInstantRuntime.support($ipChange, "531338420")) {
                    $ipChange.ipc$dispatch("531338420", new Object[]{this});
                    return;
                }
                if (CallbackDispatcher.this.listeners != null && !CallbackDispatcher.this.listeners.isEmpty()) {
                    Iterator it = CallbackDispatcher.this.listeners.iterator();
                    while (it.hasNext()) {
                        BatchListener l = (BatchListener) it.next();
                        if (l != null) {
                            l.onIdsChanged(ids, state);
                        }
                    }
                }
            }
        });
    }

    /**
     * Static hook shared by all instances and checked by each notify method. The anonymous
     * Runnables declare their own.
     */
    private static transient IpChange $ipChange;
}
