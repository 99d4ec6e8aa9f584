package unnamed;

import java.util.Collection;

public final class CollectionUtils3 {
    private CollectionUtils3() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
