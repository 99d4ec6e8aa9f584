/*
 * Collects device, app and location maps from a DeviceInfo built for the given context into an
 * InfoPayload. Each map is added under its short key only when it is non-empty. uploadDeviceInfo
 * performs the same collection on a background executor and POSTs the payload text.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * 设备信息上报组件
 */
public class DeviceInfoUploader {

    /**
     * 同步采集设备信息
     */
    public static InfoPayload collectDeviceInfo(Context context) {
        // Runs on the calling thread, so collection work blocks whoever calls it directly.
        InfoPayload infoPayload = new InfoPayload();
        DeviceInfo deviceInfoBuilder = buildDeviceInfoCollector(context);

        Map<String, String> deviceInfo = deviceInfoBuilder.getDeviceInfo();
        Map<String, Object> appInfo = deviceInfoBuilder.getAppInfo();
        Map<String, Object> locationInfo = deviceInfoBuilder.getLocationInfo();

        // Empty maps are left out, so a payload may carry none of "di", "ai" or "li".
        if (deviceInfo.size() > 0) {
            infoPayload.put("di", deviceInfo);
        }
        if (appInfo.size() > 0) {
            infoPayload.put("ai", appInfo);
        }
        if (locationInfo.size() > 0) {
            infoPayload.put("li", locationInfo);
        }

        return infoPayload;
    }

    /**
     * 异步上报设备信息
     */
    public static void uploadDeviceInfo(Context context) {
        // Collection and the POST both run on BackgroundExecutor2, so the caller returns at once
        // and receives no result or error.
        BackgroundExecutor2.execute(new Runnable() {
            @Override
            public void run() {
                InfoPayload infoPayload = DeviceInfoUploader.collectDeviceInfo(context);
                // The request body is the payload's toString(), and the second argument is passed
                // as null.
                HttpRequestClient.getInstance(context).request("POST", null, infoPayload.toString());
            }
        });
    }

    public static DeviceInfo buildDeviceInfoCollector(Context context) {
        // Builds a new collector on every call; nothing is cached between uploads.
        return new DeviceInfo.Builder().withContext(context).build();
    }
}
