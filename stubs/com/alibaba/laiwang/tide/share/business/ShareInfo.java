/*
 * Stand-in for the host app's share library (com.alibaba.laiwang.tide.share), which no registry
 * serves: what is shared.
 */
package com.alibaba.laiwang.tide.share.business;

import java.util.Map;

public class ShareInfo {
    public String title;
    public String content;
    public String linkUrl;
    public String localUrl;
    public String pictureUrl;
    public Map<String, Object> extention;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public Map<String, Object> getExtention() {
        return extention;
    }
}
