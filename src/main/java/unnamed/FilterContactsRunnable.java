/*
 * Background step of a refresh: reloads the presenter's profile map from ContactProfileLoader and
 * posts FilterContactsPostRunnable, which continues with queryProfiles.
 */
package unnamed;

import android.app.Activity;

public class FilterContactsRunnable implements Runnable {
    public final LocalContactPresenter presenter;
    public final Activity activity;

    public FilterContactsRunnable(LocalContactPresenter presenter, Activity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void run() {

        // With no contacts loaded nothing happens, so the listener gets no callback for this
        // refresh.
        if (presenter.contacts != null && presenter.contacts.size() > 0) {
            presenter.profileMap = ContactProfileLoader.loadProfileMap();

            MainThreadPoster.getInstance().post(new FilterContactsPostRunnable(this));

        }

    }
}
