package unnamed;

import java.util.Collection;

public final class CollectionUtils4 {

    private CollectionUtils4() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static String toLogString(Collection<?> collection) {
        return collection == null ? "null" : collection.toString();
    }
}
