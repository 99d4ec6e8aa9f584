/* Stand-in for the TV share library's debug switch (not served): on in a debug run of the host. */
package unnamed;

public final class DebugFlags {

    private DebugFlags() {
    }

    public static boolean isEnabled() {
        return Preconditions3.isDebug();
    }
}
