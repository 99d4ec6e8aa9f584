/*
 * Stand-in for the host app's mail module (com.alibaba.alimei.mail.utils), which no registry
 * serves: turning chat messages into a mail; its listener gets the mail's parts.
 */
package com.alibaba.alimei.mail.utils;

import android.net.Uri;

import com.alibaba.alimei.sdk.model.AttachmentModel;
import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;

import java.util.List;

public final class Chat2MailHelper {
    private Chat2MailHelper() {
    }

    public interface Chat2MailHelperListener {
        void onSuccess(String text, String html, List<Uri> localAttachments, List<SpaceDo> spaceFiles,
                       List<AttachmentModel> resourceAttachments);
    }
}
