/*
 * Drives the watermark edit screen. It loads the place tree, unit environment data, segment units
 * and the field's weather for today from WatermarkRepository. It turns a unit type code (cjlxdm),
 * a unit temperature and a posture into a comfort text by looking up tables stored as string-array
 * resources. The by, yf, mr and br tables are parsed on first use and kept in fields; the gz and
 * other lists are read on each call. The place tree is cached as JSON in PreferenceStore, and a
 * most-recent-first unit history is kept per place path there. Results go back through the view
 * callbacks.
 */
package com.solmetix.watermark.camera.edit;

import com.solmetix.common.http.DataReposity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.watermark.camera.report.dialog.popw.ItemSelectedListener;
import com.solmetix.watermark.camera.report.dialog.popw.Pop_SelectUnit;
import com.solmetix.watermark.dialog.SelectDialog;
import com.solmetix.watermark.entity.Place;
import com.solmetix.watermark.entity.UnitEnvironmentData;
import com.solmetix.watermark.entity.WeatherBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ApiObserver;
import unnamed.ArrayIds;
import unnamed.BaseMvpPresenter;
import unnamed.DigitParser;
import unnamed.DigitParser;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import unnamed.PreferenceStore;
import unnamed.StyleIds;
import unnamed.WatermarkRepository;
import com.blankj.utilcode.util.CollectionUtils;

public class WatermarkEditPresenter extends BaseMvpPresenter<WatermarkEditContract.View> implements WatermarkEditContract.Presenter {

    @Override
    public DataReposity createModel() {
        return WatermarkRepository.getInstance(getContext());
    }

    /**
     * Created on the first showUnitSelector call and reused after that, so its selection listener
     * is registered only once.
     */
    public Pop_SelectUnit<Place> unitPopup;

    /**
     * Each table is null until its lookup first runs; after loadComfortTable it is indexed
     * [posture column][temperature band row].
     */
    public String[][] comfortTableBy = null;
    public String[][] comfortTableYf = null;
    public String[][] comfortTableMr = null;
    public String[][] comfortTableBr = null;

    /**
     * Stays null until a getFieldWeather response or error arrives; failures and empty results
     * store "未知".
     */
    public String weather;

    public WatermarkEditPresenter(WatermarkEditContract.View view) {
        super(view);
    }

    /**
     * Moves or inserts anotherElement at the head, matching on getValue; when several entries
     * match, only the last match is removed. For example, [A, B, C] with B2 (same value as B)
     * becomes [B2, A, C], and the passed object replaces the old one. A null list or place leaves
     * everything unchanged.
     */
    public void putPlaceFirst(List<Place> originalElements, Place anotherElement) {
        if (originalElements == null || anotherElement == null) {
            return;
        }
        int index = -1;
        for (Place element : originalElements) {
            if (element.getValue().equals(anotherElement.getValue())) {
                index = originalElements.indexOf(element);
            }
        }
        if (index >= 0) {
            originalElements.remove(index);
            originalElements.add(0, anotherElement);
        } else {
            originalElements.add(0, anotherElement);
        }
    }

    //根据类型及单元温度获取舒适度
    @Nullable
    public String getComfortText(@Nullable String cjlxdm,@Nullable String unitTemp,String postureType){
        // Dispatches on the type code: "1" goes to by, "2" to yf, "3" to br, "4"–"7" and "9" to
        // mr, and "8" to gz, which ignores posture. An empty code or temperature, or any other
        // code, goes to the "other" list. For example, code "5", temperature "22" and posture p
        // read the mr table at p's column, band 2.
        if(StringUtils.isEmpty(cjlxdm) || StringUtils.isEmpty(unitTemp)){
            return lookupOtherComfort(unitTemp);
        }
        if(cjlxdm.equals("1")){
            return lookupByComfort(unitTemp,postureType);
        }
        if(cjlxdm.equals("2")){
            return lookupYfComfort(unitTemp,postureType);
        }
        if(cjlxdm.equals("3")){
            return lookupBrComfort(unitTemp,postureType);
        }
        if(cjlxdm.equals("4")
                || cjlxdm.equals("5")
                || cjlxdm.equals("6")
                || cjlxdm.equals("7")
                || cjlxdm.equals("9")){
            return lookupMrComfort(unitTemp,postureType);
        }
        if(cjlxdm.equals("8")){
            return lookupGzComfort(unitTemp);
        } else {
            return lookupOtherComfort(unitTemp);
        }
    }

