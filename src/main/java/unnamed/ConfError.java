package unnamed;

/**
 * A conference call's failure, handed to DDCallback.onFail.
 */
public class ConfError {
    public final String code;
    public final String reason;

    public ConfError(String code, String reason) {
        this.code = code;
        this.reason = reason;
    }

    /** A failure of the client itself, with its reason. */
    public static ConfError create(String reason) {
        return new ConfError(null, reason);
    }

    @Override
    public String toString() {
        return "ConfError{" + code + ", " + reason + "}";
    }
}
