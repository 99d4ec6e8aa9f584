package unnamed;

import android.os.Looper;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * TaskAwaiter's task helpers, over play-services-tasks' Task: the UI-thread guard, the outcome of
 * a finished task, the latch that a waiter sleeps on, and work started on an executor.
 */
public class Tasks {

    public static void checkNotMainThread(String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /** The result of a finished task; its failure comes wrapped, a cancelled task throws. */
    public static <T> T getResult(Task<T> task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        }
        throw new ExecutionException(task.getException());
    }

    public <T> Task<T> callInBackground(Executor executor, Callable<T> callable) {
        return com.google.android.gms.tasks.Tasks.call(executor, callable);
    }

    /** Opens its latch when the task it listens to succeeds, fails or is cancelled. */
    public static final class AwaitListener<T>
            implements OnSuccessListener<T>, OnFailureListener, OnCanceledListener {
        public final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public void onSuccess(T result) {
            latch.countDown();
        }

        @Override
        public void onFailure(Exception e) {
            latch.countDown();
        }

        @Override
        public void onCanceled() {
            latch.countDown();
        }
    }
}
