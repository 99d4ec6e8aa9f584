/*
 * Wraps an IAtomicSubscriber so subscribe and unsubscribe requests per stream run on the business
 * executor, can be delayed, and supersede earlier delayed work for the same stream. The public
 * subscribe and unsubscribe post to the executor, which calls scheduleSubscribe or
 * scheduleUnsubscribe; these cancel the stream's entries in pendingTasks and pass a
 * StreamTaskFilter to the a_2 scheduler. A positive params.i delays a subscribe by that many
 * milliseconds, and unsubscribes wait 500 ms unless immediate. Delays use ThreadHelper's scheduler
 * only as a timer and re-post the work to the executor. Subscribes are queued on the scheduler as
 * StreamTasks that pick a delay from retryDelays per attempt and report to the callback only on
 * success or final failure.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import owt.base.ActionCallback;
import owt.base.ActionCallbackUtil;
import owt.base.OwtError;
import owt.base.OwtSessionConfig;
import owt.base.log.OwtLog;
import owt.base.thread.ThreadHelper;
import owt.base.utils.CastUtil;
import owt.base.utils.CollectionUtils;
import owt.base.utils.Filter;
import owt.base.utils.StringUtils;
import owt.conference.g;
import owt.conference.api.SubscriptionParams;
import owt.conference.subscribe.IAtomicSubscriber;
import owt.conference.subscribe.OwtSubscriber;
import owt.conference.subscribe.Task;
import owt.conference.subscribe.a_2;

public class ScheduledSubscriber implements OwtSubscriber {

    /**
     * Set once by destroy; delayed runnables check it before acting, and unsubscribe treats it as
     * a request to act immediately.
     */
    public boolean destroyed;

    public IAtomicSubscriber subscriber;

    public Executor executor;

    public OwtSessionConfig config;

    /**
     * Read once from the gray key; when true, a delayed runnable that was cancelled after its
     * timer already fired returns instead of still subscribing or unsubscribing.
     */
    public boolean fixDelayCancel;

    /**
     * Delay argument for AtomicSubscribeAction.subscribe, chosen by attempt index; attempts past
     * the end reuse the last entry.
     */
    public int[] retryDelays = new int[]{8000, 15000, 30000};

    /**
     * Limits only errors that carry a retry code: with 3, a failure at attempt index 0 or 1 may
     * retry, at index 2 it fails.
     */
    public int maxRetries = 3;

    /**
     * Delayed tasks whose runnables haven't run yet; each removes itself on running, and
     * cancelPendingFor cancels and removes those for a stream.
     */
    public List<ScheduledTask> pendingTasks = new LinkedList<ScheduledTask>();

    public a_2 scheduler;

    public ScheduledSubscriber(IAtomicSubscriber subscriber, Executor executor, OwtSessionConfig config) {
        this.subscriber = subscriber;
        this.executor = executor;
        this.config = config;
        this.fixDelayCancel = config.getProperty(OwtSessionConfig.GrayKey.FIX_SUBSCRIBE_DELAY_TASK_CANCEL);
        scheduler = new a_2(getExecutor(), 4, 2);
    }

    @Override
    public void destroy() {
        // The guard makes teardown happen once; later calls do nothing.
        if (!destroyed) {
            destroyed = true;
            scheduler.m();
        }
    }

    public final void cancelPendingFor(g stream) {
        if (stream == null || CollectionUtils.isEmpty(pendingTasks)) {
            return;
        }
        for (Iterator<ScheduledTask> it = pendingTasks.iterator(); it.hasNext(); ) {
            ScheduledTask task = it.next();
            // Streams match by reference identity, not equals.
            if (task != null && task.stream == stream) {
                task.cancel();
                it.remove();
            }
        }
    }

    public final void scheduleSubscribe(final String tid, final g stream, final SubscriptionParams params, final ActionCallback<SubscriptionResult> callback) {
        if (stream == null || params == null) {
            // Null input fails the callback at once with an OwtError and schedules nothing.
            ActionCallbackUtil.onFail(callback, new OwtError("stream and params can't be null"));
        } else {
            // Cancelling the stream's delayed work first lets the latest request win: an
            // unsubscribe followed by a subscribe within 500 ms means the unsubscribe never runs.
            cancelPendingFor(stream);

            final Filter<Task> filter = new StreamTaskFilter(stream);
            //去掉已有任务队列
            scheduler.i(filter);
            if (params.i > 0) {
                //缓后执行
                final ScheduledTask task = new ScheduledTask();
                task.stream = stream;
                task.future = scheduleDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Removal comes first so the task leaves pendingTasks even when it then
                        // returns early.
                        pendingTasks.remove(task);
                        if (fixDelayCancel && task.isCancelled()) {
                            return;
                        }
                        // After destroy the delayed subscribe is dropped and the callback is not
                        // called.
                        if (!destroyed) {
                            //执行
                            subscribeWithRetry(tid, stream, params, callback);
                        }
                    }
                }, params.i);
                pendingTasks.add(task);
            } else {
                //执行
                subscribeWithRetry(tid, stream, params, callback);
            }
        }
    }

    public final void scheduleUnsubscribe(final String tid, final g stream, final boolean immediately) {
        if (stream == null) {
            return;
        }
        //取消pending
        cancelPendingFor(stream);

        final Filter<Task> filter = new StreamTaskFilter(stream);
        //去掉已有任务队列
        scheduler.i(filter);
        // unsubscribe passes immediately as true after destroy, so teardown skips the 500 ms wait.
        if (immediately) {
            //执行，将剩余的清除掉
            scheduler.j(filter);
            //执行并不回调
            new AtomicSubscribeAction(subscriber, config, stream, getExecutor()).unsubscribe(tid);
        } else {
            //缓后执行
            final ScheduledTask task = new ScheduledTask();
            task.stream = stream;
            // The fixed 500 ms wait gives a following subscribe for the same stream the chance to
            // cancel this through cancelPendingFor.
            task.future = scheduleDelayed(new Runnable() {
                @Override
                public void run() {
                    pendingTasks.remove(task);
                    if (fixDelayCancel && task.isCancelled()) {
                        return;
                    }
                    if (!destroyed) {
                        //将剩余的任务冲掉
                        scheduler.j(filter);
                        //执行并不回调
                        new AtomicSubscribeAction(subscriber, config, stream, getExecutor()).unsubscribe(tid);
                    }
                }
            }, 500);
            pendingTasks.add(task);
        }
    }

    public final Executor getExecutor() {
        return executor;
    }

    public final ScheduledFuture scheduleDelayed(final Runnable task, long delay) {
        // The shared scheduler only times the delay; the work is re-posted to the executor so it
        // runs where undelayed calls run.
        return ThreadHelper.getScheduler().schedule(new Runnable() {
            @Override
            public void run() {
                //切换到业务线程池执行
                getExecutor().execute(task);
            }
        }, delay, TimeUnit.MILLISECONDS);
    }

    @Override
    public void subscribe(final String tid, final g stream, final SubscriptionParams params, final ActionCallback<SubscriptionResult> callback) {
        OwtLog.i("ScheduledSubscriberV2", "will subscribe " + (stream == null ? null : stream.c()) + ", param: " + params + ", tid: " + tid);
        // Posting instead of running inline keeps scheduleSubscribe and pendingTasks on the
        // executor and returns to the caller at once.
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                scheduleSubscribe(tid, stream, params, callback);
            }
        });
    }

    @Override
    public void unsubscribe(final String tid, final g stream, final boolean immediately) {
        OwtLog.i("ScheduledSubscriberV2", "will unsubscribe " + (stream == null ? null : stream.c()) + ", immediately: " + immediately + ", tid:" + tid);
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                //组装取消任务
                scheduleUnsubscribe(tid, stream, immediately || destroyed);
            }
        });
    }

    public final void subscribeWithRetry(final String tid, final g stream, final SubscriptionParams params, final ActionCallback<SubscriptionResult> callback) {
        // Queued as a StreamTask so later StreamTaskFilters for this stream can find it.
        scheduler.q(new StreamTask(stream) {

            public AtomicSubscribeAction streamTask;

            @Override
            public void h() {
                int retried = d();
                if (retried > 0) {
                    OwtLog.i("ScheduledSubscriberV2", StringUtils.getAppendString("subscribe stream retry ", stream.id(), ", tid:", tid));
                }
                // A fresh action per attempt; the field keeps the latest one so g can cancel it.
                streamTask = new AtomicSubscribeAction(subscriber, config, stream, getExecutor());

                // Example: retried 0 gives 8000, 1 gives 15000, 2 or more give 30000.
                int delay = retried < retryDelays.length ? retryDelays[retried] : retryDelays[retryDelays.length - 1];
                streamTask.subscribe(tid, params, delay, new ActionCallback<SubscriptionResult>() {
                    @Override
                    public void onSuccess(SubscriptionResult result) {
                        // When f() is true the result is dropped and the callback is not called.
                        if (f()) {
                            return;
                        }
                        //成功
                        ActionCallbackUtil.onSuccess(callback, result);
                        k();
                    }

                    @Override
                    public void onFailure(OwtError error) {
                        if (f()) {
                            return;
                        }

                        boolean canRetry = false;
                        // Errors with a retry code retry while that code is non-negative and
                        // retried is below maxRetries - 1; other errors retry only for errorCode
                        // 10408 and retried below retryDelays.length - 1. With both limits at 3,
                        // indexes 0 and 1 can retry, index 2 cannot.
                        if (SubscribeErrors.hasRetryCode(error)) {
                            canRetry = SubscribeErrors.getRetryCode(error) >= 0 && retried < maxRetries - 1;
                        } else {
                            canRetry = error.errorCode == 10408 && retried < retryDelays.length - 1;
                        }
                        OwtLog.i("ScheduledSubscriberV2", StringUtils.getAppendString("ScheduledSubscriberV2 onFailure canRetry:"
                                , String.valueOf(canRetry), " errorCode:", String.valueOf(error.errorCode), " msg:", error.errorMessage));

                        // On retry the callback hears nothing; it learns of a failure only when no
                        // retry is allowed.
                        if (canRetry) {
                            //重试 当前任务不结束 等待下次重试
                            c(true);
                        } else {
                            //失败
                            ActionCallbackUtil.onFail(callback, error);
                            c(false);
                        }
                    }
                });
            }

            @Override
            public void g() {
                // streamTask is null until h has run, hence the guard.
                if (streamTask != null) {
                    streamTask.cancel();
                }
            }

            @Override
            public int e() {
                // Returns 0 when scheduler.n finds no task for this stream, and -1 when it finds
                // one.
                return scheduler.n(new StreamTaskFilter(stream)) == null ? 0 : -1;
            }
        });
    }

    /**
     * A Task tagged with its stream so StreamTaskFilter can match it.
     */
    public abstract static class StreamTask extends Task {

        public StreamTask(g stream) {
            this.stream = stream;
        }

        public g stream;

        public g getStream() {
            return stream;
        }

    }

    /**
     * Handle for one delayed runnable: its stream, its timer future and a cancel flag read when
     * fixDelayCancel is on.
     */
    public static class ScheduledTask {
        public g stream;
        public ScheduledFuture future;
        public boolean cancelled;

        public void cancel() {
            if (future != null) {
                // cancel(false) does not interrupt, and a timer that already fired still runs its
                // runnable, which is why the flag is set too.
                future.cancel(false);
            }
            cancelled = true;
        }

        public boolean isCancelled() {
            return cancelled;
        }
    }

    public static class StreamTaskFilter implements Filter<Task> {

        public g stream;

        public StreamTaskFilter(g stream) {
            this.stream = stream;
        }

        @Override
        public boolean filter(Task arg) {
            // A null cast result never matches; otherwise the task's stream must be this very
            // object.
            StreamTask streamTask = CastUtil.cast(arg, StreamTask.class);
            return streamTask != null && streamTask.getStream() == stream;
        }
    }
}
