package com.alibaba.dingtalk.cspace;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.alimei.cspace.CSpaceServer;
import com.alibaba.alimei.cspace.model.DentryModel;
import com.alibaba.dingtalk.cspace.adapter.CSpaceShareMemberAdapter;
import com.alibaba.dingtalk.cspace.data.CsPagingPhotoObjectsFetcher;
import com.alibaba.dingtalk.cspace.model.ShareMemberModel;
import com.alibaba.dingtalk.cspacebase.model.DentryIdentifier;
import com.alibaba.wukong.Callback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.IdRes;
import unnamed.ItemSlots;
import unnamed.PhotoObject;

/** The photo browser pages a space folder through the fetcher; the share list binds its members. */
@RunWith(RobolectricTestRunner.class)
public class CSpacePhotoAndShareTest {

    private final List<String> results = new ArrayList<>();

    private Callback<ItemSlots> browser() {
        return new Callback<ItemSlots>() {
            @Override
            public void onSuccess(ItemSlots slots) {
                StringBuilder names = new StringBuilder();
                for (PhotoObject photo : slots.items) {
                    names.append(photo.identifier.dentryId).append(photo.url.endsWith(photo.identifier.dentryId) ? "" : "?");
                }
                results.add(names + "@" + slots.selectedIndex);
            }

            @Override
            public void onProgress(ItemSlots data, int progress) {
            }

            @Override
            public void onException(String code, String reason) {
                results.add(code + ":" + reason);
            }
        };
    }

    @Test
    public void browserPagesAroundTheOpenedPhoto() {
        List<DentryIdentifier> ids = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            CSpaceServer.upload(new DentryModel("s1", "" + i, "p" + i + ".jpg", "https://space/s1/" + i));
            ids.add(new DentryIdentifier("s1", "" + i));
        }
        CsPagingPhotoObjectsFetcher fetcher = new CsPagingPhotoObjectsFetcher();
        fetcher.init(ids, 5);
        fetcher.fetchPhotoObjects(browser());
        fetcher.fetchNextPhotoObjects(browser());
        fetcher.fetchNextPhotoObjects(browser());
        ShadowLooper.idleMainLooper();
        fetcher.fetchNextPhotoObjects(browser());
        fetcher.fetchPrePhotoObjects(browser());
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("-1:is fetching next", "456@1", "789@-1", "-1:next empty", "123@-1"), results);
    }

    @Test
    public void aFailedPageIsAskedForAgain() {
        CSpaceServer.upload(new DentryModel("s2", "a", "a.jpg", "https://space/s2/a"));
        CsPagingPhotoObjectsFetcher fetcher = new CsPagingPhotoObjectsFetcher();
        fetcher.init(Arrays.asList(new DentryIdentifier("s2", "a"), new DentryIdentifier("s2", "a"), new DentryIdentifier("s2", "gone")), 0);
        fetcher.fetchNextPhotoObjects(browser());
        ShadowLooper.idleMainLooper();
        CSpaceServer.upload(new DentryModel("s2", "gone", "g.jpg", "https://space/s2/gone"));
        fetcher.fetchNextPhotoObjects(browser());
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("404:dentry not found: s2/gone", "gone@-1"), results);
    }

    @Test
    public void shareListShowsRolesAndChecksOnlyWhenEditing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareMemberModel owner = new ShareMemberModel();
        owner.name = "Wang";
        owner.role = 1;
        owner.active = true;
        ShareMemberModel guest = new ShareMemberModel();
        guest.name = "Li";
        guest.externalStaff = true;
        CSpaceShareMemberAdapter adapter = new CSpaceShareMemberAdapter(activity, 0);
        adapter.setList(new ArrayList<>(Arrays.asList(owner, guest)));
        final List<Integer> clicks = new ArrayList<>();
        adapter.setListener(new CSpaceShareMemberAdapter.ShareMemberListener() {
            @Override
            public void onItemClick(int position) {
                clicks.add(position);
            }

            @Override
            public void onLongItemClick(int position) {
                clicks.add(-position);
            }
        });
        View row = adapter.getView(0, null, null);
        assertEquals("所有者", ((TextView) row.findViewById(IdRes.tv_conversation_owner)).getText().toString());
        assertEquals(View.GONE, row.findViewById(IdRes.tv_contact_unregister).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(IdRes.checkbox).getVisibility());
        row = adapter.getView(1, row, null);
        assertEquals("外部人员", ((TextView) row.findViewById(IdRes.tv_conversation_owner)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(IdRes.tv_contact_unregister).getVisibility());
        row.findViewById(IdRes.click_view).performClick();
        row.findViewById(IdRes.click_view).performLongClick();
        assertEquals(Arrays.asList(1, -1), clicks);

        adapter.setMode(1);
        row = adapter.getView(0, row, null);
        assertEquals(View.GONE, row.findViewById(IdRes.checkbox).getVisibility());
    }
}
