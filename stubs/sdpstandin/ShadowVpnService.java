/*
 * Stand-in for the device's VPN consent, which Robolectric, the Android host here, leaves out (its
 * prepare answers an empty intent): VpnService.prepare hands out the system's consent screen, as a
 * device does, until the user has allowed this app's VPN there; then it answers null.
 */
package sdpstandin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(VpnService.class)
public class ShadowVpnService extends org.robolectric.shadows.ShadowVpnService {

    public static final ComponentName CONSENT = new ComponentName("com.android.vpndialogs", "com.android.vpndialogs.ConfirmDialog");

    /** Set when the user allows the VPN on the consent screen. */
    public static volatile boolean allowed;

    @Implementation
    protected static Intent prepare(Context context) {
        return allowed ? null : new Intent().setComponent(CONSENT);
    }

    @Resetter
    public static void reset() {
        allowed = false;
    }
}
