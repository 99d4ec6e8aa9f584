/*
 * Converts a GuideChatEmotionModel into a GuideChatEmotionObject field by field, returning null
 * when the model is null. Media id lists, guide text, action title and action URL are assigned as
 * they are, while moreEmotionTopicId goes through IntegerUtils.safeValue on the way.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.android.dingtalkim.base.model.GuideChatEmotionObject;
import com.alibaba.android.dingtalkim.models.idl.GuideChatEmotionModel;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class GuideChatEmotionMapper {
    private static transient IpChange $ipChange;

    @Nullable
    public static GuideChatEmotionObject toObject(GuideChatEmotionModel model) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "168919")) {
            return (GuideChatEmotionObject) ipChange.ipc$dispatch("168919", new Object[]{model});
        } else if (model == null) {
            return null;
        } else {
            // A field added to the model needs a matching line below, because nothing copies
            // fields automatically.
            GuideChatEmotionObject object = new GuideChatEmotionObject();
            object.previewMediaIds = model.previewMediaIds;
            object.mediaIds = model.mediaIds;
            object.guideDoc = model.guideDoc;
            object.moreEmotionTopicId = IntegerUtils.safeValue(model.moreEmotionTopicId);
            object.actionTitle = model.actionTitle;
            object.actionUrl = model.actionUrl;
            return object;
        }
    }
}
