package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.dingtalk.userbase.model.LocalContactObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.user.contact.organization.base.IPresenterListener;
import com.alibaba.wukong.auth.AuthService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import imserver.ContactServer;

/** The phone-contact page loads the address book, fetches the app users' profiles and picks those not yet friends. */
@RunWith(RobolectricTestRunner.class)
public class LocalContactPresenterTest {

    private static LocalContactObject contact(String name, long uid) {
        LocalContactObject contact = new LocalContactObject();
        contact.name = name;
        contact.uid = uid;
        return contact;
    }

    private static UserProfileObject profile(long uid, boolean friend) {
        UserProfileObject profile = new UserProfileObject();
        profile.uid = uid;
        profile.isFriend = friend;
        return profile;
    }

    @Test
    public void contactsLoadAndAppUsersNotYetFriendsAreSelected() throws Exception {
        AuthService.getInstance().login(700);
        LocalContactDatabase.getInstance().getContactDao().replaceAll(
                Arrays.asList(contact("Ann", 71), contact("Bo", 72), contact("Cy", 0)));
        ContactServer.putProfile(profile(71, true));
        ContactServer.putProfile(profile(72, false));
        DingtalkBaseActivity activity = Robolectric.buildActivity(DingtalkBaseActivity.class).setup().get();
        LocalContactPresenter presenter = new LocalContactPresenter();
        presenter.setFilterEnabled(true);
        presenter.setLimited(true);
        List<Integer> counts = new ArrayList<>();
        presenter.setPresenterListener(new IPresenterListener() {
            public void onSuccess(boolean hasMore, int count) { counts.add(count); }
            public void showEmptyView() { counts.add(-1); }
        });
        presenter.loadLocalContacts(activity);
        assertTrue(activity.isLoadingDialogShowing());
        for (int i = 0; i < 6000 && (presenter.loading || counts.size() < 2); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(activity.isLoadingDialogShowing());
        assertEquals(3, (int) counts.get(counts.size() - 1));
        assertEquals(1, presenter.getSelectedContacts().size());
        assertEquals("Bo", presenter.getSelectedContacts().get(0).name);
        assertTrue(ContactProfileLoader.loadProfileMap().containsKey(72L));
    }

    @Test
    public void anEmptyAddressBookShowsTheEmptyView() throws Exception {
        LocalContactDatabase.getInstance().getContactDao().replaceAll(new ArrayList<>());
        DingtalkBaseActivity activity = Robolectric.buildActivity(DingtalkBaseActivity.class).setup().get();
        LocalContactPresenter presenter = new LocalContactPresenter();
        List<Integer> counts = new ArrayList<>();
        presenter.setPresenterListener(new IPresenterListener() {
            public void onSuccess(boolean hasMore, int count) { counts.add(count); }
            public void showEmptyView() { counts.add(-1); }
        });
        presenter.loadLocalContacts(activity);
        for (int i = 0; i < 6000 && counts.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(-1, (int) counts.get(0));
    }
}
