package unnamed;

/**
 * The before-filter that every conference RPC callback carries.
 */
public final class DefaultRequestFilter {

    private static final DefaultRequestFilter INSTANCE = new DefaultRequestFilter();

    private DefaultRequestFilter() {
    }

    public static DefaultRequestFilter getInstance() {
        return INSTANCE;
    }
}
