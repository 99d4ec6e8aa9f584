/*
 * Stand-in for the host app's mtop gateway client (mtopsdk), which no registry serves: one
 * request, sent to the gateway stand-in by the request's API_NAME.
 */
package mtopsdk.mtop.intf;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import mtopsdk.mtop.domain.JsonTypeEnum;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;
import mtopserver.MtopGateway;

public class MtopBuilder {
    public final Mtop mtop;
    public final Object request;
    public final String ttid;
    public MethodEnum method = MethodEnum.GET;
    public JsonTypeEnum jsonType = JsonTypeEnum.JSON;

    public MtopBuilder(Mtop mtop, Object request, String ttid) {
        this.mtop = mtop;
        this.request = request;
        this.ttid = ttid;
    }

    public MtopBuilder reqMethod(MethodEnum method) {
        this.method = method;
        return this;
    }

    public MtopBuilder setJsonType(JsonTypeEnum jsonType) {
        this.jsonType = jsonType;
        return this;
    }

    public MtopResponse syncRequest() {
        String api;
        try {
            api = (String) request.getClass().getField("API_NAME").get(null);
        } catch (ReflectiveOperationException e) {
            return new MtopResponse(null, "FAIL_SYS_API_NOT_FOUNDED", null);
        }
        JSONObject params = (JSONObject) JSON.toJSON(request);
        params.remove("API_NAME");
        return MtopGateway.call(mtop.appKey, api, method.name(), params);
    }
}
