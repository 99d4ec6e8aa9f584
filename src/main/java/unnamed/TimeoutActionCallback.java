/*
 * Wraps an action callback so that at most one of success, failure or a timeout failure reaches
 * the subclass. The constructor schedules this instance on the main handler. Whichever of
 * onSuccess, onFailure or run first takes the lock and finds completed false delivers its result.
 * The others only clear the scheduled run.
 */
package unnamed;

import java.util.concurrent.Executor;

import owt.base.ActionCallback;
import owt.base.OwtError;
import owt.base.thread.ThreadHelper;

public abstract class TimeoutActionCallback<T> implements ActionCallback<T>, Runnable {
    public Executor executor;
    public boolean completed;

    public TimeoutActionCallback(long timeout) {
        this(timeout, null);
    }

    public TimeoutActionCallback(long timeout, Executor executor) {
        // A non-positive timeout disables the timeout check
        if (timeout > 0) {
            this.executor = executor;
            // The executor is kept only with a positive timeout; otherwise it stays null and run
            // is never posted.
            ThreadHelper.getMainHandler().postDelayed(this, timeout);
        }
    }

    @Override
    public void onFailure(final OwtError owtError) {
        synchronized (this) {
            if (!completed) {
                handleFailure(owtError);
                completed = true;
            }
            // Removes the pending timeout even when a result was already delivered.
            ThreadHelper.getMainHandler().removeCallbacks(this);
        }
    }

    @Override
    public void onSuccess(T data) {
        synchronized (this) {
            if (!completed) {
                handleSuccess(data);
                completed = true;
            }
            ThreadHelper.getMainHandler().removeCallbacks(this);
        }
    }

    @Override
    public void run() {
        synchronized (this) {
            if (completed) {
                return;
            }
            // Set before dispatching, so a later onSuccess or onFailure is ignored even while the
            // executor's task is still pending.
            completed = true;
            if (executor == null) {
                handleFailure(new OwtError(10408, "action time out"));
            } else {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        handleFailure(new OwtError(10408, "action time out"));
                    }
                });
            }
        }
    }

    public abstract void handleFailure(final OwtError owtError);

    public abstract void handleSuccess(T data);
}
