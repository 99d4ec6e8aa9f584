/*
 * Turns a received DataProtocol into an Ack, Command or Message and wraps it with group and
 * receive details, or returns null when the frame cannot be used.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.avbase.powermsg.core.model.Ack;
import com.alibaba.android.avbase.powermsg.core.model.BaseMessage;
import com.alibaba.android.avbase.powermsg.power.Command;
import com.alibaba.android.avbase.powermsg.power.Message;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

public class PowerMessageParser {
    @Nullable public static MessageWrapper<BaseMessage> parseMessage(@NonNull DataProtocol dataProtocol, String groupId, int srcType, String groupName, long receiveTime) {
        BaseMessage m = null;
        byte protocolId = dataProtocol.protocolId;
        byte actionType = dataProtocol.actionType;

        try {
            // Protocol ids 4, 9 and 11 always yield an Ack; for other ids the action type decides,
            // 3 for Command and 1 for Message, and any other action type leaves m null.
            if (protocolId == 4 || protocolId == 9 || protocolId == 11) {
                m = new Ack();
            } else {
                if (actionType == 3) {
                    m = new Command();

                } else if (actionType == 1) {
                    m = new Message();

                }
            }

            if (m != null) {
                m.fromProtocol(dataProtocol);
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            // A parse failure is treated like an unknown type and yields null.
            m = null;
        }

        // Accepted only when version, serializeType and typeVersion are all 1, the header's
        // protocolVersion is empty or equals "0.2.1" ignoring case, and messageId is set.
        if (m == null || 1 != m.version || 1 != m.serializeType || 1 != m.typeVersion || (!TextUtils.isEmpty(m.header.protocolVersion) && !"0.2.1".equalsIgnoreCase(m.header.protocolVersion) || TextUtils.isEmpty(m.header.messageId))) {
            return null;
        }

        MessageWrapper<BaseMessage> wrapper = new MessageWrapper<>(m);
        wrapper.groupId = groupId;
        wrapper.sourceType = srcType;
        wrapper.groupName = groupName;
        wrapper.receiveTime = receiveTime;

        return wrapper;
    }
}
