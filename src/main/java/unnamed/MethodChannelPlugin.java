package unnamed;

import com.alibaba.dingtalk.flutterimpl.platform.channel.MethodCallListener;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

/** A plug-in that answers the Dart side's calls on a channel of its name. */
public abstract class MethodChannelPlugin {

    public abstract String getChannelName();

    public abstract MethodCallListener createMethodCallListener();

    /** Joins the plug-in to the engine's messenger: each call goes to its listener with the call's arguments. */
    public void registerWith(BinaryMessenger messenger) {
        MethodCallListener listener = createMethodCallListener();
        new MethodChannel(messenger, getChannelName()).setMethodCallHandler(
                (call, result) -> listener.onMethodCall(new KeyValueHolder(call.method, call.arguments), result));
    }

    /** The call's argument of the name, or null. */
    public static Object getArgument(KeyValueHolder args, String key) {
        return args == null ? null : args.getProperty(key);
    }

    public static void sendResult(MethodChannel.Result result, Object value) {
        result.success(value);
    }
}
