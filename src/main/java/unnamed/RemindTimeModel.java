/*
 * Copies a ding id and its next remind time out of an update model into longs, using
 * ConfigUtils.toLong for each; a null model gives null.
 */
package unnamed;

import com.alibaba.android.ding.data.idl.DingRemindTimeUpdateModel;

public class RemindTimeModel {

    public long dingId;
    public long nextRemindTime;

    public static RemindTimeModel fromModel(DingRemindTimeUpdateModel model) {
        if (model == null) {
            return null;
        }
        RemindTimeModel dataModel = new RemindTimeModel();
        dataModel.dingId = ConfigUtils.toLong(model.dingId);
        dataModel.nextRemindTime = ConfigUtils.toLong(model.nextRemindTime);
        return dataModel;
    }
}
