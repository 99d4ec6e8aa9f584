/*
 * Stand-in for a participant of the OWT conference client (owt.conference, shrunk name k) in the
 * host's conference SDK.
 */
package owt.conference;

public class k {
    public final String id;

    public k(String id) {
        this.id = id;
    }
}
