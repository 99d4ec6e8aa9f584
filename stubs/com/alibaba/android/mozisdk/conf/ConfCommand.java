/*
 * Stand-in for the host app's conference SDK (mozisdk.conf), not rebuilt: a command that the room
 * sends to its members, of a type, with its content (JSON); b() is the content under the host's
 * shrunk name.
 */
package com.alibaba.android.mozisdk.conf;

public class ConfCommand {
    public enum CommandType {
        Focus
    }

    public final CommandType type;
    private final String content;

    public ConfCommand(CommandType type, String content) {
        this.type = type;
        this.content = content;
    }

    public String b() {
        return content;
    }
}
