/*
 * Parses each incoming JSON object into a MessageData, creating one only when getData returns
 * null; the callbacks argument is not used.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

public class JsonMessageHandler extends BaseDataHandler<MessageData, Object> {

    public JsonMessageHandler(int priority) {
        super(priority);
    }

    @Override
    public void handle(JSONObject data, RichTextCallbacks callbacks) {
        if (getData() == null) {
            setData(new MessageData());
        }

        getData().parse(data);
    }
}
