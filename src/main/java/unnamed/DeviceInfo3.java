/*
 * Holds a device's wifi MAC and umid token and copies both into a new UserDeviceModel on demand,
 * unless $ipChange takes the call.
 */
package unnamed;

import com.alibaba.android.user.idl.models.UserDeviceModel;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class DeviceInfo3 {
    private static transient IpChange $ipChange;
    public String wifiMac;
    public String umidToken;

    public UserDeviceModel toUserDeviceModel() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "956498279")) {
            return (UserDeviceModel) change.ipc$dispatch("956498279", new Object[]{this});
        }
        // Builds a fresh model on each call, so later changes to the returned model do not touch
        // this object's fields.
        UserDeviceModel model = new UserDeviceModel();
        model.wifiMac = wifiMac;
        model.umidToken = umidToken;
        return model;
    }
}
