/*
 * Collects the pieces of an outgoing mail (plain text, HTML body, local file URIs, space files and
 * resource attachments) and hands them to a listener. Subclasses supply the subject, summary, text
 * and body steps. Callers fill the fields through the append and set methods, then call
 * deliverResult once. It reports all pieces together and nulls every accumulator, so the next mail
 * starts empty. The list fields stay null until their first append, and they are passed to the
 * listener as null when nothing was added.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.alimei.mail.utils.Chat2MailHelper;
import com.alibaba.alimei.mail.utils.MailAttachmentUtils;
import com.alibaba.alimei.sdk.model.AttachmentModel;
import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.doraemon.performance.DDStringBuilder;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.List;

public abstract class MailContentBuilder {
    // patch hook; when a patch supports a method, the call is redirected to it
    private static transient IpChange $ipChange;

    public DDStringBuilder textBuilder;
    public DDStringBuilder htmlBuilder;
    public List<SpaceDo> spaceFiles;
    public List<Uri> localAttachUris;
    public List<AttachmentModel> resAttachments;
    public Chat2MailHelper.Chat2MailHelperListener resultListener;

    /**
     * Starts a new HTML body and drops space files and local URIs. The plain text and resource
     * attachments are left as they are.
     */
    public void reset(String subject) {
        if (AndroidInstantRuntime.support($ipChange, "1910051072")) {
            $ipChange.ipc$dispatch("1910051072", new Object[]{this, subject});
            return;
        }

        // deliverResult leaves htmlBuilder null, so this is the call that gives subclasses a
        // builder to write into again.
        this.htmlBuilder = new DDStringBuilder();
        this.spaceFiles = null;
        this.localAttachUris = null;
    }

    public void appendLocalAttach(String path) {
        if (AndroidInstantRuntime.support($ipChange, "1218381659")) {
            $ipChange.ipc$dispatch("1218381659", new Object[]{this, path});
            return;
        }

        // Null and "" paths are logged and skipped, so no empty URI ever enters the list.
        if (TextUtils.isEmpty(path)) {
            AppLogger2.log("MsgMailContentTools", "appendLocalAttach null");
            return;
        }

        if (this.localAttachUris == null) {
            this.localAttachUris = new ArrayList();
        }

        // Entries are kept in call order and duplicates are not filtered, so adding the same path
        // twice attaches it twice.
        this.localAttachUris.add(Uri.parse(path));
    }

    public void appendResAttach(String resId, String resName) {
        if (AndroidInstantRuntime.support($ipChange, "490378832")) {
            $ipChange.ipc$dispatch("490378832", new Object[]{this, resId, resName});
            return;
        }

        // Both the id and the name must be non-empty; missing either one logs and drops the
        // attachment.
        if (TextUtils.isEmpty(resId) || TextUtils.isEmpty(resName)) {
            AppLogger2.log("MsgMailContentTools", "appendResAttach null");
            return;
        }

        if (this.resAttachments == null) {
            this.resAttachments = new ArrayList();
        }

        AttachmentModel attachmentModel = MailAttachmentUtils.createAttachment(resName, resId);
        this.resAttachments.add(attachmentModel);
    }

    public void appendSpaceFile(SpaceDo space) {
        if (AndroidInstantRuntime.support($ipChange, "-290948804")) {
            $ipChange.ipc$dispatch("-290948804", new Object[]{this, space});
            return;
        }

        // A null space is ignored and does not create the list, so spaceFiles stays null if
        // nothing valid was added.
        if (space == null) {
            return;
        }

        if (spaceFiles == null) {
            spaceFiles = new ArrayList<SpaceDo>();
        }
        spaceFiles.add(space);
    }

    public abstract void setSubject(String subject);

    public void setTextContent(String textContent) {
        if (AndroidInstantRuntime.support($ipChange, "-1650828835")) {
            $ipChange.ipc$dispatch("-1650828835", new Object[]{this, textContent});
            return;
        }

        // An empty or null value keeps any earlier text; otherwise the earlier text is replaced,
        // not appended to.
        if (TextUtils.isEmpty(textContent)) {
            return;
        }
        textBuilder = new DDStringBuilder(textContent);
    }

    public abstract void setSummary(String title, String content);

    public abstract void appendText(String text);

    public abstract void buildBody();

    public void setResultListener(Chat2MailHelper.Chat2MailHelperListener listener) {
        if (AndroidInstantRuntime.support($ipChange, "-270408436")) {
            $ipChange.ipc$dispatch("-270408436", new Object[]{this, listener});
            return;
        }

        resultListener = listener;
    }

    public void deliverResult() {
        if (AndroidInstantRuntime.support($ipChange, "402183858")) {
            $ipChange.ipc$dispatch("402183858", new Object[]{this});
            return;
        }

        // Missing builders become empty strings, so the listener always gets non-null text and
        // HTML, while the lists may be null.
        String plainText = textBuilder == null ? "" : textBuilder.toString();
        String htmlText = htmlBuilder == null ? "" : htmlBuilder.toString();

        if (resultListener != null) {
            // Without a listener the result is silently dropped, but the state below is still
            // cleared.
            resultListener.onSuccess(plainText, htmlText, localAttachUris, spaceFiles, resAttachments);
        }

        // reset builder
        textBuilder = null;
        // The listener set by setResultListener is kept, so one listener serves every later
        // delivery.
        htmlBuilder = null;
        spaceFiles = null;
        localAttachUris = null;
        resAttachments = null;
    }
}
