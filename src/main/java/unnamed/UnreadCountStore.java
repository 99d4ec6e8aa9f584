package unnamed;

import com.alibaba.android.task.base.interfaces.data.FamilyUnReadCountObject;

/** The family unread badge as the home tab shows it. */
public class UnreadCountStore {
    private static final UnreadCountStore INSTANCE = new UnreadCountStore();

    private volatile FamilyUnReadCountObject current;

    public static UnreadCountStore getInstance() {
        return INSTANCE;
    }

    public void update(FamilyUnReadCountObject count) {
        current = count;
    }

    public FamilyUnReadCountObject get() {
        return current;
    }
}
