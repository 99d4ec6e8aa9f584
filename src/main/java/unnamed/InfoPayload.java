package unnamed;

import com.alibaba.fastjson.JSON;

import java.util.LinkedHashMap;

/** The device report's sections by key, sent as JSON. */
public class InfoPayload extends LinkedHashMap<String, Object> {
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
