/*
 * Holds the inputs of one API call (a URL with a deprecated fallback, an API name, the calling
 * Activity, a loosely typed parameter map and a string header map) and offers typed readers over
 * them. Each reader first asks AndroidInstantRuntime whether $ipChange supports its key and, if
 * so, forwards the call there; otherwise it reads the local fields. An empty key or a null map
 * yields the caller's default, or null. A value of the wrong type raises IllegalArgumentException
 * naming the key.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiRequest {
    private static transient IpChange $ipChange;

    @Deprecated
    public String legacyUrl;
    public String url;

    public String apiName;

    public Activity activity;

    public Map<String, Object> params;

    /**
     * headers starts as an empty map, so getHeader can look names up without a null check; params
     * starts null, and every reader guards against that.
     */
    public Map<String, String> headers = new HashMap<>();

    public boolean getBooleanParam(String key, boolean defValue) {
        // When the runtime supports this key, the boxed arguments go to $ipChange and its Boolean
        // result is unboxed; the local body is skipped.
        if (AndroidInstantRuntime.support($ipChange, "-44552875")) {
            return ((Boolean) $ipChange.ipc$dispatch("-44552875", new Object[]{this, key, Boolean.valueOf(defValue)})).booleanValue();
        } else if (TextUtils.isEmpty(key) || params == null) {
            return defValue;
        } else {
            Object value = params.get(key);
            if (value == null) {
                return defValue;
            }
            // Stored values are not converted: a String "true" or an Integer under the key fails
            // the cast and is rethrown as IllegalArgumentException, so a real Boolean must be
            // stored.
            try {
                return ((Boolean) value).booleanValue();
            } catch (ClassCastException e) {
                throw new IllegalArgumentException("ApiRequest param type not Boolean, " + key);
            }
        }
    }

    public String getUrl() {
        if (AndroidInstantRuntime.support($ipChange, "-356831217")) {
            return (String) $ipChange.ipc$dispatch("-356831217", new Object[]{this});
        } else if (TextUtils.isEmpty(url)) {
            return legacyUrl;
        } else {
            return url;
        }
    }

    public int getIntParam(String key, int defValue) {
        if (AndroidInstantRuntime.support($ipChange, "136055804")) {
            return ((Integer) $ipChange.ipc$dispatch("136055804", new Object[]{this, key, Integer.valueOf(defValue)})).intValue();
        } else if (TextUtils.isEmpty(key) || params == null) {
            return defValue;
        } else {
            Object value = params.get(key);
            if (value == null) {
                return defValue;
            }
            // A Long 5L stored under the key fails this cast and throws rather than being narrowed
            // to 5.
            try {
                return ((Integer) value).intValue();
            } catch (ClassCastException e) {
                throw new IllegalArgumentException("ApiRequest param type not Integer, " + key);
            }
        }
    }

    public List<String> getListParam(String key) {
        if (AndroidInstantRuntime.support($ipChange, "1397699280")) {
            return (List) $ipChange.ipc$dispatch("1397699280", new Object[]{this, key});
        } else if (TextUtils.isEmpty(key) || params == null) {
            return null;
        } else {
            Object value = params.get(key);
            if (value == null) {
                return null;
            }
            try {
                // Only the List type is checked by this cast.
                return (List) value;
            } catch (ClassCastException e) {
                throw new IllegalArgumentException("ApiRequest param type not List<String>, " + key);
            }
        }
    }

    public String getHeader(String name) {
        if (AndroidInstantRuntime.support($ipChange, "-104383658")) {
            return (String) $ipChange.ipc$dispatch("-104383658", new Object[]{this, name});
        } else if (TextUtils.isEmpty(name)) {
            return null;
        } else {
            return headers.get(name);
        }
    }
}
