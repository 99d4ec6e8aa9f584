/*
 * Stand-in for the host app's IM module view models (dingtalkim.base.model), which no registry
 * serves: the emotion guide of a chat as the chat screen shows it.
 */
package com.alibaba.android.dingtalkim.base.model;

import java.util.List;

public class GuideChatEmotionObject {
    public List<String> previewMediaIds;
    public List<String> mediaIds;
    public String guideDoc;
    public int moreEmotionTopicId;
    public String actionTitle;
    public String actionUrl;
}
