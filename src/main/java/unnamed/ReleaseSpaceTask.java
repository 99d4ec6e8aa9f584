/*
 * Background task that frees disk space used by mail attachments. execute posts a
 * ReleaseSpaceEvent with state 0, runs one of two cleanups chosen by mode, then sets the same
 * event's state to 1 and posts it again. Listeners therefore see both posts even when the cleanup
 * throws. Mode 0 trims one account's attachment directory to its newest keepCount files; mode 1
 * deletes every downloaded attachment the datasource lists across accounts. Both clear
 * AttachmentDownloader's download state for the attachment ids they process.
 */
package unnamed;

import android.net.Uri;

import com.alibaba.alimei.framework.eventcenter.EventCenter;
import com.alibaba.alimei.sdk.attachment.AttachmentDownloader;
import com.alibaba.alimei.sdk.datasource.AttachmentDatasource;
import com.alibaba.alimei.sdk.datasource.DatasourceCenter;
import com.alibaba.alimei.sdk.db.mail.entry.Attachment;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ReleaseSpaceTask extends BaseTask {
    private static transient IpChange $ipChange;

    /**
     * Copied into both posted ReleaseSpaceEvents.
     */
    public String tag;

    /**
     * Only read by mode 0; stays -1 when the no-argument constructor is used.
     */
    public long accountId = -1;
    public int keepCount = 0;       //保留的文件数目
    /**
     * ReleaseSpaceTask mode
     * <p>
     * 0: Trim the account's cache, keeping keepCount files
     * 1: Remove All Downloaded Files
     */
    public int mode = 0;

    /**
     * Leaves mode at 0, so the task trims this account's directory.
     */
    public ReleaseSpaceTask(String tag, long accountId, int keepCount) {
        this.tag = tag;
        this.accountId = accountId;
        this.keepCount = keepCount;
    }

    public ReleaseSpaceTask() {
    }

    /**
     * Builds a mode 1 task; accountId and keepCount keep their defaults because that mode does not
     * read them.
     */
    public static ReleaseSpaceTask createAttachmentTask() {
        if ($ipChange != null && AndroidInstantRuntime.support($ipChange, "1033221201")) {
            return (ReleaseSpaceTask) $ipChange.ipc$dispatch("1033221201", new Object[0]);
        }
        ReleaseSpaceTask task = new ReleaseSpaceTask();
        task.mode = 1;
        return task;
    }

    @Override
    public String getTaskName() {
        if ($ipChange != null && AndroidInstantRuntime.support($ipChange, "1778418489")) {
            return (String) $ipChange.ipc$dispatch("1778418489", new Object[]{this});
        }
        return "MailReleaseSpaceTask";
    }

    @Override
    public boolean execute() {
        if ($ipChange != null && AndroidInstantRuntime.support($ipChange, "-1319383652")) {
            return ((Boolean) $ipChange.ipc$dispatch("-1319383652", new Object[]{this})).booleanValue();
        }
        ReleaseSpaceEvent event = new ReleaseSpaceEvent("ReleaseMailSpace", tag, 0);
        EventCenter eventCenter = EventCenterHolder.getEventCenter();
        eventCenter.postEventMessage(event);

        try {
            if (mode == 1) {
                clearDownloadedAttachments();
            } else {
                trimCache(accountId, keepCount);
            }
        } catch (Throwable e) {
            // Any failure, including an Error, is printed and swallowed, so the end event is still
            // posted and execute still returns true.
            e.printStackTrace();
        }

        event.state = 1;
        eventCenter.postEventMessage(event);
        return true;
    }

    /**
     * Trim Cache: deletes the oldest files of the account, keeping keepCount of them
     * (all files are deleted when keepCount is not positive)
     */
    public static void trimCache(long accountId, int keepCount) {
        if ($ipChange != null && AndroidInstantRuntime.support($ipChange, "785949299")) {
            $ipChange.ipc$dispatch("785949299", new Object[]{Long.valueOf(accountId), Integer.valueOf(keepCount)});
            return;
        }
        File dir = AttachmentDirs.getAccountDir(accountId);
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null || files.length <= 0) {
            return;
        }
        List<File> fileList = new ArrayList<>();
        for (File file : files) {
            // Only regular files count; subdirectories are neither kept nor deleted.
            if (file.isFile()) {
                fileList.add(file);
            }
        }

        int cacheAmount = fileList.size();
        // With 10 files and keepCount 3, removeAmount is 7; a keepCount of 0 or below gives 10. A
        // keepCount of 12 gives -2, and the method returns without deleting.
        int removeAmount = cacheAmount;
        if (keepCount > 0) {
            removeAmount = cacheAmount - keepCount;
        }

        if (cacheAmount <= 0 || removeAmount <= 0) {
            return;
        }

        // Oldest first, so the newest keepCount files remain. Collections.sort is stable, so
        // files with equal timestamps keep their listing order.
        Collections.sort(fileList, fileByModifiedComparator);

        try {
            long attachmentId;
            int index = 0;
            for (File file : fileList) {
                String fileName = file.getName();
                // The delete result is ignored, and index counts every attempt, so a file that
                // fails to delete still uses up one of the removeAmount slots.
                com.alibaba.wireless.security.aopsdk.replace.java.io.File.delete(file);

                try {
                    // File names are parsed as attachment ids; a non-numeric name is still
                    // deleted, but no download state is cleared for it.
                    attachmentId = Long.parseLong(fileName);
                    AttachmentDownloader.clearDownloadState(accountId, attachmentId);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                index++;
                if (index >= removeAmount) {
                    break;
                }
            }
            return;
        } catch (Throwable e2) {
            e2.printStackTrace();
            return;
        }
    }

    /**
     * Orders files oldest first by lastModified, comparing instead of subtracting so the long
     * difference cannot overflow the int result.
     */
    public static Comparator<File> fileByModifiedComparator = new Comparator<File>() {
        private static transient IpChange $ipChange;

        @Override
        public int compare(File a, File b) {
            if ($ipChange != null && AndroidInstantRuntime.support($ipChange, "-1404085610")) {
                return ((Integer) $ipChange.ipc$dispatch("-1404085610", new Object[]{this, a, b})).intValue();
            }
            long aLastModified = a.lastModified();
            long bLastModified = b.lastModified();
            if (aLastModified < bLastModified) {
                return -1;
            }
            if (aLastModified > bLastModified) {
                return 1;
            }
            return 0;
        }
    };

    /**
     * Clear Downloaded Attachments
     */
    public final void clearDownloadedAttachments() throws Throwable {
        if ($ipChange != null && AndroidInstantRuntime.support($ipChange, "1222095523")) {
            $ipChange.ipc$dispatch("1222095523", new Object[]{this});
            return;
        }
        // Runs before any attachment URI is built from AttachmentDirs.
        AttachmentDirs.prepare();
        AttachmentDatasource attachmentDatasourceProxy = DatasourceCenter.getAttachmentDatasource();
        if (attachmentDatasourceProxy == null) {
            return;
        }
        List<Attachment> attachmentDbEntries = attachmentDatasourceProxy.queryAllAccountDownloadAttachment();
        if (attachmentDbEntries == null || attachmentDbEntries.size() <= 0) {
            return;
        }

        for (Attachment attachment : attachmentDbEntries) {
            // The path comes from the account key and attachment id, not from a stored file path.
            Uri uri = AttachmentDirs.getAttachmentUri(String.valueOf(attachment.mAccountKey), attachment.mId);
            if (uri != null) {
                String mAttachmentUri = uri.getPath();
                if (mAttachmentUri != null) {
                    File inFile = new File(mAttachmentUri);
                    if (inFile.exists() && inFile.isFile()) {
                        com.alibaba.wireless.security.aopsdk.replace.java.io.File.delete(inFile);
                    }
                }

                // Download state is cleared even when no file existed at the path, but skipped
                // when no URI is produced.
                try {
                    AttachmentDownloader.clearDownloadState(attachment.mAccountKey, attachment.mId);
                } catch (NumberFormatException e) {
                    // Other exceptions escape to execute and end the loop for the remaining
                    // attachments.
                    e.printStackTrace();
                }
            }
        }
    }
}
