/*
 * Plain holder copying payUrl, retCode and tip from a GroupBillPayInfoModel; fromModel maps a null
 * model to null instead of an empty object.
 */
package unnamed;

import com.alibaba.android.dingtalkim.models.idl.GroupBillPayInfoModel;

public class GroupBillPayInfo {
    public String payUrl;
    public String retCode;
    public String tip;

    public static GroupBillPayInfo fromModel(GroupBillPayInfoModel model) {
        if (model == null) {
            return null;
        }
        GroupBillPayInfo info = new GroupBillPayInfo();
        info.payUrl = model.payUrl;
        info.retCode = model.retCode;
        info.tip = model.tip;
        return info;
    }
}
