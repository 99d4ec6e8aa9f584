package unnamed;

import com.alibaba.fastjson.JSONObject;

/**
 * A handler of one kind of rich-text data: the renderer asks handlers in priority order, and a
 * handler keeps what it parsed.
 */
public abstract class BaseDataHandler<D, R> {
    public final int priority;
    private D data;

    public BaseDataHandler(int priority) {
        this.priority = priority;
    }

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
    }

    public abstract void handle(JSONObject data, RichTextCallbacks callbacks);
}
