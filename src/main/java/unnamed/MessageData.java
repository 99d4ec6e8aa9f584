package unnamed;

import com.alibaba.fastjson.JSONObject;

/** The text and links of a rich-text message, as parsed from its JSON. */
public class MessageData {
    public String text;
    public final java.util.List<String> links = new java.util.ArrayList<>();

    public void parse(JSONObject json) {
        if (json == null) {
            return;
        }
        String value = json.getString("text");
        if (value != null) {
            text = text == null ? value : text + value;
        }
        com.alibaba.fastjson.JSONArray array = json.getJSONArray("links");
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                links.add(array.getString(i));
            }
        }
    }
}
