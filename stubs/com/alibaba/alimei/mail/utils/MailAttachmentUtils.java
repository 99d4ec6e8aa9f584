/*
 * Stand-in for the host app's mail module utilities (com.alibaba.alimei.mail.utils), which no
 * registry serves: an attachment made from a server resource.
 */
package com.alibaba.alimei.mail.utils;

import com.alibaba.alimei.sdk.model.AttachmentModel;

public final class MailAttachmentUtils {
    private MailAttachmentUtils() {
    }

    public static AttachmentModel createAttachment(String name, String resourceId) {
        AttachmentModel model = new AttachmentModel();
        model.name = name;
        model.resourceId = resourceId;
        return model;
    }
}
