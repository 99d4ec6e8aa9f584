package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * One JS API call of a mini-app page: its name, its params and the page that made it. The
 * modules read the same values under several names: params and data, context, hostContext and
 * activity, and the name through each of its getters.
 */
public class JsCallContext {

    public final JSONObject params;
    public final JSONObject data;
    public final Context context;
    public final Context hostContext;
    public final Context activity;
    private final String name;

    public JsCallContext(String name, JSONObject params, Context page) {
        this.name = name;
        this.params = params;
        this.data = params;
        this.context = page;
        this.hostContext = page;
        this.activity = page;
    }

    public String getName() {
        return name;
    }

    public String getModuleName() {
        return name;
    }

    public String getMethodName() {
        return name;
    }

    public String getMethod() {
        return name;
    }

    public String getAction() {
        return name;
    }
}
