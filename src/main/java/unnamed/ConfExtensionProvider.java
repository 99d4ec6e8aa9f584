package unnamed;

import kotlin.Pair;

/** The extension that this client gives the meetings it holds: its device type. */
public final class ConfExtensionProvider {
    private ConfExtensionProvider() {
    }

    public static Pair<String, String> getConfExtension() {
        return new Pair<>("device_type", "android");
    }
}
