/*
 * Turns a stored appointment id into one of two request models. toConfGetModel copies appointId
 * into a new ApmtConfGetModel under the same name, while toVideoConferenceGetModel puts it into a
 * new VideoConferenceGetModel as conferenceId. Each call builds a fresh model, and a null
 * appointId is passed on unchanged.
 */
package unnamed;

import com.alibaba.android.teleconf.data.ApmtBaseObject;
import com.alibaba.android.teleconf.sdk.idl.model.ApmtConfGetModel;
import com.alibaba.android.teleconf.sdk.idl.model.VideoConferenceGetModel;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class ConfQueryObject extends ApmtBaseObject {
    private static transient IpChange $ipChange;
    public String appointId;

    public ApmtConfGetModel toConfGetModel() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2066705528")) {
            return (ApmtConfGetModel) ipChange.ipc$dispatch("2066705528", new Object[]{this});
        }
        ApmtConfGetModel confModel = new ApmtConfGetModel();
        confModel.appointId = this.appointId;
        return confModel;
    }

    public VideoConferenceGetModel toVideoConferenceGetModel() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1386290068")) {
            return (VideoConferenceGetModel) ipChange.ipc$dispatch("1386290068", new Object[]{this});
        }
        VideoConferenceGetModel getModel = new VideoConferenceGetModel();
        // The same id serves as the conference id here.
        getModel.conferenceId = this.appointId;
        return getModel;
    }
}
