package unnamed;

import java.util.List;

/**
 * Joins filter options into the comma-separated selection string that the filter views split
 * again.
 */
public final class ListJoiners {

    public static final ListJoiners joiner = new ListJoiners(",");

    private final String separator;

    private ListJoiners(String separator) {
        this.separator = separator;
    }

    public String join(List<String> parts) {
        return parts == null ? "" : String.join(separator, parts);
    }
}