    //表格数据转换
    public final String[][] loadComfortTable(int tableCode){
        // Each resource string is one comma-separated row, and the result is transposed so the
        // first index is the column. For example, rows "a,b" and "c,d" give table[0] = {a, c} and
        // table[1] = {b, d}. The column count comes from the first row, so the array needs at
        // least one row, and a shorter row leaves null cells.
        String[]  r_tableData = StringUtils.getStringArray(tableCode);
        int columns = r_tableData[0].split(",").length;
        int rows = r_tableData.length;
        String[][] comfortTable = new String[columns][rows];
        for(int i=0;i<r_tableData.length;i++){
            String[] temp =  r_tableData[i].split(",");
            for(int j=0;j<temp.length;j++){
                comfortTable[j][i] = temp[j];
            }
        }
        return comfortTable;
    }

    //by 类型舒适度查表法
    public final String lookupByComfort(String unitTemp,String postureType) {
        if(comfortTableBy == null){
            comfortTableBy = loadComfortTable(ArrayIds.watermark_comfort_type_by);
        }

        String[] temp = StringUtils.getStringArray(ArrayIds.watermark_posture_type_by);
        List<String> listCode = Arrays.asList(temp);
        // The posture's position in this list must match the table's column order. A posture not
        // in the list gives -1, and the table lookup then throws ArrayIndexOutOfBoundsException.
        int x = listCode.indexOf(postureType);
        int temperature = DigitParser.toInt(unitTemp);
        int y;
        // Bands have inclusive upper bounds: ≤19 is band 0, 20–24 band 1, 25–29 band 2, 30–39 band
        // 3, and so on up to ≥80 as band 8. The table therefore needs nine rows; for example, 35
        // maps to band 3.
        if(temperature <= 19){
            y = 0;
        }else if(temperature <= 24){
            y = 1;
        }else if(temperature <= 29){
            y = 2;
        }else if(temperature <= 39){
            y = 3;
        }else if(temperature <= 49){
            y = 4;
        }else if(temperature <= 59){
            y = 5;
        }else if(temperature <= 69){
            y = 6;
        }else if(temperature <= 79){
            y = 7;
        }else {
            y = 8;
        }
        return comfortTableBy[x][y];
    }

    //yf 类型舒适度查表法
    public final String lookupYfComfort(String unitTemp,String postureType) {
        if(comfortTableYf == null){
            comfortTableYf = loadComfortTable(ArrayIds.watermark_comfort_type_yf);
        }
        String[] temp = StringUtils.getStringArray(ArrayIds.watermark_posture_type_yf);
        List<String> listCode = Arrays.asList(temp);
        // Uses the same nine temperature bands as the by lookup, but its own posture list and
        // table.
        int x = listCode.indexOf(postureType);
        int temperature = DigitParser.toInt(unitTemp);
        int y;
        if(temperature <= 19){
            y = 0;
        }else if(temperature <= 24){
            y = 1;
        }else if(temperature <= 29){
            y = 2;
        }else if(temperature <= 39){
            y = 3;
        }else if(temperature <= 49){
            y = 4;
        }else if(temperature <= 59){
            y = 5;
        }else if(temperature <= 69){
            y = 6;
        }else if(temperature <= 79){
            y = 7;
        }else {
            y = 8;
        }
        return comfortTableYf[x][y];
    }

