/*
 * Stand-in for a remote stream of the OWT conference client (owt.conference, shrunk name g) in the
 * host's conference SDK; no registry serves it. Called members only.
 */
package owt.conference;

public class g {
    private final String id;

    public g(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

    /** The stream as the logs name it. */
    public String c() {
        return "stream " + id;
    }
}
