/*
 * Bridges web-page calls into a native back fat scan. onRequestFailed first marks the shared
 * NativeBridge with this module's name and sets it inactive. It then reads every setting from the
 * call's "param" object and, for the matching method name, opens BScanActivity with each setting
 * as an Intent extra. measureBackFat passes true to the inherited respond. backFatSubmitResult
 * turns the page's submit result into a BackFatSubmitResultEntity, posts it on the
 * "back_fat_submit_result" EventBus3 channel, and acknowledges the page.
 */
package unnamed;


import com.blankj.utilcode.util.GsonUtils;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.dingtalk.extension.annotation.JSMethod;
import com.alibaba.dingtalk.extension.annotation.JSModule;
import com.solmetix.b_scan.show.BScanActivity;
import com.solmetix.common.dd.CommonJsModule;
import com.solmetix.entity.BackFatSubmitResultEntity;
import com.solmetix.entity.StyEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@JSModule
public class MeasureBackFatModule extends CommonJsModule {

    /**
     * The two bridge calls run before the try block, so the bridge is marked even when parsing
     * fails. A JSONException aborts the whole method and only prints a stack trace, so no page
     * opens. This happens when "param" is not an object, when a styList element is not an object,
     * or when a key holds a value its getter cannot convert, such as "rows":"abc".
     */
    @Override
    public void onRequestFailed(@NonNull JsCallContext jsCallContext) {
        NativeBridge.getInstance().setModuleName("solmetix.module.measure_back_fat");
        NativeBridge.getInstance().setActive(false);
        try {
            JSONObject json = jsCallContext.data;
            // These defaults reach BScanActivity unchanged for every key the page leaves out: "P1"
            // for type, 0 for measureType, -1 for the other numbers, an empty string for text and
            // false for isRemeasure.
            String type="P1";
            int measureType=0;
            int unit=-1;
            int rows=-1;
            int styNum=-1;
            List<StyEntity> styList = new ArrayList<>();
            int serialNum=-1;
            String pigSex="";
            int daysOfPregnancy=-1;
            String weightRange="";
            String correctDayWeight120kg="";
            String fieldLineAdjWeight120kg="";
            String fieldLineAdjWeight120kgText="";
            String uploadHost="";
            String uploadUrl="";
            String region="";
            String regionId="";
            String area="";
            String areaId="";
            String company="";
            String companyId="";
            String field="";
            String fieldId="";
            String locationInfo="";
            boolean isRemeasure=false;
            // With null data or no "param" key, nothing is read, and navigation still goes ahead
            // with all defaults.
            if(json!=null && json.has("param")) {
                JSONObject params=json.getJSONObject("param");
                if(params.has("type")){
                    type=params.getString("type");
                }
                if(params.has("measureType")){
                    measureType=params.getInt("measureType");
                }
                if(params.has("unit")){
                    unit=params.getInt("unit");
                }
                if(params.has("rows")){
                    rows=params.getInt("rows");
                }
                if(params.has("styNum")){
                    styNum=params.getInt("styNum");
                }
                if(params.has("styList")){
                    // An entry missing either styId or styNum is skipped without error. For
                    // example, [{"styId":3,"styNum":5},{"styId":4}] yields a single
                    // StyEntity(3,5), and an empty array yields an empty list.
                    JSONArray styArry = params.getJSONArray("styList");
                    for (int i = 0; i < styArry.length(); i++) {
                        JSONObject obj = styArry.getJSONObject(i);
                        if(obj.has("styId")&&obj.has("styNum")){
                            StyEntity styEntity = new StyEntity(obj.getInt("styId"),obj.getInt("styNum"));
                            styList.add(styEntity);
                        }
                    }
                }
                if(params.has("serialNum")){
                    serialNum=params.getInt("serialNum");
                }
                if(params.has("pigSex")){
                    pigSex=params.getString("pigSex");
                }
                if(params.has("daysOfPregnancy")){
                    daysOfPregnancy=params.getInt("daysOfPregnancy");
                }
                if(params.has("weightRange")){
                    weightRange=params.getString("weightRange");
                }
                if(params.has("correctDayWeight120kg")){
                    correctDayWeight120kg=params.getString("correctDayWeight120kg");
                }
                if(params.has("fieldLineAdjWeight120kg")){
                    fieldLineAdjWeight120kg=params.getString("fieldLineAdjWeight120kg");
                }
                if(params.has("fieldLineAdjWeight120kgText")){
                    fieldLineAdjWeight120kgText=params.getString("fieldLineAdjWeight120kgText");
                }
                if(params.has("uploadHost")){
                    uploadHost=params.getString("uploadHost");
                }
                if(params.has("uploadUrl")){
                    uploadUrl=params.getString("uploadUrl");
                }
                if(params.has("region")){
                    region=params.getString("region");
                }
                if(params.has("regionId")){
                    regionId=params.getString("regionId");
                }
                if(params.has("area")){
                    area=params.getString("area");
                }
                if(params.has("areaId")){
                    areaId=params.getString("areaId");
                }
                if(params.has("company")){
                    company=params.getString("company");
                }
                if(params.has("companyId")){
                    companyId=params.getString("companyId");
                }
                if(params.has("field")){
                    field=params.getString("field");
                }
                if(params.has("fieldId")){
                    fieldId=params.getString("fieldId");
                }
                if(params.has("locationInfo")){
                    locationInfo=params.getString("locationInfo");
                }
                if(params.has("isRemeasure")){
                    isRemeasure=params.getBoolean("isRemeasure");
                }
            }

            // Only this method name leads to navigation; any other name is parsed and then
            // dropped.
            if(TextUtils.equals(jsCallContext.getMethodName(),
                    "solmetix.module.measure_back_fat")){
                // The Intent is started from the call's context only when that context is an
                // Activity; otherwise only an error is logged.
                if(jsCallContext.context instanceof Activity){
                    //跳转页面
                    Intent nav = new Intent(jsCallContext.context, BScanActivity.class);
                    nav.putExtra("type", type);
                    nav.putExtra("measureType", measureType);
                    nav.putExtra("unit", unit);
                    nav.putExtra("rows", rows);
                    nav.putExtra("styNum", styNum);
                    // The list travels as a Gson JSON string, so the receiving screen has to parse
                    // it back into StyEntity objects.
                    nav.putExtra("styList", GsonUtils.toJson(styList));
                    nav.putExtra("serialNum", serialNum);
                    nav.putExtra("pigSex", pigSex);
                    nav.putExtra("daysOfPregnancy", daysOfPregnancy);
                    nav.putExtra("weightRange", weightRange);
                    nav.putExtra("correctDayWeight120kg", correctDayWeight120kg);
                    nav.putExtra("fieldLineAdjWeight120kg", fieldLineAdjWeight120kg);
                    nav.putExtra("fieldLineAdjWeight120kgText", fieldLineAdjWeight120kgText);
                    nav.putExtra("uploadHost", uploadHost);
                    nav.putExtra("uploadUrl", uploadUrl);
                    nav.putExtra("region", region);
                    nav.putExtra("regionId", regionId);
                    nav.putExtra("area", area);
                    nav.putExtra("areaId", areaId);
                    nav.putExtra("company", company);
                    nav.putExtra("companyId", companyId);
                    nav.putExtra("field", field);
                    nav.putExtra("fieldId", fieldId);
                    nav.putExtra("locationInfo", locationInfo);
                    // Every extra key matches the JSON key it was read from, so a new setting
                    // needs both a read above and a putExtra here.
                    nav.putExtra("isRemeasure", isRemeasure);

                    jsCallContext.context.startActivity(nav);
                }else{
                    Log.e("dd","invoke:plugin no enable");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The only work here is handing true to the inherited respond.
     */
    @JSMethod("solmetix.module.measure_back_fat")
    public void measureBackFat(JsCallContext jsCallContext, JsCallback jsCallback) {
        // Registered under the same name that onRequestFailed compares against.
        super.respond(jsCallContext, jsCallback, true);
    }

    /** The page's answer to a submitted back fat ({"status":200} or a failure's status and message) goes to the scan. */
    @JSMethod("solmetix.js.back_fat_submit_result")
    public void backFatSubmitResult(JsCallContext jsCallContext, JsCallback jsCallback) throws JSONException {
        // The whole call data is mapped by Gson field names onto the entity. Subscribers to this
        // channel get the entity, and the page then always receives {"code":1,"result":"ok"},
        // whatever status it sent.
        EventBus3.get("back_fat_submit_result", BackFatSubmitResultEntity.class)
                .post(GsonUtils.fromJson(jsCallContext.data.toString(), BackFatSubmitResultEntity.class));
        jsCallback.onResult(new JSONObject().put("code", 1).put("result", "ok"));
    }
}
