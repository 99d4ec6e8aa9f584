package unnamed;

import java.util.Collection;

public final class CollectionUtils5 {

    private CollectionUtils5() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
