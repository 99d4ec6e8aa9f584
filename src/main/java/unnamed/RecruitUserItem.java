package unnamed;

import com.alibaba.android.dingtalkim.recruitment.model.RecruitUserModel;

import java.util.ArrayList;
import java.util.List;

/** One user in a recruitment request. */
public class RecruitUserItem {
    public long uid;

    public static List<RecruitUserModel> toModelList(List<RecruitUserItem> items) {
        List<RecruitUserModel> models = new ArrayList<>();
        for (RecruitUserItem item : items) {
            if (item != null) {
                RecruitUserModel model = new RecruitUserModel();
                model.uid = item.uid;
                models.add(model);
            }
        }
        return models;
    }
}
