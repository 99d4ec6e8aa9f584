/*
 * A PING command with sequence "0" and flags 0; with an empty payload, encode returns the buffer
 * untouched and payloadSize reports 0, otherwise both defer to the base command.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class PingRequest extends ProtocolCommand {
    public PingRequest() {
        setCommand("PING", null);
        setSequenceId("0");
        setFlags(0);
    }

    @Override
    public ByteBuffer encode(ByteBuffer buffer) {
        if (getPayload().length == 0) {
            return buffer;
        }
        return super.encode(buffer);
    }

    @Override
    public int payloadSize() {
        if (getPayload().length == 0) {
            return 0;
        }
        return super.payloadSize();
    }
}
