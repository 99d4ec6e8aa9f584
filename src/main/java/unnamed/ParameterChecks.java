package unnamed;

public final class ParameterChecks {
    private ParameterChecks() {}

    /** Throws when a parameter that must not be null is null, naming it. */
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new IllegalArgumentException("Parameter specified as non-null is null: " + name);
        }
    }
}
