/*
 * Holds a list of recruit users and a role, which toRequestModel converts into the request model.
 */
package unnamed;

import com.alibaba.android.dingtalkim.recruitment.model.RecruimentRequestUserListModel;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.List;

public class RecruitRequestHolder {
    private static transient IpChange $ipChange;

    public List<RecruitUserItem> users;
    public int role;

    public static RecruimentRequestUserListModel toRequestModel(RecruitRequestHolder holder) {

        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-731970448"))
            return (RecruimentRequestUserListModel) ipChange.ipc$dispatch("-731970448", new Object[]{holder});

        // Returns null for a null holder, a null user list or an empty one, so a model is built
        // only when at least one user exists. The role is copied, and RecruitUserItem.toModelList
        // converts the users.
        if (holder != null && holder.users != null && !holder.users.isEmpty()) {
            RecruimentRequestUserListModel model = new RecruimentRequestUserListModel();
            model.role = holder.role;
            model.userList = RecruitUserItem.toModelList(holder.users);
            return model;
        }
        return null;
    }
}
