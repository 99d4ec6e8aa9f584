package unnamed;

import java.util.Collection;

public final class ListUtils2 {
    private ListUtils2() {
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
