package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.alibaba.dingtalk.flutterimpl.platform.plugin.IPluginExecutor;
import com.alibaba.dingtalk.flutterimpl.platform.plugin.IPluginExecutorGetter;
import com.alibaba.dingtalk.flutterinterface.plugin.FlutterAPIResponse;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** A Flutter page's call of a host API through the channel bridge, and the errors it answers instead. */
@RunWith(RobolectricTestRunner.class)
public class ChannelApiBridgeTest {

    /** A host Flutter page whose plug-ins answer with the action and its arguments. */
    public static class EchoPage extends FlutterBoostActivity implements IPluginExecutorGetter {
        public IPluginExecutor getPluginExecutor() {
            return (request, callback) -> {
                FlutterAPIResponse response = new FlutterAPIResponse();
                response.result = request.serviceName + "." + request.actionName + " " + request.argJson;
                callback.onCallback(response);
            };
        }
    }

    private static JSONObject call(BinaryMessenger messenger, Map<String, Object> args) {
        List<Object> answers = new ArrayList<>();
        messenger.send("channel_api_birdge", new MethodCall("invoke", args), new MethodChannel.Result() {
            public void success(Object result) {
                answers.add(result);
            }

            public void error(String code, String message, Object details) {
                answers.add(code);
            }

            public void notImplemented() {
                answers.add("none");
            }
        });
        return (JSONObject) answers.get(0);
    }

    private static Map<String, Object> args(String pageId, String plugin, String action) {
        Map<String, Object> args = new HashMap<>();
        args.put("pageId", pageId);
        args.put("plugin", plugin);
        args.put("action", action);
        return args;
    }

    @Test
    public void aPagesCallReachesItsPluginsAndTheAnswerGoesBack() throws Exception {
        BinaryMessenger messenger = new BinaryMessenger();
        new ChannelApiBridge().registerWith(messenger);
        EchoPage page = Robolectric.buildActivity(EchoPage.class, new Intent().putExtra("url", "flutter://farm/report")).setup().get();
        Map<String, Object> args = args(page.getUniqueId(), "device", "getInfo");
        args.put("args", new JSONObject().put("full", true));
        JSONObject answer = call(messenger, args);
        assertEquals("device.getInfo {\"full\":true}", answer.getString("result"));
        assertEquals(0, answer.getInt("errorCode"));
        assertFalse(answer.getBoolean("keep"));
        assertEquals("event:flutter_bridge_api{code=0, api=device.getInfo, url=flutter://farm/report}",
                EventTracker.getInstance().events.get(EventTracker.getInstance().events.size() - 1));
        assertEquals("device.getInfo ", call(messenger, args(page.getUniqueId(), "device", "getInfo")).getString("result"));
    }

    @Test
    public void missingPartsAndPagesWithoutPluginsAnswerError3() throws Exception {
        BinaryMessenger messenger = new BinaryMessenger();
        new ChannelApiBridge().registerWith(messenger);
        EchoPage page = Robolectric.buildActivity(EchoPage.class).setup().get();
        FlutterBoostActivity plain = Robolectric.buildActivity(FlutterBoostActivity.class).setup().get();
        assertEquals("invalid pageId", call(messenger, args(null, "device", "getInfo")).getString("errorMessage"));
        assertEquals("invalid plugin", call(messenger, args(page.getUniqueId(), "", "getInfo")).getString("errorMessage"));
        assertEquals("invalid action", call(messenger, args(page.getUniqueId(), "device", null)).getJSONObject("result").getString("errorMessage"));
        assertEquals("Invalid flutter environment: no container", call(messenger, args("gone", "device", "getInfo")).getString("errorMessage"));
        JSONObject noPlugins = call(messenger, args(plain.getUniqueId(), "device", "getInfo"));
        assertEquals(3, noPlugins.getInt("errorCode"));
        assertEquals("Invalid flutter environment: no container page", noPlugins.getString("errorMessage"));
    }
}
