package unnamed;

/**
 * The VPN SDK's second name for its log (DeviceDnsUtils, the event receiver, the health check,
 * the user auth): the same lines as Logger3.
 */
public class Logger extends Logger3 {
}
