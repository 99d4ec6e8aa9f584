/*
 * Callback interface receiving packets as byte arrays through writePacket.
 */
package sdp;

public abstract interface PacketFlow {
    public abstract void writePacket(byte[] p0);
}
