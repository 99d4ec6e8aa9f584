/*
 * Builds the parameters for a first knock from stored configuration and hands them to
 * Sdp.startSPA. doFirstKnock reads each value through ConfigReader and stops at the first required
 * value that is missing or cannot be parsed, reporting it through callback.onFail. Otherwise it
 * encodes the values as JSON, logs a copy, and treats a zero return code from startSPA as failure.
 * The constructor runs wrapCallback, which replaces a null callback with a logging one, so
 * doFirstKnock calls callback without null checks. The boolean result always matches the callback
 * method that was invoked.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.meltera.idaas.sdp.service.FirstKnockDoorService;
import com.meltera.idaas.sdp.utils.LogType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import sdp.Sdp;

public class SdpFirstKnocker {
    /**
     * Log tag used by doFirstKnock and, through getTag, by the fallback callback.
     */
    public static final String TAG = "wk6";

    public Context context;
    public FirstKnockDoorService callback;
    public LogType.BaseCode logType;
    public String deviceId;
    public String userId;
    public String userName;

    public SdpFirstKnocker(Context context,
                           String deviceId,
                           String userId,
                           String userName,
                           LogType.BaseCode logType,
                           FirstKnockDoorService callback) {
        this.context = context;

        this.deviceId = deviceId;
        this.userId = userId;
        this.userName = userName;

        // Never null after this line; see wrapCallback.
        this.callback = wrapCallback(callback);
        this.logType = logType;
    }

    /**
     * 读取敲门配置并发起第一次敲门，结果通过回调通知
     */
    public boolean doFirstKnock() {
        // 敲门服务IP,sdp_server_ip_jzyt_sdp_sdk,String
        final String SERVER_IP = "sdp_server_ip_jzyt_sdp_sdk";

        // 服务端口,sdp_server_port_jzyt_sdp_sdk,String
        final String SERVER_PORT = "sdp_server_port_jzyt_sdp_sdk";

        // 私钥,sdp_server_prikey_jzyt_sdp_sdk,String
        final String SERVER_PRIKEY = "sdp_server_prikey_jzyt_sdp_sdk";

        // 公钥,sdp_server_pubkey_jzyt_sdp_sdk,String
        final String SERVER_PUBKEY = "sdp_server_pubkey_jzyt_sdp_sdk";

        // 敲门口令,sdp_server_key_jzyt_sdp_sdk,String
        final String SERVER_KEY = "sdp_server_key_jzyt_sdp_sdk";

        // 间隔时间,sdp_server_interval_jzyt_sdp_sdk,Integer
        final String SERVER_INTERVAL = "sdp_server_interval_jzyt_sdp_sdk";

        // 加密算法,sdp_server_alg_jzyt_sdp_sdk
        final String SERVER_ALG = "sdp_server_alg_jzyt_sdp_sdk";

        // 信令端口,sdp_server_signal_port_jzyt_sdp_sdk
        final String SERVER_SIGNAL_PORT_JZYT = "sdp_server_signal_port_jzyt_sdp_sdk";

        // 操作系统版本,sdp_server_osversion_jzyt_sdp_sdk
        final String SERVER_OSVERSION_JZYT = "sdp_server_osversion_jzyt_sdp_sdk";

        // 设备名称,spa_communication_devname_jzyt_sdp_sdk
        final String SERVER_DEVICE_NAME = "spa_communication_devname_jzyt_sdp_sdk";

        // 初始化类型,spa_communication_init_jzyt_sdp_sdk
        final String SERVER_INIT = "spa_communication_init_jzyt_sdp_sdk";

        // 系统安全软件信息,spa_communication_securesoftware_jzyt_sdp_sdk
        final String SPA_COMMUNICATION_SECURESOFTWARE_JZYT = "spa_communication_securesoftware_jzyt_sdp_sdk";

        // 本机mac地址,spa_communication_macaddr_jzyt_sdp_sdk
        final String SPA_COMMUNICATION_MACADDR = "spa_communication_macaddr_jzyt_sdp_sdk";

        // 连接类型,spa_communication_networktype_jzyt_sdp_sdk
        final String SPA_COMMUNICATION_NETWORKTYPE = "spa_communication_networktype_jzyt_sdp_sdk";

        // 终端类型,sdp_server_os_jzyt_sdp_sdk
        final String SERVER_OS = "sdp_server_os_jzyt_sdp_sdk";

        // 租户ID,sdp_server_tenant_id_jzyt_sdp_sdk
        final String SERVER_TENANT_ID = "sdp_server_tenant_id_jzyt_sdp_sdk";

        // Required values are checked in a fixed order: the server IP, the value under the
        // signal-port key (kept as port), the knock key, the value under the server-port key (kept
        // as signalPort), the interval, the device id, the trace id and the algorithm. The first
        // empty one ends the call with KNOCK_ERROR, so only one problem is reported per attempt.
        String ip = ConfigReader.getString(this.context, SERVER_IP);
        if (TextUtils.isEmpty(ip)) {
            callback.onFail("KNOCK_ERROR", "sdp server 地址不能为空");
            return false;
        }

        String port = ConfigReader.getString(this.context, SERVER_SIGNAL_PORT_JZYT);
        if (TextUtils.isEmpty(port)) {
            callback.onFail("KNOCK_ERROR", "port不能为空");
            return false;
        }
        String key = ConfigReader.getString(this.context, SERVER_KEY);
        if (TextUtils.isEmpty(key)) {
            callback.onFail("KNOCK_ERROR", "激活码不存在");
            return false;
        }
        String signalPort = ConfigReader.getString(this.context, SERVER_PORT);
        if (TextUtils.isEmpty(signalPort)) {
            callback.onFail("KNOCK_ERROR", "signalPort不存在");
            return false;
        }
        String intervalStr = ConfigReader.getString(this.context, SERVER_INTERVAL);
        if (TextUtils.isEmpty(intervalStr)) {
            final String what = "间隔时间不存在";
            callback.onFail("KNOCK_ERROR", what);
            return false;
        }
        // A missing tenant id is only logged; the value is read again further down and goes into
        // the map as it is.
        if (TextUtils.isEmpty(ConfigReader.getString(this.context, SERVER_TENANT_ID))) {
            Logger3.warn(TAG, "租户ID不不存在，单租户模式");
        }

        // deviceId comes from the constructor, not from configuration.
        if (TextUtils.isEmpty(deviceId)) {
            final String what = "设备ID不能为空";
            Logger3.warn(TAG, what);
            callback.onFail("KNOCK_ERROR", what);
            return false;
        }

        //终端类型
        String os = ConfigReader.getString(this.context, SERVER_OS);

        // TraceID
        String traceid = ConfigReader.getTraceId();
        // The trace id comes from ConfigReader.getTraceId instead of a config key.
        if (TextUtils.isEmpty(traceid)) {
            final String what = "TraceID不存在";
            Logger3.warn(TAG, what);
            callback.onFail("KNOCK_ERROR", what);
            return false;
        }

        // 私钥
        String privkeyString = ConfigReader.getString(this.context, SERVER_PRIKEY);

        // 公钥
        String pubkeystring = ConfigReader.getString(this.context, SERVER_PUBKEY);

        String alg = ConfigReader.getString(this.context, SERVER_ALG);
        if (TextUtils.isEmpty(alg)) {
            final String what = "加密类型不存在";
            Logger3.warn(TAG, what);
            callback.onFail("KNOCK_ERROR", what);
            return false;
        }

        // 操作系统
        String osversion = ConfigReader.getString(this.context, SERVER_OSVERSION_JZYT);

        // userid从内存取
        String userid = userId;

        // username从内存取
        String username = userName;

        // intervalStr is known to be non-empty here; a non-numeric value such as "5s" is reported
        // as invalid instead of throwing. os, both key strings, osversion, userid and username are
        // passed on without checks.
        int interval;
        try {
            interval = Integer.parseInt(intervalStr);
        } catch (Exception e) {
            Logger3.debug(TAG, "handle() Integer.parseInt(intervalStr),间隔时间不合法 Exception e:" + e);
            callback.onFail("KNOCK_ERROR", "间隔时间不合法");
            return false;
        }
        //设备名称
        String devname = ConfigReader.getString(this.context, SERVER_DEVICE_NAME);
        // initType is not checked for emptiness first, so a missing value reaches parseInt as null
        // or empty, throws, and is reported as an invalid init type.
        String initType = ConfigReader.getString(this.context, SERVER_INIT);
        int init;
        try {
            init = Integer.parseInt(initType);
        } catch (Exception e) {
            Logger3.debug(TAG, "handle() 初始化类型不合法 Exception e:" + e);
            callback.onFail("KNOCK_ERROR", "初始化类型不合法");
            return false;
        }

        //本机mac地址
        String macaddr = ConfigReader.getString(this.context, SPA_COMMUNICATION_MACADDR);
        //连接类型
        String networktype = ConfigReader.getString(this.context, SPA_COMMUNICATION_NETWORKTYPE);
        //系统安全软件信息
        String securesoftware = ConfigReader.getString(this.context, SPA_COMMUNICATION_SECURESOFTWARE_JZYT);

        // Optional values may be null; JSONObject.put drops a key whose value is null, so such
        // entries are left out of the knock string rather than sent as null.
        String tenantId = ConfigReader.getString(this.context, SERVER_TENANT_ID);

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("os", os);
        paramMap.put("ip", ip);
        paramMap.put("port", port);
        paramMap.put("devid", deviceId);
        paramMap.put("traceid", traceid);
        paramMap.put("private", privkeyString);
        paramMap.put("public", pubkeystring);
        paramMap.put("key", key);
        // interval and init go in as Integer and are encoded as JSON numbers; every other value is
        // a string.
        paramMap.put("interval", interval);
        paramMap.put("alg", alg);
        paramMap.put("osversion", osversion);
        paramMap.put("userid", userid);
        paramMap.put("username", username);

        // 设备名称
        paramMap.put("devname", devname);

        // 初始化类型
        paramMap.put("init", init);

        // 本机mac地址
        paramMap.put("macaddr", macaddr);
        paramMap.put("networktype", networktype);
        paramMap.put("securesoftware", securesoftware);
        paramMap.put("signalPort", signalPort);

        paramMap.put("tenantid", tenantId);
        paramMap.put("version", "v3.19.0-m_android_b20230924");

        // startSPA receives the full map, including both keys; the log line below uses a separate
        // copy.
        String knock = encodeParameters(paramMap);
        // 日志中不输出私钥和口令
        Map<String, Object> logParamMap = new HashMap<>(paramMap);
        // Only the copy is changed, so paramMap stays complete for the call.
        logParamMap.remove("private");
        logParamMap.remove("key");
        Logger3.logWithType(TAG, logType, "knock:" + encodeParameters(logParamMap));

        // A non-zero return is taken as the identification code of a successful knock. Zero counts
        // as failure and is reported with error code "1" instead of KNOCK_ERROR.
        long code = Sdp.startSPA(knock);
        Logger3.logWithType(TAG, logType, "identificationCode:" + code);
        if (code == 0) {
            callback.onFail("1", "第一次敲门失败");
            return false;
        }

        callback.onSuccess("第一次敲门成功");
        return true;
    }

    /**
     * Copies every entry into a new JSONObject and returns its text; on JSONException it logs the
     * error and returns null.
     */
    public String encodeParameters(Map<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        try {
            JSONObject jsonObj = new JSONObject();
            for (Map.Entry<String, Object> map : params.entrySet()) {
                jsonObj.put(map.getKey(), map.getValue());
            }
            sb.append(jsonObj);

            return sb.toString();
        } catch (JSONException e) {
            Logger3.debug(TAG, "encodeParameters: JSONException:" + e);
        }
        return null;
    }

    /**
     * Returns the given callback unchanged, or a replacement that only writes onFail and onSuccess
     * calls to the debug log.
     */
    public final FirstKnockDoorService wrapCallback(FirstKnockDoorService callback) {
        if (callback != null) {
            return callback;
        }

        return new FirstKnockDoorService() {
            @Override
            public void onFail(String errorCode, String errors) {
                Logger3.debug(getTag(), "onFail() called with: errorCode = [" + errorCode + "], errors = [" + errors + "]");
            }

            @Override
            public void onSuccess(String result) {
                Logger3.debug(getTag(), "onSuccess() called with: result = [" + result + "]");
            }
        };
    }

    public static String getTag() {
        return SdpFirstKnocker.TAG;
    }
}
