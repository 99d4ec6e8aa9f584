/*
 * Handles calls arriving on a Flutter method channel by validating the pageId, plugin and action
 * arguments, finding the Flutter container registered for that page, and asking that container's
 * plugin executor to run the named action. Each validation failure is reported to BoostTracker
 * with its own category and code, and is answered at once with a JSON error object that uses error
 * code 3. A dispatched call is answered later, through a callback that turns the executor's
 * response into JSON and then records the outcome against the container URL.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.dingtalk.flutterimpl.multiengine.container.FlutterMultiEngineFragment;
import com.alibaba.dingtalk.flutterimpl.platform.channel.MethodCallListener;
import com.alibaba.dingtalk.flutterimpl.platform.plugin.IAPICallback;
import com.alibaba.dingtalk.flutterimpl.platform.plugin.IPluginExecutor;
import com.alibaba.dingtalk.flutterimpl.platform.plugin.IPluginExecutorGetter;
import com.alibaba.dingtalk.flutterinterface.plugin.FlutterAPIRequest;
import com.alibaba.dingtalk.flutterinterface.plugin.FlutterAPIResponse;
import com.alibaba.doraemon.Doraemon;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.idlefish.flutterboost.containers.FlutterBoostFragment;
import com.idlefish.flutterboost.containers.FlutterViewContainer;

import io.flutter.plugin.common.MethodChannel;

import org.json.JSONObject;

public class ChannelApiBridge extends MethodChannelPlugin {
    public ChannelApiBridge() {
    }

    @Override
    public String getChannelName() {
        return "channel_api_birdge";
    }

    @Override
    public MethodCallListener createMethodCallListener() {
        return new MethodCallListener() {
            @Override
            public void onMethodCall(@NonNull KeyValueHolder args, @NonNull final MethodChannel.Result result) {
                // Checks run in a fixed order: pageId, plugin, action, container, then executor.
                // The first failure ends the call with one error reply, so later arguments are not
                // read when an earlier one is missing. An empty string counts as missing, just
                // like null.
                String pageId = (String)MethodChannelPlugin.getArgument(args, "pageId");
                if (TextUtils.isEmpty(pageId)) {
                    BoostTracker.trackError("framework", "100");
                    MethodChannelPlugin.sendResult(result, ChannelApiBridge.this.buildAPIErrorResponse(3, "invalid pageId"));
                } else {
                    final String plugin = (String)MethodChannelPlugin.getArgument(args, "plugin");
                    if (TextUtils.isEmpty(plugin)) {
                        BoostTracker.trackError("framework", "101");
                        MethodChannelPlugin.sendResult(result, ChannelApiBridge.this.buildAPIErrorResponse(3, "invalid plugin"));
                    } else {
                        final String action = (String)MethodChannelPlugin.getArgument(args, "action");
                        if (TextUtils.isEmpty(action)) {
                            BoostTracker.trackError("framework", "102");
                            MethodChannelPlugin.sendResult(result, ChannelApiBridge.this.buildAPIErrorResponse(3, "invalid action"));
                        } else {
                            // The container is looked up by the page id sent from the Dart side,
                            // so a page that is not registered with the manager yields no
                            // container.
                            final FlutterViewContainer container = FlutterContainerManager.getInstance().findContainer(pageId);
                            if (container == null) {
                                BoostTracker.trackError("boost", "201");
                                MethodChannelPlugin.sendResult(result, ChannelApiBridge.this.buildAPIErrorResponse(3, "Invalid flutter environment: no container"));
                            } else {
                                IPluginExecutor executor = ChannelApiBridge.this.findPluginExecutor(container);
                                if (executor == null) {
                                    // Outside release mode a missing executor throws instead of
                                    // replying, so a container without an executor fails loudly
                                    // during development. In release mode the caller gets an error
                                    // reply.
                                    if (Doraemon.MODE_RELEASE != Doraemon.getRunningMode()) {
                                        throw new RuntimeException("execute flutter app err: activity needs to implements IPluginExecutorGetter!");
                                    } else {
                                        BoostTracker.trackError("code", "300");
                                        MethodChannelPlugin.sendResult(result, ChannelApiBridge.this.buildAPIErrorResponse(3, "Invalid flutter environment: no container page"));
                                    }
                                } else {
                                    // The args value is cast straight to JSONObject. When it is
                                    // absent, argJson becomes an empty string rather than null.
                                    JSONObject argsJson = (JSONObject)MethodChannelPlugin.getArgument(args, "args");
                                    FlutterAPIRequest request = new FlutterAPIRequest();
                                    request.serviceName = plugin;
                                    request.actionName = action;
                                    request.argJson = argsJson == null ? "" : argsJson.toString();
                                    request.async = false;
                                    // The result is not answered here. The reply is sent only when
                                    // the executor invokes the callback.
                                    executor.execute(request, this.createApiCallback(result, container, plugin, action));
                                }
                            }
                        }
                    }
                }
            }

            private IAPICallback createApiCallback(final MethodChannel.Result result, final FlutterViewContainer container, final String plugin, final String action) {
                return new IAPICallback() {
                    @Override
                    public void onCallback(FlutterAPIResponse response) {
                        // The reply goes out before tracking, so the caller still gets a result
                        // when response is null, in the form of an empty JSON object. Only a
                        // non-null response is tracked, together with its errorCode.
                        MethodChannelPlugin.sendResult(result, ChannelApiBridge.this.buildAPIResponse(response));
                        if (response != null) {
                            BoostTracker.trackResponse(container.getUrl(), plugin, action, response.errorCode);
                        }

                    }
                };
            }
        };
    }

    /**
     * Returns an executor only when the container is one of the three supported container types
     * and also implements IPluginExecutorGetter. Any other container gives null, including a
     * getter of a different type. The executor returned by the getter may itself be null.
     */
    private IPluginExecutor findPluginExecutor(FlutterViewContainer container) {
        boolean flutterFragment = container instanceof FlutterBoostFragment && container instanceof IPluginExecutorGetter;
        boolean flutterActivity = container instanceof FlutterBoostActivity && container instanceof IPluginExecutorGetter;
        boolean flutterMultiFragment = container instanceof FlutterMultiEngineFragment && container instanceof IPluginExecutorGetter;
        return !flutterFragment && !flutterActivity && !flutterMultiFragment ? null : ((IPluginExecutorGetter)container).getPluginExecutor();
    }

    /**
     * Copies the four response fields into a flat JSON object. A null response gives an empty
     * object. If a put fails, the object is still returned with whatever fields were added before
     * the failure.
     */
    private JSONObject buildAPIResponse(FlutterAPIResponse response) {
        JSONObject responseJson = new JSONObject();

        try {
            if (response != null) {
                responseJson.put("result", response.result);
                responseJson.put("keep", response.keepCallback);
                responseJson.put("errorCode", response.errorCode);
                responseJson.put("errorMessage", response.errorMessage);
            }
        } catch (Exception e) {
            ApiLogger.error("ApiMethodCallHandler", "buildAPIResponse err=", e.getMessage());
        }

        return responseJson;
    }

    /**
     * Places errorCode and errorMessage both at the top level and inside a nested result object,
     * with keep set to false. For example, (3, "invalid action") yields result {errorCode 3,
     * errorMessage "invalid action"}, keep false, errorCode 3, errorMessage "invalid action".
     */
    private JSONObject buildAPIErrorResponse(int errorCode, String errorMessage) {
        JSONObject responseJson = new JSONObject();

        try {
            JSONObject result = new JSONObject();
            result.put("errorCode", errorCode);
            result.put("errorMessage", errorMessage);
            responseJson.put("result", result);
            responseJson.put("keep", false);
            responseJson.put("errorCode", errorCode);
            responseJson.put("errorMessage", errorMessage);
        } catch (Exception e) {
            ApiLogger.error("ApiMethodCallHandler", "buildAPIErrorResponse err=", e.getMessage());
        }

        return responseJson;
    }
}
