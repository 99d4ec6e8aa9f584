/*
 * Posted through MainThreadPoster after a profile reload; hands the saved presenter and activity
 * to queryProfiles.
 */
package unnamed;

public class FilterContactsPostRunnable implements Runnable {
    private final FilterContactsRunnable task;

    public FilterContactsPostRunnable(FilterContactsRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.presenter.queryProfiles(task.activity);
    }
}
