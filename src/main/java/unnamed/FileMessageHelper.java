package unnamed;

import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;

/** The cloud-space file that a file message carries. */
public final class FileMessageHelper {
    private FileMessageHelper() {
    }

    /** The file as a SpaceDo, or null when the message carries none. */
    public static Object getSpaceDo(Message message) {
        MessageContent content = message.messageContent();
        if (content == null || content.extension.get("space_id") == null) {
            return null;
        }
        SpaceDo spaceDo = new SpaceDo();
        spaceDo.spaceId = content.extension.get("space_id");
        spaceDo.fileId = content.extension.get("file_id");
        spaceDo.fileName = content.extension.get("file_name");
        return spaceDo;
    }
}
