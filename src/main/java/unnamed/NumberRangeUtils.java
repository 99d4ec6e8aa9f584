package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Unit-number range options of the filter popups.
 */
public final class NumberRangeUtils {

    private NumberRangeUtils() {
    }

    /**
     * "1-10", "11-20", ... up to max, step numbers each; the last range ends at max. For example
     * range(25, 10) gives "1-10", "11-20", "21-25".
     */
    public static List<String> range(int max, int step) {
        List<String> ranges = new ArrayList<>();
        for (int start = 1; start <= max; start += step) {
            ranges.add(start + "-" + Math.min(start + step - 1, max));
        }
        return ranges;
    }
}
