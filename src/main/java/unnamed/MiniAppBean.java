package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/** A mini app of the pull-down list: its id, name and icon, stored as JSON. */
public class MiniAppBean {
    public String appId;
    public String name;
    public String icon;

    public String getAppId() {
        return appId;
    }

    public String getName() {
        return name;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(appId);
    }

    /** The bean of the stored JSON, or null when the text is none. */
    public static MiniAppBean parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            JSONObject json = JSON.parseObject(text);
            MiniAppBean bean = new MiniAppBean();
            bean.appId = json.getString("appId");
            bean.name = json.getString("name");
            bean.icon = json.getString("icon");
            return bean;
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        json.put("appId", appId);
        json.put("name", name);
        json.put("icon", icon);
        return json.toJSONString();
    }
}
