package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.lightapp.runtime.miniapp.DXSendOutDataAbilityCallback;

/**
 * What a card widget renders: the widget of which mini app, its unique id on the page, and the
 * card's data.
 */
public class WidgetRequestData {
    public String uniqueId;
    public String appId;
    public String widgetName;
    public JSONObject data;
    public DXSendOutDataAbilityCallback sendOutDataCallback;
}
