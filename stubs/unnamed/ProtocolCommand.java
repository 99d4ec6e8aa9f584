/*
 * Stand-in for a host push connection's command (not rebuilt): its name, sequence id, flags and
 * payload; encoded, it is the payload's bytes.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ProtocolCommand {
    private String command;
    private String argument;
    private String sequenceId;
    private int flags;
    private byte[] payload = new byte[0];

    public void setCommand(String command, String argument) {
        this.command = command;
        this.argument = argument;
    }

    public void setSequenceId(String sequenceId) {
        this.sequenceId = sequenceId;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public byte[] getPayload() {
        return payload;
    }

    public ByteBuffer encode(ByteBuffer buffer) {
        return buffer.put(payload);
    }

    public int payloadSize() {
        return payload.length;
    }
}
