package unnamed;

public final class Preconditions2 {
    private Preconditions2() {
    }

    public static void checkState(boolean state, String message) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}
