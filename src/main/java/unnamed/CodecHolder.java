package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import io.flutter.plugin.common.MessageCodec;

/** The channel codecs: text as UTF-8. */
public final class CodecHolder {
    public static final MessageCodec<String> STRING_CODEC = new MessageCodec<String>() {
        @Override
        public ByteBuffer encodeMessage(String message) {
            if (message == null) {
                return null;
            }
            byte[] bytes = message.getBytes(StandardCharsets.UTF_8);
            ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
            buffer.put(bytes);
            return buffer;
        }

        @Override
        public String decodeMessage(ByteBuffer message) {
            if (message == null) {
                return null;
            }
            byte[] bytes = new byte[message.remaining()];
            message.get(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        }
    };

    private CodecHolder() {
    }
}
