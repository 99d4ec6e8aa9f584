package rx.subscriptions;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import rx.Subscription;


/**
 * Represents a group of subscriptions that are unsubscribed together.
 * In addition, any number of "client" subscriptions can be added to this subscription.
 * These clients can release (unsubscribe) their subscription but will not
 * affect other clients
 * <strong>This class is thread-safe.</strong>
 */
public final class RefCountSubscription implements Subscription {
    /**
     * Shared starting state with no leases and not unsubscribed. State is immutable, so one
     * instance can serve every RefCountSubscription.
     */
    public static final State EMPTY_STATE = new State(false, 0);
    public final AtomicReference<State> state = new AtomicReference<State>(EMPTY_STATE);
    public final Subscription actual;
    /**
     * Constructor for RefCountSubscription.
     *
     * @param s the source subscription
     * @throws IllegalArgumentException if {@code s} is {@code null}
     */
    public RefCountSubscription(Subscription s) {
        if (s == null) {
            throw new IllegalArgumentException("s");
        }
        this.actual = s;
    }

    /**
     * @return a new Subscription that when unsubscribed will subtract one dependent from the underlying RefCountSubscription
     * and if no other subscriptions are holding a reference will unsubscribe from the underlying Subscription
     */
    public Subscription acquire() {
        while (true) {
            // State is never mutated in place. Each step builds a new State and installs it with
            // compareAndSet, retrying if another thread swapped the reference first.
            State oldState = state.get();
            if (oldState.unsubscribed) {
                // Once the parent is unsubscribed, no new lease is counted, so the count can only
                // fall from then on.
                return Subscriptions.unsubscribed();
            } else {
                State newState = oldState.withIncrement();
                if (state.compareAndSet(oldState, newState)) {
                    return new InnerSubscription(this);
                }
                // we retry because it raced and changed (either to a new subscriber or unsubscription)
            }
        }
    }

    /**
     * Decrements usage count of this subscription and unsubscribes
     * if counter goes to zero and unsubscription was
     * indicated by client to the parent.
     */
    public void release() {
        while (true) {
            State oldState = state.get();
            // The count drops whether or not the parent is already unsubscribed. Each
            // InnerSubscription calls this at most once.
            State newState = oldState.withDecrement();
            if (state.compareAndSet(oldState, newState)) {
                // Tests the state this call installed, not a fresh read. The actual subscription
                // is unsubscribed by whichever call makes both conditions true: the parent
                // unsubscribe with no leases, or the last lease release after it.
                unsubscribeIfDone(newState);
                break;
            }
        }
    }

    public final void unsubscribeIfDone(State st) {
        if (st.unsubscribed && st.count == 0) {
            actual.unsubscribe();
        }
    }

    @Override
    public void unsubscribe() {

        while (true) {
            State oldState = state.get();
            // A repeated unsubscribe leaves the state alone and does not touch the actual
            // subscription again.
            if (oldState.unsubscribed) {
                break;
            } else {
                State newState = oldState.withUnsubscribed();
                if (state.compareAndSet(oldState,  newState)) {
                    unsubscribeIfDone(newState);
                    break;
                }
            }
        }

    }

    @Override
    public boolean isUnsubscribed() {
        return state.get().unsubscribed;
    }


    /**
     * The state of the RefCountSubscription. If subscriptions counts drops
     * to zero and the main one has been unsubscribed then unsubscribe downstream.
     */
    public static final class State {

        public final boolean unsubscribed;
        public final int count;

        public State(boolean b, int c) {
            this.unsubscribed = b;
            this.count = c;
        }

        public State withIncrement() {
            return new State(unsubscribed, count + 1);
        }

        public State withDecrement() {
            return new State(unsubscribed, count - 1);
        }

        public State withUnsubscribed() {
            return new State(true, count);
        }

    }

    /**
     * Represents the lease granted by acquire() on the parent
     * {@link RefCountSubscription} and allows the caller to only
     * make sure not its sub-Subscription gets released.
     */
    public static final class InnerSubscription extends AtomicInteger implements Subscription {
        /**
         * Needed because AtomicInteger is Serializable.
         */
        private static final long serialVersionUID = 7005765588239987643L;
        public final RefCountSubscription parent;

        public InnerSubscription(RefCountSubscription parent) {
            this.parent = parent;
        }
        @Override
        public void unsubscribe() {
            // 0 while the lease is held and 1 after release. The compareAndSet makes repeated or
            // concurrent unsubscribes of one lease lower the parent count only once.
            if (compareAndSet(0, 1)) {
                parent.release();
            }
        }

        @Override
        public boolean isUnsubscribed() {
            return get() != 0;
        }
    }
}
