/*
 * A stateless abstract contract for alias lookup, a long-keyed timestamp array and an id
 * membership test.
 */
package unnamed;

import androidx.collection.LongSparseArray;

abstract public class ConversationCache {

    public abstract String resolveAlias(String type);

    public abstract LongSparseArray<Long> getTimestamps();

    public abstract boolean containsId(long id);
}
