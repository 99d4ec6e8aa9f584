/*
 * Tracks the red-dot state of the ad slot "ADS_0269" through one shared instance. register
 * subscribes a listener that stores each update in the adsObject field inherited from
 * BaseAdsHolder and announces the change with a local broadcast. getRedDot returns the stored
 * value, and setNoEntry, hideWidget and unregister pass their requests for the same slot straight
 * to AdsInterface.
 */
package unnamed;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.ads.base.AdsInterface;
import com.alibaba.android.dingtalk.ads.base.AdsListener;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class OrgHomepageRedDotManager extends BaseAdsHolder {
    private static transient IpChange $ipChange;
    /**
     * volatile, so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    public static volatile OrgHomepageRedDotManager instance;

    public static OrgHomepageRedDotManager getInstance() {

        IpChange ipChange = $ipChange;

        if(AndroidInstantRuntime.support(ipChange, "-1581824602")) {
            return (OrgHomepageRedDotManager)ipChange.ipc$dispatch("-1581824602", new Object[0]);
        } else {
            if(instance == null) {
                synchronized(OrgHomepageRedDotManager.class) {
                    if(instance == null) {
                        instance = new OrgHomepageRedDotManager();
                    }
                }
            }

            return instance;
        }
    }

    public void setNoEntry(boolean noEntry) {
        IpChange ipChange = $ipChange;
        if(AndroidInstantRuntime.support(ipChange, "1063814397")) {
            ipChange.ipc$dispatch("1063814397", new Object[]{this, noEntry});
        } else {
            AdsInterface.getInterfaceImpl().addNoEntryId("ADS_0269", noEntry);
        }
    }

    public AdsObject getRedDot() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-156556450") ? (AdsObject)ipChange.ipc$dispatch("-156556450", new Object[]{this}) : adsObject;
    }

    public void register() {
        IpChange ipChange = $ipChange;
        if(AndroidInstantRuntime.support(ipChange, "-2086547973")) {
            ipChange.ipc$dispatch("-2086547973", new Object[]{this});
            return;
        }
        AdsInterface.getInterfaceImpl().register("ADS_0269", new AdsListener<AdsObject>() {
            private static transient IpChange $ipChange;

            @Override
            public void update(AdsObject redDot) {
                IpChange ipChange = $ipChange;
                if(AndroidInstantRuntime.support(ipChange, "701185310")) {
                    ipChange.ipc$dispatch("701185310", new Object[]{this, redDot});
                } else {
                    // A broadcast goes out unless both the new and the stored value are null, so a
                    // repeated empty update stays silent, while a repeated non-null update is
                    // still broadcast.
                    if(redDot != null || adsObject != null) {
                        adsObject = redDot;
                        LocalBroadcastManager.getInstance(AppContextProvider.getInstance().getContext()).sendBroadcast(new Intent("action_user_org_homepage_reddot_changed"));
                    }
                }
            }
        });
    }

    public void hideWidget() {
        IpChange ipChange = $ipChange;
        if(AndroidInstantRuntime.support(ipChange, "-29333992")) {
            ipChange.ipc$dispatch("-29333992", new Object[]{this});
        } else {
            // Only true is ever passed; this class has no call that shows the widget again.
            AdsInterface.getInterfaceImpl().setWidgetHiden("ADS_0269", true);
        }
    }

    public void unregister() {
        IpChange ipChange = $ipChange;
        if(AndroidInstantRuntime.support(ipChange, "-619611116")) {
            ipChange.ipc$dispatch("-619611116", new Object[]{this});
        } else {
            AdsInterface.getInterfaceImpl().unregister("ADS_0269");
        }
    }
}
