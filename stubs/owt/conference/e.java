/*
 * Stand-in for a conference of the OWT client (owt.conference, shrunk name e) in the host's
 * conference SDK: work that its owner posts to run later on the conference's thread.
 */
package owt.conference;

public class e {
    public Runnable pending;

    /** Runs the conference's pending work, once. */
    public static void q(e conference) {
        Runnable work = conference.pending;
        conference.pending = null;
        if (work != null) {
            work.run();
        }
    }
}
