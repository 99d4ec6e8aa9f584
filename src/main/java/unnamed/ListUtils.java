package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class ListUtils {

    private ListUtils() {
    }

    @SafeVarargs
    public static <T> List<T> asList(T... items) {
        return Arrays.asList(items);
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
