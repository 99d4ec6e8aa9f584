package unnamed;

import java.util.List;

/**
 * The items that a search found and those that are left after its filters.
 */
public class SearchResult {
    public List<Object> items;
    public List<Object> filteredItems;
}
