/*
 * Posted to the main thread by LocalContactQueryTask so that the profile fetch starts there with
 * its activity.
 */
package unnamed;

public class ProfileLoadRunnable implements Runnable {

    private final LocalContactQueryTask task;

    public ProfileLoadRunnable(LocalContactQueryTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.presenter.queryProfiles(task.activity);
    }
}
