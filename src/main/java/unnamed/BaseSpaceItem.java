package unnamed;

/** One item of a cloud-space list: its name and the value shown beside it. */
public class BaseSpaceItem {
    public final CharSequence itemName;
    public final CharSequence itemValue;

    public BaseSpaceItem(CharSequence itemName, CharSequence itemValue) {
        this.itemName = itemName;
        this.itemValue = itemValue;
    }
}
