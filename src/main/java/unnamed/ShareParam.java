package unnamed;

import java.util.Map;

/** What a share interceptor is told of the share. */
public class ShareParam {
    public String title;
    public String localUrl;
    public String content;
    public String linkUrl;
    public String pictureUrl;
    public Map<String, Object> extension;
}
