/*
 * Stand-in for the UT analytics SDK's registry of virtual pages (not served): the pages made in
 * each activity, until they are removed.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.ut.page.VirtualPageObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VirtualPageRegistry {
    private static final List<VirtualPageObject> PAGES = new CopyOnWriteArrayList<>();

    private VirtualPageRegistry() {
    }

    public static void add(VirtualPageObject page) {
        PAGES.add(page);
    }

    public static List<VirtualPageObject> getPages(Activity activity) {
        List<VirtualPageObject> pages = new ArrayList<>();
        for (VirtualPageObject page : PAGES) {
            if (page.activity == activity) {
                pages.add(page);
            }
        }
        return pages;
    }

    public static void remove(VirtualPageObject page) {
        PAGES.remove(page);
    }
}
