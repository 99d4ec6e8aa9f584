package unnamed;

/**
 * One choice of a feedback sheet (a score), shown two to a row.
 */
public class HeaderItem {
    public final int type;
    public final String label;

    public HeaderItem(int type, String label) {
        this.type = type;
        this.label = label;
    }
}
