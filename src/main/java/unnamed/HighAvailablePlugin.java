/*
 * Gives Flutter two values over the "high_available" method channel. One is the display refresh
 * rate, read once at registration. The other is a start time that is cleared after each read. Both
 * live in static fields shared by every handler instance.
 */
package unnamed;

import android.content.Context;
import android.view.WindowManager;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public class HighAvailablePlugin implements MethodChannel.MethodCallHandler {
    public static MethodChannel channel = null;

    /**
     * -1 means no start time is held; getStartTime puts it back to -1 after each read.
     */
    public static long startTime = -1;

    /**
     * This default is used until registerWith reads the real rate from the default display.
     */
    public static float refreshRate = 60;

    public static void registerWith(PluginRegistry.Registrar registrar) {
        WindowManager windowManager = (WindowManager) registrar.activeContext().getSystemService(Context.WINDOW_SERVICE);
        refreshRate = windowManager.getDefaultDisplay().getRefreshRate();

        HighAvailablePlugin plugin = new HighAvailablePlugin();
        channel = new MethodChannel(registrar.messenger(), "high_available");
        channel.setMethodCallHandler(plugin);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "getStartTime":
                result.success(String.valueOf(startTime));
                // Reset after replying, so a second call returns "-1" until startTime is assigned
                // again.
                startTime = -1;
                break;
            case "getRefreshRate":
                result.success(refreshRate);
                break;
            default:
                result.notImplemented();
                break;
        }
    }
}
