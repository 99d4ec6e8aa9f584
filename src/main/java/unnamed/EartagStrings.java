package unnamed;

/**
 * Holds string resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class EartagStrings {
    public static final int eartag_day_weight_value = 2131833605;
    public static final int eartag_measure_prompt = 2131833917;
    public static final int eartag_measure_prompt_2 = 2131834073;

    private EartagStrings() {
    }
}
