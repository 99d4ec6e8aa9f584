/*
 * Wraps a Subject so that signals called from several threads reach it one at a time.
 * Subscriptions go straight to the wrapped subject, and the state queries are answered by it. The
 * emitting flag and the queue, both guarded by the instance lock, decide who delivers. The caller
 * that sets emitting delivers its own signal, and after onSubscribe or onNext it runs drainQueue
 * to replay what others queued. This object acts as the drain predicate.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subjects.Subject;

/**
 * Serializes signals from concurrent callers. One caller at a time emits to downstream, and the
 * others queue their signal for that emitter to deliver. Once terminated, later signals are
 * dropped and late errors go to RxJavaPlugins.onError.
 */
public final class SerializedObserver<T> extends Subject<T> implements AppendOnlyLinkedArrayList.NonThrowingPredicate<Object> {
    public final Subject<T> downstream;
    /**
     * True while one caller owns delivery. It is read and written only under the lock and is
     * cleared in drainQueue once nothing is left.
     */
    public boolean emitting;
    /**
     * Created on demand, four slots per segment. drainQueue takes it whole and sets it back to
     * null.
     */
    public AppendOnlyLinkedArrayList<Object> queue;
    /**
     * Volatile, so the checks outside the lock can drop signals after termination without locking.
     */
    public volatile boolean done;

    public SerializedObserver(Subject<T> observer) {
        this.downstream = observer;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        this.downstream.subscribe(observer);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Stays true when already terminated, in which case the new disposable is disposed rather
        // than passed on.
        boolean cancel = true;
        if (!this.done) {
            synchronized (this) {
                if (!this.done) {
                    if (this.emitting) {
                        AppendOnlyLinkedArrayList<Object> appendOnlyLinkedArrayList = this.queue;
                        if (appendOnlyLinkedArrayList == null) {
                            appendOnlyLinkedArrayList = new AppendOnlyLinkedArrayList<>(4);
                            this.queue = appendOnlyLinkedArrayList;
                        }
                        appendOnlyLinkedArrayList.add(NotificationLite.disposable(disposable));
                        return;
                    }
                    this.emitting = true;
                    cancel = false;
                }
            }
        }
        if (cancel) {
            disposable.dispose();
        } else {
            this.downstream.onSubscribe(disposable);
            // Signals queued while this caller was delivering are replayed before emitting is
            // released.
            drainQueue();
        }
    }

    @Override
    public void onNext(T t) {
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            if (this.emitting) {
                AppendOnlyLinkedArrayList<Object> appendOnlyLinkedArrayList = this.queue;
                if (appendOnlyLinkedArrayList == null) {
                    appendOnlyLinkedArrayList = new AppendOnlyLinkedArrayList<>(4);
                    this.queue = appendOnlyLinkedArrayList;
                }
                appendOnlyLinkedArrayList.add(NotificationLite.next(t));
                return;
            }
            this.emitting = true;
        }
        this.downstream.onNext(t);
        drainQueue();
    }

    @Override
    public void onError(Throwable th) {
        boolean reportError;
        if (this.done) {
            // A second error after termination is not swallowed; it goes to the global handler.
            RxJavaPlugins.onError(th);
            return;
        }
        synchronized (this) {
            if (this.done) {
                reportError = true;
            } else {
                this.done = true;
                if (this.emitting) {
                    AppendOnlyLinkedArrayList<Object> appendOnlyLinkedArrayList = this.queue;
                    if (appendOnlyLinkedArrayList == null) {
                        appendOnlyLinkedArrayList = new AppendOnlyLinkedArrayList<>(4);
                        this.queue = appendOnlyLinkedArrayList;
                    }
                    // setFirst writes the error into the queue's first slot, so the current
                    // emitter's drain meets it before later entries.
                    appendOnlyLinkedArrayList.setFirst(NotificationLite.error(th));
                    return;
                }
                this.emitting = true;
                reportError = false;
            }
        }
        if (reportError) {
            RxJavaPlugins.onError(th);
            return;
        }
        // No drain follows. done is now true, so later signals are dropped and emitting is never
        // released.
        this.downstream.onError(th);
    }

    @Override
    public void onComplete() {
        AppendOnlyLinkedArrayList<Object> appendOnlyLinkedArrayList;
        if (!this.done) {
            synchronized (this) {
                if (!this.done) {
                    this.done = true;
                    if (this.emitting) {
                        appendOnlyLinkedArrayList = this.queue;
                        if (appendOnlyLinkedArrayList == null) {
                            appendOnlyLinkedArrayList = new AppendOnlyLinkedArrayList<>(4);
                            this.queue = appendOnlyLinkedArrayList;
                        }
                        appendOnlyLinkedArrayList.add(NotificationLite.complete());
                        return;
                    }
                    this.emitting = true;
                } else {
                    return;
                }
            }
            // Like onError, completion goes out directly with no drain, because nothing after a
            // terminal signal may be delivered.
            this.downstream.onComplete();
        }
    }

    public void drainQueue() {
        while (true) {
            AppendOnlyLinkedArrayList<Object> appendOnlyLinkedArrayList;
            synchronized (this) {
                appendOnlyLinkedArrayList = this.queue;
                if (appendOnlyLinkedArrayList == null) {
                    // emitting is released only under the lock and only when the queue is empty,
                    // so a signal queued concurrently is never stranded.
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            // forEachWhile stops early when test returns true, so queued entries after a terminal
            // signal are not delivered.
            appendOnlyLinkedArrayList.forEachWhile(this);
        }
    }

    @Override
    public boolean test(Object obj) {
        // acceptFull dispatches the stored notification to downstream and returns true for error
        // or completion, which ends the drain.
        return NotificationLite.acceptFull(obj, this.downstream);
    }

    // The state queries of the library's base type, answered by the wrapped one.
    @Override
    public boolean hasObservers() {
        return downstream.hasObservers();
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
