/*
 * Stand-in for the host app's IM module wire models (dingtalkim.models.idl), which no registry
 * serves: the emotion guide of a chat.
 */
package com.alibaba.android.dingtalkim.models.idl;

import java.util.List;

public class GuideChatEmotionModel {
    public List<String> previewMediaIds;
    public List<String> mediaIds;
    public String guideDoc;
    public Integer moreEmotionTopicId;
    public String actionTitle;
    public String actionUrl;
}
