/*
 * Blocks a worker thread until a Play services Task ends and then returns its result. It also
 * starts callables on the background thread pool through one shared Tasks instance.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public class TaskAwaiter {
    public static Tasks tasks = new Tasks();

    public static <Result> Result await(Task<Result> t) throws ExecutionException, InterruptedException {
        // The check comes first, so a call on the UI thread is refused even when the task is
        // already complete.
        Tasks.checkNotMainThread("await must not be called on the UI thread");
        if (t.isComplete()) {
            return Tasks.getResult(t);
        }
        Tasks.AwaitListener listener = new Tasks.AwaitListener<>();
        t.addOnSuccessListener(listener).addOnFailureListener(listener).addOnCanceledListener(listener);
        // The listener is added for success, failure and cancellation, so the wait ends whichever
        // outcome the task reaches. getResult then reads the finished task.
        listener.latch.await();
        return Tasks.getResult(t);
    }

    public static <T> Task<T> callBackground(Callable<T> task) {
        return tasks.callInBackground(ThreadPools.background(), task);
    }
}
