package unnamed;

/**
 * Holds xml resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class XmlResources {
    public static final int bank_set = 2131951616;

    private XmlResources() {
    }
}
