/*
 * Null-tolerant checks on meeting group models.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.mozisdk.mozi.idl.models.MoziMeetingGroupConfigModel;
import com.alibaba.android.mozisdk.mozi.idl.models.MoziMeetingGroupModel;

import owt.base.utils.ConvertUtil;

public class MeetingGroupUtil {

    /**
     * A null config counts as inactive; otherwise the converted status must be exactly 1.
     */
    public static boolean isActive(@Nullable MoziMeetingGroupConfigModel config) {
        return config != null && ConvertUtil.convertInteger(config.status, 0) == 1;
    }

    /**
     * A null model, or a null or empty groupId, counts as an empty group.
     */
    public static boolean isEmptyGroup(@Nullable MoziMeetingGroupModel groupModel) {
        return groupModel == null || TextUtils.isEmpty(groupModel.groupId);
    }
}
