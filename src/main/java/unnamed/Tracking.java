package unnamed;

/**
 * The flash minutes' usage events.
 */
public final class Tracking {

    private Tracking() {
    }

    public static void trackEvent(String event) {
        Stats.trackEvent("flash_minutes", event);
    }
}
