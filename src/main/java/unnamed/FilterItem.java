package unnamed;

/** One chip of the search filter bar: its code and the name shown. */
public class FilterItem {
    public final String code;
    public final String name;

    public FilterItem(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
