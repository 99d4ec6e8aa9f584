package com.alibaba.android.search.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.dingtalk.search.base.SearchTaskListener;
import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkbase.DingtalkChooseBinder;
import com.alibaba.android.search.consts.SubPager;
import com.alibaba.android.search.template.fragment.AllTabStreamingSectionListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import unnamed.IdResources;
import unnamed.LocalContactSearcher;

/** The host's search screen shows the global search container and the phone-contact section. */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentsTest {

    /** The phone's address book. */
    public static class AddressBook extends ContentProvider {
        static final String[][] PEOPLE = {{"张三", "13800000001"}, {"张伟", "13800000002"}, {"李四", "13900000003"},
                {"王五", "13800000004"}, {"赵六", "13800000005"}};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            String key = args[0].replace("%", "");
            for (String[] person : PEOPLE) {
                if (person[0].contains(key) || person[1].contains(key)) {
                    cursor.addRow(person);
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private DingtalkBaseActivity hostScreen() {
        return Robolectric.buildActivity(DingtalkBaseActivity.class).setup().get();
    }

    private static List<Map<String, String>> searchContacts(String keyword) throws Exception {
        final List<Map<String, String>> rows = new ArrayList<>();
        LocalContactSearcher.search(keyword, new SearchTaskListener() {
            @Override
            public void onNewDataCome(String tabPath, List<Map<String, String>> data) {
                rows.addAll(data);
            }

            @Override
            public void onAllDataCome(Map<String, List<Map<String, String>>> data) {
            }

            @Override
            public void canLoadMore(boolean has) {
            }
        });
        LocalContactSearcher.EXECUTOR.submit(() -> { }).get();
        ShadowLooper.idleMainLooper();
        return rows;
    }

    @Test
    public void globalSearchHandsItsKeywordToTheResultList() {
        DingtalkBaseActivity activity = hostScreen();
        LightGlobalSearchFragment search = new LightGlobalSearchFragment();
        Bundle args = new Bundle();
        args.putString("keyword", "周报");
        args.putString("recfactor", "r1");
        args.putInt("tab", 2);
        search.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, search).commitNow();
        ShadowLooper.idleMainLooper();
        Fragment result = search.getChildFragmentManager().findFragmentById(IdResources.ll_search_result_fragment_container);
        assertTrue(result instanceof AllTabStreamingSectionListFragment);
        assertEquals("周报", ((TextView) result.getView()).getText().toString());
        assertEquals("r1", result.getArguments().getString("intent_key_rec_factor"));
        assertEquals(2, result.getArguments().getInt("tab"));
        assertEquals(1, result.getArguments().getInt("intent_key_search_entry"));

        search.setKeyword("月报");
        ShadowLooper.idleMainLooper();
        result = search.getChildFragmentManager().findFragmentById(IdResources.ll_search_result_fragment_container);
        assertNull(result.getArguments().getString("intent_key_rec_factor"));
        search.setKeyword("");
        ShadowLooper.idleMainLooper();
        assertNull(search.getChildFragmentManager().findFragmentById(IdResources.ll_search_result_fragment_container));
    }

    @Test
    public void phoneContactSectionShowsTheFirstHitsAndFollowsThePicker() throws Exception {
        Robolectric.setupContentProvider(AddressBook.class, "com.android.contacts");
        List<Map<String, String>> rows = searchContacts("138");
        assertEquals(4, rows.size());

        LocalContactSearchFragment section = new LocalContactSearchFragment();
        Bundle args = new Bundle();
        args.putInt("choose_mode", DingtalkChooseBinder.MODE_CHECK);
        section.setArguments(args);
        final List<String> shown = new ArrayList<>();
        section.listener = (pager, visible) -> shown.add(pager + "=" + visible);
        List<UserIdentityObject> alreadyListed = new ArrayList<>();
        section.fillResults(alreadyListed, "138", rows, false, DingtalkChooseBinder.MODE_CHECK);
        assertTrue(section.hasMore);
        assertEquals(3, alreadyListed.size());

        DingtalkBaseActivity activity = hostScreen();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, section).commitNow();
        section.bindChooseBinder(new DingtalkChooseBinder(DingtalkChooseBinder.MODE_CHECK));
        ListView list = section.listView;
        assertEquals(Arrays.asList(SubPager.PAGER_LOCALCONTACT + "=true"), shown);
        assertEquals(5, list.getCount());
        assertEquals("查看更多手机联系人", section.viewMoreText.getText().toString());
        assertEquals("<red>138</red>00000001", section.models.get(0).subtitle);

        section.createOperation().operate(0, Arrays.asList(alreadyListed.get(1)), new ArrayList<UserIdentityObject>());
        assertEquals(Arrays.asList(alreadyListed.get(1)), section.adapter.checkedContacts);

        // view-more puts all the hits in the section's place
        section.footerView.performClick();
        LocalContactSearcher.EXECUTOR.submit(() -> { }).get();
        ShadowLooper.idleMainLooper();
        LocalContactSearchFragment all = (LocalContactSearchFragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        assertEquals(4, all.models.size());
        assertEquals(5, all.listView.getCount());
    }
}
