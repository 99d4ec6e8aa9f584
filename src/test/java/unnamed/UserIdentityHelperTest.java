package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import imserver.ContactServer;

/** A corp's staff, by their user ids, as the people they are: through the org, the uids and the profiles. */
@RunWith(RobolectricTestRunner.class)
public class UserIdentityHelperTest {

    private final List<Object> answers = new ArrayList<>();

    private final ApiEventListener<List<UserIdentityObject>> listener = new ApiEventListener<List<UserIdentityObject>>() {
        @Override
        public void onDataReceived(List<UserIdentityObject> result) {
            answers.add(result);
        }

        @Override
        public void onProgress(Object obj, int progress) {
        }

        @Override
        public void onException(String code, String reason) {
            answers.add(code);
        }
    };

    @After
    public void switchOff() {
        FeatureSwitchManager.getInstance().switches.remove("contact_org");
    }

    private static void staff(String corpId, String userId, long uid, String nick) {
        ContactServer.putStaff(corpId, 77, userId, uid);
        UserProfileObject profile = new UserProfileObject();
        profile.uid = uid;
        profile.nick = nick;
        ContactServer.putProfile(profile);
    }

    @Test
    public void staffOfTheCorpAreFoundByUserIdOnTheMainThread() {
        staff("ding-farm", "u1", 9001, "王场长");
        staff("ding-farm", "u2", 9002, "李兽医");

        UserIdentityHelper.queryUserIdentities("ding-farm", Arrays.asList("u2", "nobody", "u1"), listener);
        assertTrue(answers.isEmpty());
        ShadowLooper.idleMainLooper();

        List<?> identities = (List<?>) answers.get(0);
        assertEquals(2, identities.size());
        assertEquals("李兽医", ((UserIdentityObject) identities.get(0)).displayName);
        assertEquals("王场长", ((UserIdentityObject) identities.get(1)).displayName);
    }

    @Test
    public void anUnknownOrgNoUserIdsOrNoStaffAnswerNullAtOnce() {
        staff("ding-farm", "u1", 9001, "王场长");
        for (boolean contactOrg : new boolean[]{false, true}) {
            FeatureSwitchManager.getInstance().setSwitch("contact_org", contactOrg);
            UserIdentityHelper.queryUserIdentities("ding-other", Arrays.asList("u1"), listener);
            UserIdentityHelper.queryUserIdentities("ding-farm", Collections.emptyList(), listener);
            UserIdentityHelper.queryUserIdentities("ding-farm", null, listener);
            UserIdentityHelper.queryUserIdentities("ding-farm", Arrays.asList("nobody"), listener);
        }
        assertEquals(Arrays.asList(null, null, null, null, null, null, null, null), answers);

        // with the contacts' org lookup the staff are found as well
        UserIdentityHelper.queryUserIdentities("ding-farm", Arrays.asList("u1"), listener);
        ShadowLooper.idleMainLooper();
        assertEquals("王场长", ((UserIdentityObject) ((List<?>) answers.get(8)).get(0)).displayName);
    }
}
