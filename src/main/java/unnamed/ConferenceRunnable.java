/*
 * Holds an e instance and, when run, passes it to the static e.q. create returns such a wrapper
 * typed only as Runnable.
 */
package unnamed;

import owt.conference.e;

public final class ConferenceRunnable implements Runnable {
    public final e conference;

    public ConferenceRunnable(e conference) {
        this.conference = conference;
    }

    public static Runnable create(e conference) {
        return new ConferenceRunnable(conference);
    }

    @Override
    public void run() {
        e.q(this.conference);
    }
}