    //mr 类型舒适度查表法
    public final String lookupMrComfort(String unitTemp,String postureType) {
        if(comfortTableMr == null){
            comfortTableMr = loadComfortTable(ArrayIds.watermark_comfort_type_mr);
        }
        String[] temp = StringUtils.getStringArray(ArrayIds.watermark_posture_type_mr);
        List<String> listCode = Arrays.asList(temp);
        int x = listCode.indexOf(postureType);
        // This type uses six bands: ≤10, 11–19, 20–24, 25–39, 40–59 and ≥60, so its table needs
        // six rows. For example, 45 gives band 4.
        int temperature = DigitParser.toInt(unitTemp);
        int y;
        if(temperature <= 10){
            y = 0;
        }else if(temperature <= 19){
            y = 1;
        }else if(temperature <= 24){
            y = 2;
        }else if(temperature <= 39){
            y = 3;
        }else if(temperature <= 59){
            y = 4;
        }else {
            y = 5;
        }
        return comfortTableMr[x][y];
    }

    //br 类型舒适度查表法
    public final String lookupBrComfort(String unitTemp,String postureType) {
        if(comfortTableBr == null){
            comfortTableBr = loadComfortTable(ArrayIds.watermark_comfort_type_br);
        }
        String[] temp = StringUtils.getStringArray(ArrayIds.watermark_posture_type_br);
        List<String> listCode = Arrays.asList(temp);
        // Uses the same nine bands as the by lookup, with the br posture list and table.
        int x = listCode.indexOf(postureType);
        int temperature = DigitParser.toInt(unitTemp);
        int y;
        if(temperature <= 19){
            y = 0;
        }else if(temperature <= 24){
            y = 1;
        }else if(temperature <= 29){
            y = 2;
        }else if(temperature <= 39){
            y = 3;
        }else if(temperature <= 49){
            y = 4;
        }else if(temperature <= 59){
            y = 5;
        }else if(temperature <= 69){
            y = 6;
        }else if(temperature <= 79){
            y = 7;
        }else {
            y = 8;
        }
        return comfortTableBr[x][y];
    }

    //gz 类型舒适度查表法
    public final String lookupGzComfort(String unitTemp) {
        // No posture column here; the resource list itself is indexed by band, and the bounds are
        // exclusive. Below 13 is index 0, 13–24 index 1, 25–34 index 2, 35–44 index 3 and ≥45
        // index 4, so the list needs five entries. For example, 25 gives index 2.
        String[] comfortLevel = StringUtils.getStringArray(ArrayIds.watermark_comfort_type_gz);
        String comfort;
        int temperature = DigitParser.toInt(unitTemp);
        if(temperature < 13){
            comfort = comfortLevel[0];
        }else if(temperature < 25){
            comfort = comfortLevel[1];
        }else if(temperature < 35){
            comfort = comfortLevel[2];
        }else if(temperature < 45){
            comfort = comfortLevel[3];
        }else {
            comfort = comfortLevel[4];
        }
        return comfort;
    }

    //其他类型舒适度查表法
    public final String lookupOtherComfort(String unitTemp) {
        // Eleven entries are needed. Exactly 40 and exactly 50 get their own entries (4 and 6), so
        // 39 gives 3, 40 gives 4, 41 gives 5, 50 gives 6 and 55 gives 7.
        String[] comfortLevel = StringUtils.getStringArray(ArrayIds.watermark_comfort_type_other);
        String comfort;
        int temperature = DigitParser.toInt(unitTemp);
        if(temperature < 15){
            comfort = comfortLevel[0];
        }else if(temperature < 20){
            comfort = comfortLevel[1];
        }else if(temperature < 30){
            comfort = comfortLevel[2];
        }else if(temperature < 40){
            comfort = comfortLevel[3];
        }else if(temperature == 40){
            comfort = comfortLevel[4];
        }else if(temperature < 50){
            comfort = comfortLevel[5];
        }else if(temperature == 50){
            comfort = comfortLevel[6];
        }else if(temperature < 60){
            comfort = comfortLevel[7];
        }else if(temperature < 70){
            comfort = comfortLevel[8];
        }else if(temperature < 80){
            comfort = comfortLevel[9];
        }else{
            comfort = comfortLevel[10];
        }
        return comfort;
    }

