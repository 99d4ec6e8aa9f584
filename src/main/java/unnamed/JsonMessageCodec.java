package unnamed;

import io.flutter.plugin.common.MessageCodec;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class JsonMessageCodec implements MessageCodec<Object> {
  // This codec is stateless, so we can cache a single instance.
  public static final JsonMessageCodec INSTANCE = new JsonMessageCodec();

  private JsonMessageCodec() {}

  /**
   * Parses {@code message} as a single JSON value.
   */
  @Override
  public Object decodeMessage(ByteBuffer message) {
    // A null buffer decodes to null, matching encodeMessage's null for null.
    if (message == null) {
      return null;
    }
    final String json = CodecHolder.STRING_CODEC.decodeMessage(message);
    try {
      final JSONTokener tokener = new JSONTokener(json);
      final Object value = tokener.nextValue();
      // Anything after the first value is rejected, e.g. "1 2" is invalid.
      if (tokener.more()) {
        throw new IllegalArgumentException("Invalid JSON");
      }
      return value;
    } catch (JSONException e) {
      // Parse errors are reported as IllegalArgumentException, the same type as trailing input.
      throw new IllegalArgumentException("Invalid JSON", e);
    }
  }
  /**
   * Encodes {@code value} as JSON text.
   */
  @Override
  public ByteBuffer encodeMessage(Object value) {
    if (value == null) {
      return null;
    }
    // Converted first so the String check and toString work on the converted value.
    value = JsonValueConverter.wrap(value);
    if (value instanceof String) {
      // Top-level strings are quoted so they decode as strings rather than other JSON values.
      return CodecHolder.STRING_CODEC.encodeMessage(JSONObject.quote((String) value));
    }
    return CodecHolder.STRING_CODEC.encodeMessage(value.toString());
  }
}
