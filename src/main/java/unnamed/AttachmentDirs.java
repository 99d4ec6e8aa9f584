package unnamed;

import android.net.Uri;

import com.alibaba.doraemon.Doraemon;

import java.io.File;

/** Where downloaded mail attachments are kept: one folder an account, one file an attachment id. */
public final class AttachmentDirs {
    private AttachmentDirs() {
    }

    private static File root() {
        return new File(Doraemon.getContext().getFilesDir(), "mail_attachments");
    }

    public static void prepare() {
        root().mkdirs();
    }

    public static File getAccountDir(long accountId) {
        File dir = new File(root(), String.valueOf(accountId));
        return dir.isDirectory() ? dir : null;
    }

    public static Uri getAttachmentUri(String accountId, long attachmentId) {
        return Uri.fromFile(new File(new File(root(), accountId), String.valueOf(attachmentId)));
    }
}
