/*
 * Loads the user's local contacts, completes their profiles and picks out the selected ones for a
 * list screen. loadLocalContacts starts LocalContactQueryTask on a thread named by TAG; that task
 * fills contacts and profileMap and posts ProfileLoadRunnable, which calls queryProfiles.
 * queryProfiles fetches profiles for uids that ProfileMapUtils finds missing and merges them into
 * profileMap. filterContacts then rebuilds selectedContacts before presenterListener.onSuccess.
 * refresh takes a shorter path through FilterContactsRunnable that only reloads profileMap. The
 * public fields are state shared with these helper classes across the worker and main threads.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.model.LocalContactObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.user.contact.organization.base.IPresenter;
import com.alibaba.android.user.contact.organization.base.IPresenterListener;
import com.alibaba.android.user.contact.organization.localcontact.LocalContactDataFilter;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.eventbus.EventButler;
import com.alibaba.doraemon.performance.DDStringBuilder;
import com.alibaba.doraemon.performance.DDStringBuilderProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LocalContactPresenter implements IPresenter<LocalContactObject> {
    public static final String TAG = "vj9";
    public List<LocalContactObject> contacts;
    public IPresenterListener presenterListener;
    /**
     * When false, filterContacts caps the selection; see the size checks there.
     */
    public boolean limited = false;
    public List<LocalContactObject> selectedContacts = new ArrayList<LocalContactObject>();
    /**
     * Keyed by contact uid and null until a worker thread loads it; filterContacts selects nothing
     * while it is null or empty.
     */
    public HashMap<Long, ContactProfile> profileMap = null;
    /**
     * Set by loadLocalContacts and cleared in LocalContactQueryTask's finally block, so calls made
     * while a query runs are ignored.
     */
    public boolean loading = false;
    public LocalContactDataFilter contactFilter;
    public boolean filterEnabled;
    /**
     * When empty, LocalContactQueryTask records no PerformanceStatistics for the query.
     */
    public String tag;

    @Override
    public List<LocalContactObject> getModelList() {
        // Before the first load a fresh empty list is returned so callers never get null, but
        // items added to it are not kept.
        return contacts == null ? new ArrayList<>() : contacts;
    }

    public HashMap<Long, ContactProfile> getProfileMap() {
        return profileMap;
    }

    public List<LocalContactObject> getSelectedContacts() {
        return selectedContacts;
    }

    public void setFilterEnabled(boolean filterEnabled) {
        this.filterEnabled = filterEnabled;
    }

    public void setContactFilter(LocalContactDataFilter contactFilter) {
        this.contactFilter = contactFilter;
    }

    public void setLimited(boolean limit) {
        this.limited = limit;
    }

    @Override
    public void setPresenterListener(IPresenterListener presenterListener) {
        this.presenterListener = presenterListener;
    }

    public final void filterContacts() {
        // With filtering off the old selection is left as it was, unlike the empty-map case below,
        // which clears it.
        if (!filterEnabled) {
            return;
        }
        selectedContacts.clear();
        if (profileMap == null || profileMap.isEmpty()) {
            return;
        }
        // collect the contacts whose profile is marked as selected
        for (LocalContactObject contactObject : contacts) {
            if (contactObject == null) {
                continue;
            }
            if (contactObject.uid <= 0) {
                continue;
            }
            if (!profileMap.containsKey(contactObject.uid)) {
                continue;
            }
            final ContactProfile profileObject = profileMap.get(contactObject.uid);
            if (profileObject != null && profileObject.selected) {
                selectedContacts.add(contactObject);
            }

            // In unlimited mode the scan stops once a 13th selected contact is added, and the
            // check after the loop discards the whole selection whenever more than ten were found;
            // for example, 11 selected gives an empty list, while 10 are kept.
            if (!limited && selectedContacts.size() > 12) {
                break;
            }
        }
        if (!limited && selectedContacts.size() > 10) {
            selectedContacts.clear();
        }
    }

    public void loadLocalContacts(final Activity activity) {
        if (loading) {
            return;
        }
        loading = true;
        // Timestamps appended here and in LocalContactQueryTask end up in one log line that times
        // the query.
        DDStringBuilder builder = DDStringBuilderProxy.getDDStringBuilder();
        builder.append("start query contact from database, time0:");
        builder.append(System.currentTimeMillis());
        if (activity instanceof DingtalkBaseActivity) {
            ((DingtalkBaseActivity) activity).showLoadingDialog(StringResIds.dt_local_contact_loading_text);
        }

        NamedThreads.of(TAG).start(new LocalContactQueryTask(this, builder, activity));
    }

    public final void queryProfiles(Activity activity) {
        // Uids that ProfileMapUtils finds needing a fetch, given the current contacts and
        // profileMap.
        final List<Long> uids = ProfileMapUtils.collectUidsToFetch(contacts, profileMap);
        if (uids.isEmpty()) {
            // nothing to fetch, report the result directly
            filterContacts();
            if (presenterListener != null) {
                presenterListener.onSuccess(false, contacts != null ? contacts.size() : 0);
            }
            return;
        }

        // Both outcomes of the fetch end the same way as the empty case: filter, then report the
        // full contact count; a failed fetch only leaves profileMap un-updated.
        final ApiEventListener<List<UserProfileObject>> eventListener = new ApiEventListener<List<UserProfileObject>>() {
            @Override
            public void onDataReceived(List<UserProfileObject> profileObjectList) {
                // A null or empty reply leaves profileMap as it was.
                if (profileObjectList != null && !profileObjectList.isEmpty()) {
                    ProfileMapUtils.mergeProfiles(profileObjectList, profileMap);
                }
                filterContacts();
                if (presenterListener != null) {
                    presenterListener.onSuccess(false, contacts != null ? contacts.size() : 0);
                }
            }

            @Override
            public void onException(String errorCode, String errorMessage) {
                filterContacts();
                if (presenterListener != null) {
                    presenterListener.onSuccess(false, contacts != null ? contacts.size() : 0);
                }

            }

            @Override
            public void onProgress(Object o, int i) {

            }
        };
        ApiEventListener<List<UserProfileObject>> callback = eventListener;
        // With an activity, the listener is wrapped through the EVENTBUTLER artifact together with
        // that activity; with null, the raw listener is passed.
        if (activity != null) {
            callback = ((EventButler)Doraemon.getArtifact("EVENTBUTLER")).newCallback(eventListener, ApiEventListener.class, activity);
        }
        ContactInterface.getInstance().fetchUserProfiles(uids, callback);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void refresh(Activity activity) {
        // Reloads profiles and reruns the profile fetch without querying the contact database
        // again.
        NamedThreads.of(TAG).start(new FilterContactsRunnable(this, activity));
    }
}
