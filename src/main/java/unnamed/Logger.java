package unnamed;

/**
 * The VPN SDK's second name for its log (DeviceDnsUtils, the event receiver, the health check,
 * the user auth): the same lines as Logger3.
 */
public class Logger extends Logger3 {

    /** A line of the host pieces' log (the brightness helper): an info line. */
    public static void log(String tag, String message) {
        info(tag, message);
    }
}
