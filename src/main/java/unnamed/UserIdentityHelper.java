/*
 * Resolves user IDs within a corp into a UserIdentityObject list. It checks that the organization
 * is known and the ID list non-empty, maps the user IDs to numeric UIDs, fetches and processes
 * their profiles, then converts the result. FeatureSwitch picks which organization lookup is used.
 * The listener gets null for an unknown org, an empty input, no mapped UIDs or a processing error.
 * It gets onException only when the UID mapping or the profile fetch fails.
 */
package unnamed;

import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.dingtalk.oabase.OAInterface;

import java.util.List;

public class UserIdentityHelper {
    public static void queryUserIdentities(String corpId, List<String> userIds, final ApiEventListener<List<UserIdentityObject>> listener) {
        // With no listener, nothing is queried at all.
        if (listener == null) {
            return;
        }
        if (FeatureSwitch.isContactOrgEnabled()) {
            // This branch checks the org through the org ID mapped from corpId, while the one
            // below looks it up by corpId directly. Either way, an unknown org or an empty list
            // ends with null.
            if (ContactInterface.getInstance().getOrgObject(CorpIdMapper.getInstance().getOrgId(corpId)) == null || userIds == null || userIds.size() == 0) {
                final List<UserIdentityObject> list = null;
                listener.onDataReceived(list);
                return;
            }
        }
        else if (OAInterface.getInterfaceImpl().getOrgByCorpId(corpId) == null || userIds == null || userIds.size() == 0) {
            final List<UserIdentityObject> list = null;
            listener.onDataReceived(list);
            return;
        }
        ContactInterface.getInstance().queryUidsByUserIds(corpId, userIds, new ApiEventListener<List<Long>>() {
            @Override
            public void onDataReceived(final List<Long> orgUserIds) {
                // A null or empty mapping ends the flow with null instead of fetching profiles.
                if (orgUserIds == null || orgUserIds.size() <= 0) {
                    final List<UserIdentityObject> list = null;
                    listener.onDataReceived(list);
                    return;
                }
                queryUserIdentitiesByIds(orgUserIds, listener);
            }

            @Override
            public void onException(final String error, final String reason) {
                listener.onException(error, reason);
            }

            @Override
            public void onProgress(final Object progressData, final int progress) {
            }
        });
    }

    /**
     * Raw-typed pass-through to fetchUserProfiles, so the element types are not checked here.
     */
    public static void queryUserIdentitiesByIds(final List orgUserIds, final ApiEventListener listener) {
        fetchUserProfiles(orgUserIds, listener);
    }

    public static void fetchUserProfiles(final List<Long> orgUserIds, final ApiEventListener<List<UserIdentityObject>> listener) {
        ContactInterface.getInstance().fetchUserProfiles(orgUserIds, new ApiEventListener<List<UserProfileObject>>() {
            @Override
            public void onDataReceived(final List<UserProfileObject> userProfiles) {
                UserProfileProcessor.getInstance().process(userProfiles, new ApiEventListener<List<UserProfileObject>>() {
                    @Override
                    public void onDataReceived(final List<UserProfileObject> userprofiles) {
                        final List<UserIdentityObject> userIdentityObjectList = UserIdentityObject.getUserIdentityObjectList(userprofiles);
                        // The success result is posted through MainThreadPoster's handler rather
                        // than delivered on the thread that called back.
                        MainThreadPoster.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onDataReceived(userIdentityObjectList);
                            }
                        });
                    }

                    @Override
                    public void onException(final String code, final String reason) {
                        final List<UserIdentityObject> list = null;
                        // A processing error is reported as null data and delivered directly, not
                        // posted through the handler as success is.
                        listener.onDataReceived(list);
                    }

                    @Override
                    public void onProgress(final Object progressData, final int progress) {
                    }
                });
            }

            // Profile fetch failures are forwarded to the listener as an exception.
            @Override
            public void onException(final String code, final String reason) {
                listener.onException(code, reason);
            }

            @Override
            public void onProgress(final Object progressData, final int progress) {
            }
        });
    }
}
