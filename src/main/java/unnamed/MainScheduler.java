package unnamed;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The RxJava scheduler of the main thread: work is posted to the main looper, so results reach
 * views on the thread that may touch them.
 */
public final class MainScheduler {
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    public static final Scheduler MAIN_THREAD = Schedulers.from(MAIN_HANDLER::post);

    private MainScheduler() {
    }

    public static Scheduler mainThread() {
        return MAIN_THREAD;
    }
}
