package unnamed;

/**
 * One frame of the power-message channel: its protocol id, its action type and its body.
 */
public class DataProtocol {
    public final byte protocolId;
    public final byte actionType;
    public final byte[] body;

    public DataProtocol(byte protocolId, byte actionType, byte[] body) {
        this.protocolId = protocolId;
        this.actionType = actionType;
        this.body = body;
    }
}
