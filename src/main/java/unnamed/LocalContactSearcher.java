package unnamed;

import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.alibaba.android.dingtalk.search.base.SearchTaskListener;
import com.alibaba.doraemon.Doraemon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Searches the phone's address book for contacts whose name or number holds the keyword, off the
 * main thread; the rows ("name", "number") come back on the main thread, under the tab
 * "localcontact".
 */
public final class LocalContactSearcher {

    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private LocalContactSearcher() {
    }

    public static void search(final String keyword, final SearchTaskListener listener) {
        if (TextUtils.isEmpty(keyword) || listener == null) {
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final List<Map<String, String>> rows = query(keyword);
                MainThreadPoster.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onNewDataCome("localcontact", rows);
                        listener.canLoadMore(false);
                    }
                });
            }
        });
    }

    public static List<Map<String, String>> query(String keyword) {
        List<Map<String, String>> rows = new ArrayList<>();
        String like = "%" + keyword + "%";
        Cursor cursor = null;
        try {
            cursor = Doraemon.getContext().getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " LIKE ? OR " + ContactsContract.CommonDataKinds.Phone.NUMBER + " LIKE ?",
                    new String[]{like, like},
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            while (cursor != null && cursor.moveToNext()) {
                Map<String, String> row = new HashMap<>();
                row.put("name", cursor.getString(0));
                row.put("number", cursor.getString(1));
                rows.add(row);
            }
        } catch (SecurityException e) {
            SearchTrace.e("LocalContactSearcher: no contacts permission");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return rows;
    }
}
