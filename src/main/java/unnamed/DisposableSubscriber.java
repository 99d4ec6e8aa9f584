/*
 * Base Reactive Streams subscriber that also works as an RxJava Disposable. The first Subscription
 * is stored once in the atomic reference, then unbounded demand is requested. dispose and cancel
 * both cancel through that same reference, and isDisposed reports whether it holds the CANCELLED
 * marker.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class DisposableSubscriber<T> implements Subscriber<T>, Disposable {
    public final AtomicReference<Subscription> subscription = new AtomicReference<Subscription>();

    @Override
    public final void onSubscribe(Subscription subscription) {
        // setOnce refuses a second subscription, so demand is requested only for the first one.
        // Because it ran first, the reference is non-null when requestAll reads it.
        if (SubscriptionHelper.setOnce(this.subscription, subscription)) {
            requestAll();
        }
    }

    public final void cancel() {
        dispose();
    }

    public void requestAll() {
        // Long.MAX_VALUE means unbounded demand in Reactive Streams, so the source may emit
        // without waiting for further requests.
        this.subscription.get().request(Long.MAX_VALUE);
    }

    @Override
    public final void dispose() {
        SubscriptionHelper.cancel(this.subscription);
    }

    @Override
    public final boolean isDisposed() {
        return this.subscription.get() == SubscriptionHelper.CANCELLED;
    }
}
