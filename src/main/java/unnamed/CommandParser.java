package unnamed;

import com.alibaba.android.mozisdk.conf.ConfCommand;
import com.alibaba.android.mozisdk.conf.UserAgent;
import com.alibaba.fastjson.JSON;

/**
 * Reads a command's content: the member it names (a JSON user agent), or null when it names none.
 */
public final class CommandParser {

    public static UserAgent parseAgent(ConfCommand command) {
        String content = command == null ? null : command.b();
        if (content == null || content.trim().isEmpty()) {
            return null;
        }
        try {
            return JSON.parseObject(content, UserAgent.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private CommandParser() {
    }
}
