package unnamed;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The analytics session: the business tracking key (tpk) that the server pushes, and its MD5.
 */
public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();
    private volatile String tpk;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public void setTpk(String tpk) {
        this.tpk = tpk;
    }

    public String getTpk() {
        return tpk;
    }

    /** The lower-case hex MD5 of the tpk, or null when none is set. */
    public String getTpkMd5() {
        String value = tpk;
        if (value == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