    @Override
    public void getFieldWeather(String fieldId) {
        // The start and end day are both today's date, so the query covers one day.
        String date = DigitParser.getCurrentDate();
        HashMap<String,String> param = new HashMap<>();
        param.put("startDay",date);
        param.put("fieldId",fieldId);
        param.put("endDay",date);
        ((WatermarkRepository) getModel())
                .getListWeather(param)
                .subscribe(new ApiObserver<BaseBean<WeatherBean>>(WatermarkEditPresenter.this) {
                    @Override
                    public void onSuccess(BaseBean<WeatherBean> value) {
                        super.onSuccess(value);
                        // A missing body or no rows stores "未知" without reading any field.
                        if(value.getData() == null || CollectionUtils.isEmpty(value.getData().getRows())){
                            setWeather("未知");
                            return;
                        }
                        // Only the first row is used, and each empty part is skipped. For example,
                        // weather "晴", high "30" and low "20" give "晴 最高30℃   最低20℃  ", trailing
                        // spaces included.
                        WeatherBean.RowsBean weatherBean = value.getData().getRows().get(0);
                        StringBuffer stringBuffer = new StringBuffer();
                        if(!StringUtils.isEmpty(weatherBean.getWeather())){
                            stringBuffer.append(weatherBean.getWeather());
                            stringBuffer.append(" ");
                        }
                        if(!StringUtils.isEmpty(weatherBean.getHightemp())){
                            stringBuffer.append("最高");
                            stringBuffer.append(weatherBean.getHightemp());
                            stringBuffer.append("℃   ");
                        }
                        if(!StringUtils.isEmpty(weatherBean.getLowertemp())){
                            stringBuffer.append("最低");
                            stringBuffer.append(weatherBean.getLowertemp());
                            stringBuffer.append("℃  ");
                        }
                        // All three fields empty would leave an empty string, so "未知" is stored
                        // instead.
                        if(stringBuffer.length() == 0){
                            stringBuffer.append("未知");
                        }
                        setWeather(stringBuffer.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        setWeather("未知");
                    }
                });
    }

    public String getWeather() {
        return weather;
    }

    private String setWeather(String weather) {
        this.weather = weather;
        return weather;
    }

    @Override
    public void getRegionAreaFieldTreeComfortLevel(final boolean showSelectUnit) {
        // An empty cache fetches from the server and stores the result only when it is non-empty.
        // Once a tree is stored, later calls read the cache and skip the network. This method
        // clears the cache only when the stored JSON parses to nothing.
        if (TextUtils.isEmpty(PreferenceStore.getInstance().getString("place_json_places_comfortLevel"))) {
            ((WatermarkRepository) getModel())
                    .getRegionAreaFieldTreeComfortLevel()
                    .subscribe(new ApiObserver<BaseBean<List<Place>>>(WatermarkEditPresenter.this) {
                        @Override
                        public void onSuccess(BaseBean<List<Place>> value) {
                            super.onSuccess(value);
                            if (value.getData() != null && value.getData().size() > 0) {
                                Gson gson = new Gson();
                                String result = gson.toJson(value.getData());
                                PreferenceStore.getInstance().put("place_json_places_comfortLevel", result);
                                // The view gets the server list directly; the JSON copy is kept
                                // only for later calls.
                                getView().getNoticeAreaTreeSuccess(value.getData(), showSelectUnit);
                            } else {
                                ToastUtils.showShort("区域加载失败");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtils.showShort("区域加载失败");
                        }
                    });

        } else {
            String placeCacheJson = PreferenceStore.getInstance().getString("place_json_places_comfortLevel");
            Gson gson = new Gson();
            // The TypeToken subclass keeps the List<Place> element type, so Gson builds Place
            // objects rather than maps; "null" JSON yields null, which the next check handles.
            List<Place> traceVarietyBeansCache = gson.fromJson(placeCacheJson, new TypeToken<List<Place>>() {
            }.getType());
            if (traceVarietyBeansCache != null && traceVarietyBeansCache.size() > 0) {
                getView().getNoticeAreaTreeSuccess(traceVarietyBeansCache, showSelectUnit);
            } else {
                ToastUtils.showShort("区域加载失败");
                // Clearing the key makes the next call go back to the network instead of failing
                // on the same bad cache.
                PreferenceStore.getInstance().put("place_json_places_comfortLevel", "");
            }
        }
    }

    @Override
    public void getUnitEnvironmentData(String fieldId, String roomTypeId, String unit, String blockName) {
        HashMap<String, String> map = new HashMap<>();
        map.put("fieldId", fieldId);
        map.put("roomTypeId", roomTypeId);
        map.put("unit", unit);
        map.put("blockName", blockName);
        ((WatermarkRepository) getModel())
                .getUnitEnvironmentData(map)
                .subscribe(new ApiObserver<BaseBean<UnitEnvironmentData>>(WatermarkEditPresenter.this) {
                    @Override
                    public void onSuccess(BaseBean<UnitEnvironmentData> value) {
                        super.onSuccess(value);
                        // Only status 200 reaches the view; other statuses and errors get just the
                        // base observer's handling, so the view keeps its previous data.
                        if ( value.getStatus()==200) {
                            getView().getUnitEnvironmentDataSuccess(value.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void showPostureTypeDialog(@Nullable final String cjlxdm, final BaseActivity mActivity) {
        // Without a type code no dialog opens, only a toast.
        if(TextUtils.isEmpty(cjlxdm)){
            ToastUtils.showLong("未获取到单元猪只类型");
            return;
        }
        List<String> postureList = null;
        // The posture lists match getComfortText's table choice for codes 1–7 and 9, so a picked
        // posture is a valid column there. Code "8" and unknown codes fall back to the by list,
        // while the comfort lookup for those ignores that list.
        if ("1".equals(cjlxdm)) {
            postureList = Arrays.asList(StringUtils.getStringArray(ArrayIds.watermark_posture_type_by));
        } else if ("2".equals(cjlxdm)) {
            postureList = Arrays.asList(StringUtils.getStringArray(ArrayIds.watermark_posture_type_yf));
        } else if ("3".equals(cjlxdm)) {
            postureList = Arrays.asList(StringUtils.getStringArray(ArrayIds.watermark_posture_type_br));
        } else if ("4".equals(cjlxdm)) {
            postureList = Arrays.asList(StringUtils.getStringArray(ArrayIds.watermark_posture_type_mr));
        } else if ("5".equals(cjlxdm)) {
            postureList = Arrays.asList(StringUtils.getStringArray(ArrayIds.watermark_posture_type_mr));
        } else if ("6".equals(cjlxdm)) {
            postureList = Arrays.asList(StringUtils.getStringArray(ArrayIds.watermark_posture_type_mr));
        } else if ("7".equals(cjlxdm)) {
            postureList = Arrays.asList(StringUtils.getStringArray(ArrayIds.watermark_posture_type_mr));
        } else if ("9".equals(cjlxdm)) {
            postureList = Arrays.asList(StringUtils.getStringArray(ArrayIds.watermark_posture_type_mr));
        } else {
            postureList = Arrays.asList(StringUtils.getStringArray(ArrayIds.watermark_posture_type_by));
        }

        // postureList is reassigned, so this final copy is what the anonymous listener can
        // capture.
        final List<String> postures = postureList;
        new SelectDialog(mActivity, StyleIds.watermark_PhotoChooseWindowStyle, new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog shows the same list, so its position indexes the chosen posture
                // directly.
                getView().selectPostureTypeSuccess(postures.get(position));
            }
        }, postureList).show();
    }

    public void showUnitSelector(BaseActivity mActivity, String segmentKey, Place place) {
        if (unitPopup == null) {
            unitPopup = new Pop_SelectUnit<>(mActivity);
            unitPopup.setSelectedListener(new ItemSelectedListener<Place>() {
                @Override
                public void itemSelected(List<Place> selectedItems) {
                    // Reports only when exactly one unit is selected, always with select set to
                    // true.
                    if (selectedItems != null && selectedItems.size() == 1) {
                        getView().selectUnitSuccess(selectedItems.get(0), true);
                    }
                }
            });
        }
        // Acts as a toggle: a second call while the popup is showing closes it. Data is set after
        // showing, so each opening loads the current segmentKey and place.
        if (unitPopup.isShowing()) {
            unitPopup.dismiss();
        } else {
            unitPopup.showUpContainsViewNoScale(mActivity.getContent());
            unitPopup.setUnitData(segmentKey, place);
        }
    }

    public void updatePostureLayout(@Nullable String cjlxdm){
        boolean show;
        boolean enable;
        // Empty or "0" leaves the control hidden and disabled, and 1–7 or 9 shows and enables it.
        // "8" enables it while hidden, and any other code hides and disables it.
        if(TextUtils.isEmpty(cjlxdm) || "0".equals(cjlxdm)){
            show = false;
            enable = false;
        }else if("1".equals(cjlxdm) || "2".equals(cjlxdm)
                || "3".equals(cjlxdm) || "4".equals(cjlxdm)
                || "5".equals(cjlxdm) || "6".equals(cjlxdm)
                || "7".equals(cjlxdm) || "9".equals(cjlxdm)){
            show = true;
            enable = true;
        }else if("8".equals(cjlxdm)){
            show = false;
            enable = true;
        }else{
            show = false;
            enable = false;
        }
        getView().updateLayPostureUI(show, enable);
    }

    /**
     * Keeps a most-recent-first unit history per place path in PreferenceStore. mPlaces needs at least
     * four entries.
     */
    public void saveUnitHistory(List<Place> mPlaces, @NotNull Place mPlaceSegmentUnit) {
        ArrayList<Place> history = new ArrayList<>();
        // The key joins the keys of the first four places, plus the fifth only when the list has
        // exactly five. Keys "r", "a", "f" and "t" give "raft", so each place path has its own
        // history; six or more entries still use only four keys.
        String applyKey = mPlaces.get(0).getKey() + mPlaces.get(1).getKey() + mPlaces.get(2).getKey() + mPlaces.get(3).getKey();
        if (mPlaces.size() == 5) {
            applyKey += mPlaces.get(4).getKey();
        }
        String cacheUnitHistoryJson = PreferenceStore.getInstance().getString(applyKey, "");
        if (!TextUtils.isEmpty(cacheUnitHistoryJson)) {
            // A stored list is read back, the unit is moved to the front, and the whole list is
            // written back. Nothing trims it here, so it grows by one for each new unit value.
            history = GsonUtils.fromJson(cacheUnitHistoryJson, GsonUtils.getListType(Place.class));
        }
        putPlaceFirst(history, mPlaceSegmentUnit);
        PreferenceStore.getInstance().put(applyKey, GsonUtils.toJson(history));
    }

    public void loadSegmentUnit(String curIdArea) {
        ((WatermarkRepository) getModel())
                .getRoomTypeUnitTreeByField(curIdArea)
                .subscribe(new ApiObserver<BaseBean<List<Place>>>(WatermarkEditPresenter.this) {
                    @Override
                    public void onSuccess(BaseBean<List<Place>> value) {
                        super.onSuccess(value);
                        // Requires isRel and non-null data; otherwise the server's message is
                        // toasted and the view is not called.
                        if (value.isRel() && value.getData() != null) {
                            getView().getSegmentUnitSuccess(value.getData());
                        } else {
                            ToastUtils.showShort(value.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors get only the base observer's handling, and the view is not told.
                        super.onError(e);
                    }
                });
    }
}
