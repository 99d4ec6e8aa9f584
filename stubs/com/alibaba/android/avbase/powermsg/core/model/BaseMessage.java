/*
 * Stand-in for the host app's power-message channel (avbase.powermsg), which is not rebuilt: a
 * message read from a frame's body, a protobuf-nano record of its version, serialize type, type
 * version (fields 1-3), message id and protocol version (fields 4-5).
 */
package com.alibaba.android.avbase.powermsg.core.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

import unnamed.DataProtocol;

public abstract class BaseMessage {
    public int version;
    public int serializeType;
    public int typeVersion;
    public final Header header = new Header();

    public static class Header {
        public String messageId = "";
        public String protocolVersion = "";
    }

    public void fromProtocol(DataProtocol protocol) throws InvalidProtocolBufferNanoException {
        CodedInputByteBufferNano input = CodedInputByteBufferNano.newInstance(protocol.body);
        try {
            for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                switch (WireFormatNano.getTagFieldNumber(tag)) {
                    case 1: version = input.readInt32(); break;
                    case 2: serializeType = input.readInt32(); break;
                    case 3: typeVersion = input.readInt32(); break;
                    case 4: header.messageId = input.readString(); break;
                    case 5: header.protocolVersion = input.readString(); break;
                    default: input.skipField(tag);
                }
            }
        } catch (InvalidProtocolBufferNanoException e) {
            throw e;
        } catch (IOException e) {
            throw new InvalidProtocolBufferNanoException(e.getMessage());
        }
    }
}
