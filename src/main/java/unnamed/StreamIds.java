/*
 * Derives per-participant stream ids by appending fixed suffixes, and resolves a stream id to the
 * stream provider of the participant with that id. The lookup helpers return null or false for a
 * null client or stream and for an empty id, rather than throwing.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.android.mozisdk.mozi.client.McsClientInterface;
import com.alibaba.android.mozisdk.mozi.client.McsStream;
import com.alibaba.android.mozisdk.mozi.client.RtcParticipant;
import com.alibaba.android.mozisdk.mozi.client.RtcStream;
import com.alibaba.android.mozisdk.mozi.client.stream.StreamProvider;

/**
 * 一些与StreamId相关的helper, 简化一些stream id规则决定的接口调用.
 *
 * see {@link McsClientInterface#getParticipant(String)} 这种情况下, StreamId=ParticipantId.
 */
public class StreamIds {

    @Nullable
    public static StreamProvider<RtcStream> getStreamProvider(McsClientInterface client, String streamId) {
        if (client == null || ObjectsUtil.isEmpty(streamId)) {
            return null;
        }
        // A stream id with no matching participant yields null here rather than a provider.
        RtcParticipant participant = client.getParticipant(streamId);
        if (participant == null) {
            return null;
        }
        return participant.getStreamProvider();
    }

    public static boolean hasCommonStream(McsStream mcsStream, String streamId) {
        if (mcsStream == null || ObjectsUtil.isEmpty(streamId)) {
            return false;
        }
        // Matches only the common form of the id: for streamId "p1", the stream's id must equal
        // "p1-common".
        return ObjectsUtil.isEqual(mcsStream.getStreamId(), toCommonId(streamId));
    }

    public static String toCommonId(final String participantId) {
        // Plain concatenation with no null check, so a null participant id gives "null-common".
        return participantId + "-common";
    }

    public static String toVadLogicId(final String participantId) {
        return participantId + "-vad_logic";
    }
}
