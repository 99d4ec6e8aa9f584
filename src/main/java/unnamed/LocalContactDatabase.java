package unnamed;

import com.alibaba.android.dingtalk.userbase.model.LocalContactObject;

import java.util.ArrayList;
import java.util.List;

/** The local copy of the phone's address book, matched to app users. */
public class LocalContactDatabase {
    private static final LocalContactDatabase INSTANCE = new LocalContactDatabase();

    private final ContactDao contactDao = new ContactDao();

    public static LocalContactDatabase getInstance() {
        return INSTANCE;
    }

    public ContactDao getContactDao() {
        return contactDao;
    }

    public static class ContactDao {
        private final List<LocalContactObject> rows = new ArrayList<>();

        public synchronized List<LocalContactObject> queryAll() {
            return new ArrayList<>(rows);
        }

        public synchronized void replaceAll(List<LocalContactObject> contacts) {
            rows.clear();
            rows.addAll(contacts);
        }
    }
}
