/*
 * Wraps another processor so that signals arriving from several threads reach it one at a time.
 * The thread that finds no emission in progress sets done and forwards its signal directly.
 * Threads arriving meanwhile store theirs as NotificationLite entries in queue, and the emitting
 * thread replays that queue through drainQueue until it is empty, then clears done. Once
 * terminated is set, later signals are dropped, or for errors sent to RxJavaPlugins. Subscribers
 * attach straight to the wrapped processor.
 */
package unnamed;

import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.processors.FlowableProcessor;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class SerializingProcessor<T> extends FlowableProcessor<T> {
    public final FlowableProcessor<T> downstream;
    /**
     * True while some thread is emitting to downstream; read and written only under this lock.
     */
    public boolean done;
    /**
     * Signals that arrived during an emission, created lazily with 4 slots per node. It is
     * non-null only while done is true, because entries are added only in the done branch and done
     * is cleared only when the queue is found null.
     */
    public AppendOnlyLinkedArrayList<Object> queue;
    /**
     * Volatile so the unlocked first check in each signal method sees a terminal event that
     * another thread set under the lock.
     */
    public volatile boolean terminated;

    public SerializingProcessor(FlowableProcessor<T> downstream) {
        this.downstream = downstream;
    }

    /**
     * Takes the whole pending batch under the lock but replays it outside the lock, so other
     * threads can keep queueing meanwhile. done is cleared only when a check under the lock finds
     * the queue empty, so no signal is stranded between the last replay and the flag reset.
     */
    public void drainQueue() {
        while (true) {
            AppendOnlyLinkedArrayList<Object> objectAppendOnlyLinkedArrayList;
            synchronized (this) {
                objectAppendOnlyLinkedArrayList = this.queue;
                if (objectAppendOnlyLinkedArrayList == null) {
                    this.done = false;
                    return;
                }
                this.queue = null;
            }

            objectAppendOnlyLinkedArrayList.accept(this.downstream);
        }
    }

    @Override
    public void onComplete() {
        if (!this.terminated) {
            synchronized (this) {
                if (this.terminated) {
                    return;
                }

                // Marked terminated first so every later signal is rejected, even while the
                // completion itself waits in the queue for the current emitter.
                this.terminated = true;
                if (this.done) {
                    AppendOnlyLinkedArrayList<Object> objectAppendOnlyLinkedArrayList = this.queue;
                    if (objectAppendOnlyLinkedArrayList == null) {
                        objectAppendOnlyLinkedArrayList = new AppendOnlyLinkedArrayList<>(4);
                        this.queue = objectAppendOnlyLinkedArrayList;
                    }

                    objectAppendOnlyLinkedArrayList.add(NotificationLite.complete());
                    return;
                }

                this.done = true;
            }

            // done was false, so the queue is already null and there is nothing to drain after
            // completing.
            this.downstream.onComplete();
        }
    }

    @Override
    public void onError(Throwable error) {
        // An error after termination goes to RxJavaPlugins.onError instead of being dropped.
        if (this.terminated) {
            RxJavaPlugins.onError(error);
            return;
        }
        // stays true when another terminal event already won the race
        boolean alreadyTerminated = true;
        synchronized (this) {
            if (!this.terminated) {
                this.terminated = true;
                if (this.done) {
                    AppendOnlyLinkedArrayList<Object> objectAppendOnlyLinkedArrayList = this.queue;
                    if (objectAppendOnlyLinkedArrayList == null) {
                        objectAppendOnlyLinkedArrayList = new AppendOnlyLinkedArrayList<>(4);
                        this.queue = objectAppendOnlyLinkedArrayList;
                    }

                    // Written into the first slot of the queue, so the emitter's replay meets the
                    // error first.
                    objectAppendOnlyLinkedArrayList.setFirst(NotificationLite.error(error));
                    return;
                }
                this.done = true;
                alreadyTerminated = false;
            }
        }

        if (alreadyTerminated) {
            RxJavaPlugins.onError(error);
        } else {
            this.downstream.onError(error);
        }
    }

    @Override
    public void onNext(T t) {
        if (!this.terminated) {
            synchronized (this) {
                if (this.terminated) {
                    return;
                }

                if (this.done) {
                    AppendOnlyLinkedArrayList<Object> objectAppendOnlyLinkedArrayList = this.queue;
                    if (objectAppendOnlyLinkedArrayList == null) {
                        objectAppendOnlyLinkedArrayList = new AppendOnlyLinkedArrayList<>(4);
                        this.queue = objectAppendOnlyLinkedArrayList;
                    }

                    objectAppendOnlyLinkedArrayList.add(NotificationLite.next(t));
                    return;
                }

                this.done = true;
            }

            // Forwarded outside the lock; drainQueue then delivers whatever other threads queued
            // during the call, in arrival order.
            this.downstream.onNext(t);
            this.drainQueue();
        }
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        // Starts true so that a subscription arriving after termination is cancelled rather than
        // left open.
        boolean cancel = true;

        if (!this.terminated) {
            synchronized (this) {
                if (!this.terminated) {
                    if (this.done) {
                        AppendOnlyLinkedArrayList<Object> objectAppendOnlyLinkedArrayList = this.queue;
                        if (objectAppendOnlyLinkedArrayList == null) {
                            objectAppendOnlyLinkedArrayList = new AppendOnlyLinkedArrayList<>(4);
                            this.queue = objectAppendOnlyLinkedArrayList;
                        }

                        objectAppendOnlyLinkedArrayList.add(NotificationLite.subscription(subscription));
                        return;
                    }

                    this.done = true;
                    cancel = false;
                }
            }
        }

        if (cancel) {
            subscription.cancel();
        } else {
            this.downstream.onSubscribe(subscription);
            this.drainQueue();
        }
    }

    @Override
    public void subscribeActual(Subscriber<? super T> subscriber) {
        this.downstream.subscribe(subscriber);
    }

    // The state queries of the library's base type, answered by the wrapped one.
    @Override
    public boolean hasSubscribers() {
        return downstream.hasSubscribers();
    }

    @Override
    public boolean hasThrowable() {
        return downstream.hasThrowable();
    }

    @Override
    public boolean hasComplete() {
        return downstream.hasComplete();
    }

    @Override
    public Throwable getThrowable() {
        return downstream.getThrowable();
    }
}
