/*
 * Stand-in for the OWT client's error (owt.base), as the host's conference SDK ships it.
 */
package owt.base;

public class OwtError {
    public final int errorCode;
    public final String errorMessage;

    public OwtError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public OwtError(String errorMessage) {
        this(0, errorMessage);
    }
}
