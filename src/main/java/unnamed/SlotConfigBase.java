package unnamed;

/** A configured item with an order among its siblings. */
public abstract class SlotConfigBase {
    public abstract Integer getSortIndex();
}
