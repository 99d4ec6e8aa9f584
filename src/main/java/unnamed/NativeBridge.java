/*
 * Shared through a lazily created singleton, so every caller reads and writes the same callback
 * table. Each register method puts a callback under its key and replaces any earlier one. Each
 * remove method deletes the entry only when it still holds the given callback. Each lookup method
 * returns the current entry or null. Exit notification reads the exit entry, builds a JSON payload
 * from the stored module name and a fixed code, and hands it to that callback. The active flag and
 * module name are plain fields set from outside; only the module name feeds into the payload.
 */
package unnamed;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide registry that maps fixed "solmetix.native.*" keys to JS callbacks. Each key holds at
 * most one callback.
 */
public class NativeBridge {
    /**
     * The instance is created when getInstance first touches Holder, and the JVM's
     * class-initialization locking keeps that creation to a single object without explicit
     * synchronization.
     */
    public static class Holder {
        public static NativeBridge instance = new NativeBridge();
    }

    public static NativeBridge getInstance() {
        return Holder.instance;
    }

    private NativeBridge() {
    }

    /**
     * Only stored and returned through isActive and setActive; nothing in this class branches on
     * it.
     */
    public boolean active = false;
    /**
     * The concurrent map lets setters, removers and getters run on different threads without
     * external locking.
     */
    public ConcurrentHashMap<String, JsCallback> handlers = new ConcurrentHashMap<>();

    /**
     * 模块名称
     */
    public String moduleName;

    /**
     * notifyExit adds this name under "module"; a null or empty name leaves that field out.
     */
    public final void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    /**
     * A null callback is ignored rather than clearing the key, since ConcurrentHashMap rejects
     * null values; a non-null callback replaces whatever the key held.
     */
    public final void setHome(JsCallback h) {
        if (h != null) {
            handlers.put("solmetix.native.home", h);
        }
    }

    public final void setFatten(JsCallback h) {
        if (h != null) {
            handlers.put("solmetix.native.fatten", h);
        }
    }

    public final void setBioSafety(JsCallback h) {
        if (h != null) {
            handlers.put("solmetix.native.bio_safety", h);
        }
    }

    public final void setClose(JsCallback h) {
        if (h != null) {
            handlers.put("solmetix.native.close", h);
        }
    }

    public final void setExit(JsCallback h) {
        if (h != null) {
            handlers.put("solmetix.native.exit", h);
        }
    }

    public final void setMeasureBackFat(JsCallback h) {
        if (h != null) {
            handlers.put("solmetix.native.measure_back_fat", h);
        }
    }

    public final void setFusion(JsCallback h) {
        if (h != null) {
            handlers.put("solmetix.native.fusion", h);
        }
    }

    public final void setFatpig(JsCallback h) {
        if (h != null) {
            handlers.put("solmetix.native.fatpig", h);
        }
    }
    public final void setRadiotube(JsCallback getRadioTube) {
        if (getRadioTube != null) {
            handlers.put("solmetix.native.radiotube", getRadioTube);
        }
    }
    /**
     * Key spellings differ between entries (hyphen here, camelCase and underscores elsewhere), so
     * a getter finds the callback only if it uses exactly the same literal as its setter.
     */
    public final void setRefreshToken(JsCallback getRefreshToken) {
        if (getRefreshToken != null) {
            handlers.put("solmetix.native.refresh-token", getRefreshToken);
        }
    }
    public final void setStyCamera(JsCallback getStyCamera) {
        if (getStyCamera != null) {
            handlers.put("solmetix.native.sty_camera", getStyCamera);
        }
    }

    public final void setRecordCamera(JsCallback getRecordCamera) {
        if (getRecordCamera != null) {
            handlers.put("solmetix.native.recordCamera", getRecordCamera);
        }
    }

    public final void setUserInfoCamera(JsCallback getUserInfoCamera) {
        if (getUserInfoCamera != null) {
            handlers.put("solmetix.native.userinforcamera", getUserInfoCamera);
        }
    }

    public final void setVeterinary(JsCallback getVeterinary) {
        if (getVeterinary != null) {
            handlers.put("solmetix.native.veterinary", getVeterinary);
        }
    }

    public final void setCamera(JsCallback getCamera) {
        if (getCamera != null) {
            handlers.put("solmetix.native.camera", getCamera);
        }
    }

    /**
     * The two-argument remove deletes the entry only if it still maps to a callback equal to h.
     * Removing a callback that has since been replaced therefore leaves the newer one registered.
     * The return value tells whether anything was removed.
     */
    public final boolean removeHome(JsCallback h) {
        if (h != null) {
            return handlers.remove("solmetix.native.home", h);
        }
        return false;
    }

    public final boolean removeFatten(JsCallback h) {
        if (h != null) {
            return handlers.remove("solmetix.native.fatten", h);
        }
        return false;
    }

    public final boolean removeClose(JsCallback h) {
        if (h != null) {
            return handlers.remove("solmetix.native.close", h);
        }
        return false;
    }

    public final boolean removeExit(JsCallback h) {
        if (h != null) {
            return handlers.remove("solmetix.native.exit", h);
        }
        return false;
    }
    public final boolean removeRecordCamera(JsCallback h) {
        if (h != null) {
            return handlers.remove("solmetix.native.recordCamera", h);
        }
        return false;
    }

    /**
     * Returns null when nothing is registered under the key.
     */
    public final JsCallback getHome() {
        return handlers.get("solmetix.native.home");
    }

    public final JsCallback getBioSafety() {
        return handlers.get("solmetix.native.bio_safety");
    }

    public final JsCallback getClose() {
        return handlers.get("solmetix.native.close");
    }

    public final JsCallback getExit() {
        return handlers.get("solmetix.native.exit");
    }

    public final JsCallback getFatpig() {
        return handlers.get("solmetix.native.fatpig");
    }

    public final JsCallback getFatten() {
        return handlers.get("solmetix.native.fatten");
    }

    public final JsCallback getFusion() {
        return handlers.get("solmetix.native.fusion");
    }

    public final JsCallback getMeasureBackFat() {
        return handlers.get("solmetix.native.measure_back_fat");
    }
    public final JsCallback getRadiotube() {
        return handlers.get("solmetix.native.radiotube");
    }
    public final JsCallback getRefreshToken() {
        return handlers.get("solmetix.native.refresh-token");
    }
    public final JsCallback getStyCamera() {
        return handlers.get("solmetix.native.sty_camera");
    }
    public final JsCallback getRecordCamera() {
        return handlers.get("solmetix.native.recordCamera");
    }
    public final JsCallback getUserInfoCamera() {
        return handlers.get("solmetix.native.userinforcamera");
    }

    public final JsCallback getVeterinary() {
        return handlers.get("solmetix.native.veterinary");
    }

    public final JsCallback getCamera() {
        return handlers.get("solmetix.native.camera");
    }

    public boolean isActive() {
        return active;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    /**
     * 向退出回调发送模块名和退出码
     */
    public final void notifyExit() {
        // Does nothing when no exit callback is registered.
        if (getExit() != null) {
            JsCallback e = getExit();
            // With moduleName "m" the payload is {"module":"m","code":1}; with no name it is
            // {"code":1}.
            JSONObject od = new JSONObject();
            try {
                if (!TextUtils.isEmpty(moduleName)) {
                    od.put("module", moduleName);
                }
                od.put("code", 1);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            e.invoke(od);
        }
    }
}
