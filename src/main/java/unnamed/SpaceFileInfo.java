/*
 * Builds a space-file search item from a CloudFileInfo, taking its name and value for the base
 * item. It copies the space id, modification time and path directly. It then reads the file size,
 * type and session id from the file's string extras. The getters return the copied fields
 * unchanged.
 */
package unnamed;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.Map;

public class SpaceFileInfo extends BaseSpaceItem {
    // patch hook; when a patch supports a method, the call is redirected to it
    private static transient IpChange $ipChange;

    public long modifyTime;
    public String spaceId;
    public String filePath;
    public long fileSize;
    public String fileType;
    public String sessionId;

    /**
     * A null input gives null; otherwise a new item is always returned, even if extras are
     * missing.
     */
    public static SpaceFileInfo fromCloudFile(CloudFileInfo file) {
        if (AndroidInstantRuntime.support($ipChange, "-245695497")) {
            return (SpaceFileInfo) $ipChange.ipc$dispatch("-245695497", new Object[]{file});
        }

        if (file == null) {
            return null;
        }

        SpaceFileInfo result = new SpaceFileInfo(file.itemName, file.itemValue);
        result.spaceId = file.spaceId;
        result.modifyTime = file.modifyTime;
        result.filePath = file.filePath;
        Map<String, String> extras = file.extras;
        // Without extras, fileSize keeps its default 0 and fileType and sessionId stay null.
        if (extras != null) {
            try {
                // Long.parseLong throws NumberFormatException for a missing key as well as for
                // text like "12KB", so in both cases fileSize stays 0.
                result.fileSize = Long.parseLong(extras.get("space_file_size"));
            } catch (NumberFormatException e) {
                // 无所谓哈~
            }
            result.fileType = extras.get("space_file_type");
            // The session id is read from the "sid" extra; like the type, it is null when the key
            // is absent.
            result.sessionId = extras.get("sid");
        }
        return result;
    }

    public SpaceFileInfo(CharSequence itemName, CharSequence itemValue) {
        super(itemName, itemValue);
    }

    public String getSessionId() {
        if (AndroidInstantRuntime.support($ipChange, "-818594920")) {
            return (String) $ipChange.ipc$dispatch("-818594920", new Object[]{this});
        }

        return sessionId;
    }

    public long getFileSize() {
        if (AndroidInstantRuntime.support($ipChange, "-191669802")) {
            return (Long) $ipChange.ipc$dispatch("-191669802", new Object[]{this});
        }

        return fileSize;
    }

    public long getModifyTime() {
        if (AndroidInstantRuntime.support($ipChange, "-1141946600")) {
            return (Long) $ipChange.ipc$dispatch("-1141946600", new Object[]{this});
        }

        return modifyTime;
    }

    public String getSpaceId() {
        if (AndroidInstantRuntime.support($ipChange, "-1155185547")) {
            return (String) $ipChange.ipc$dispatch("-1155185547", new Object[]{this});
        }

        return spaceId;
    }

    public String getFilePath() {
        if (AndroidInstantRuntime.support($ipChange, "-1372008650")) {
            return (String) $ipChange.ipc$dispatch("-1372008650", new Object[]{this});
        }

        return filePath;
    }

    public String getFileType() {
        if (AndroidInstantRuntime.support($ipChange, "1408321819")) {
            return (String) $ipChange.ipc$dispatch("1408321819", new Object[]{this});
        }

        return fileType;
    }

}
