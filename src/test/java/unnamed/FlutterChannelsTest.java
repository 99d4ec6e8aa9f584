package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

/** The Flutter pages' channels: the availability plug-in and the JSON message codec. */
@RunWith(RobolectricTestRunner.class)
public class FlutterChannelsTest {

    @Test
    public void availabilityPluginAnswersTheDartSide() {
        BinaryMessenger messenger = new BinaryMessenger();
        HighAvailablePlugin.registerWith(new PluginRegistry.Registrar() {
            public Context activeContext() { return RuntimeEnvironment.getApplication(); }
            public BinaryMessenger messenger() { return messenger; }
        });
        List<Object> answers = new ArrayList<>();
        MethodChannel.Result result = new MethodChannel.Result() {
            public void success(Object value) { answers.add(value); }
            public void error(String code, String message, Object details) { answers.add("error"); }
            public void notImplemented() { answers.add("none"); }
        };
        HighAvailablePlugin.startTime = 1234;
        messenger.send("high_available", new MethodCall("getStartTime", null), result);
        messenger.send("high_available", new MethodCall("getStartTime", null), result);
        messenger.send("high_available", new MethodCall("other", null), result);
        messenger.send("elsewhere", new MethodCall("getStartTime", null), result);
        assertEquals(Arrays.asList("1234", "-1", "none", "none"), answers);
    }

    @Test
    public void jsonCodecRoundTripsValuesAndRefusesBadJson() throws Exception {
        ByteBuffer encoded = JsonMessageCodec.INSTANCE.encodeMessage(Collections.singletonMap("a", Arrays.asList(1, "x")));
        encoded.flip();
        JSONObject decoded = (JSONObject) JsonMessageCodec.INSTANCE.decodeMessage(encoded);
        assertEquals("x", decoded.getJSONArray("a").getString(1));
        ByteBuffer text = JsonMessageCodec.INSTANCE.encodeMessage("he said \"hi\"");
        text.flip();
        assertEquals("he said \"hi\"", JsonMessageCodec.INSTANCE.decodeMessage(text));
        try {
            JsonMessageCodec.INSTANCE.decodeMessage(CodecHolder.STRING_CODEC.encodeMessage("{} {}").flip());
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().contains("Invalid JSON"));
        }
    }
}
