/*
 * Serves the edit screen. It fetches today's weather for a field and formats it into weatherInfo,
 * which the view reads through getWeatherInfo. The area tree comes from the "affairs_place_json"
 * cache when present and from the network otherwise, and a network result is cached. Unit
 * environment data reaches the view only when the reply has status 200 and non-null data.
 */
package com.solmetix.watermark.camera.affairs.edit;

import com.solmetix.common.http.DataReposity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.watermark.entity.UnitEnvironmentData;
import com.solmetix.watermark.entity.WeatherBean;
import com.solmetix.watermark.entity.affairs.AffairsMyArea;

import java.util.HashMap;
import java.util.List;

import unnamed.BaseMvpPresenter;
import unnamed.ApiObserver;
import unnamed.DigitParser;
import unnamed.PreferenceStore;
import unnamed.WatermarkRepository;
import com.blankj.utilcode.util.CollectionUtils;

public class AffairsCameraEditPresenter extends BaseMvpPresenter<AffairsCameraEditContract.View> implements AffairsCameraEditContract.Presenter {

    @Override
    public DataReposity createModel() {
        return WatermarkRepository.getInstance(getContext());
    }
    public AffairsCameraEditPresenter(AffairsCameraEditContract.View view) {
        super(view);
    }

    /**
     * This field is null until getFieldWeather gets a reply or an error, so reads before that
     * return null.
     */
    public String weatherInfo;

    @Override
    public void getFieldWeather(String fieldId) {
        // Using the same date for startDay and endDay limits the query to a single day.
        String time = DigitParser.getCurrentDate();
        HashMap<String, String> weatherParams = new HashMap<>();
        weatherParams.put("startDay", time);
        weatherParams.put("fieldId", fieldId);
        weatherParams.put("endDay", time);
        ((WatermarkRepository) getModel()).getListWeather(weatherParams)
                .subscribe(new ApiObserver<BaseBean<WeatherBean>>(this) {
                    @Override
                    public void onSuccess(BaseBean<WeatherBean> weatherBeanBaseBean) {
                        super.onSuccess(weatherBeanBaseBean);
                        // Only the first row is used. For weather "Sunny", high "30" and low "20"
                        // the result is "Sunny 最高30℃   最低20℃  ", including the trailing spaces.
                        if (weatherBeanBaseBean.getData() != null && !CollectionUtils.isEmpty(weatherBeanBaseBean.getData().getRows())) {
                            WeatherBean.RowsBean rowsBean = weatherBeanBaseBean.getData().getRows().get(0);
                            StringBuffer stringBuffer = new StringBuffer();
                            if (!TextUtils.isEmpty(rowsBean.getWeather())) {
                                stringBuffer.append(rowsBean.getWeather()).append(" ");
                            }
                            if (!TextUtils.isEmpty(rowsBean.getHightemp())) {
                                stringBuffer.append("最高").append(rowsBean.getHightemp()).append("℃   ");
                            }
                            if (!TextUtils.isEmpty(rowsBean.getLowertemp())) {
                                stringBuffer.append("最低").append(rowsBean.getLowertemp()).append("℃  ");
                            }
                            // The fallback text "未知" is used when all three parts are empty, and
                            // also when there are no rows or on error.
                            if (stringBuffer.length() == 0) {
                                stringBuffer.append("未知");
                            }
                            weatherInfo = stringBuffer.toString();
                        } else
                            weatherInfo = "未知";
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Setting the fallback on failure means getWeatherInfo returns text after
                        // a failed call, not the previous value or null.
                        weatherInfo = "未知";
                    }
                });
    }

    @Override
    public void getNoticeAreaTree() {
        // AffairsCameraPresenter also writes this key, and once it is non-empty this method never
        // calls the network.
        String areas = PreferenceStore.getInstance().getString("affairs_place_json");
        if (TextUtils.isEmpty(PreferenceStore.getInstance().getString("affairs_place_json"))) {
            ((WatermarkRepository) getModel()).getAffairsTree()
                    .subscribe(new ApiObserver<BaseBean<List<AffairsMyArea>>>(this) {
                        @Override
                        public void onSuccess(BaseBean<List<AffairsMyArea>> listBaseBean) {
                            super.onSuccess(listBaseBean);
                            // Caching before notifying the view means later calls parse the stored
                            // JSON. Null data is stored as the non-empty text null, which parses
                            // back to a null list.
                            PreferenceStore.getInstance().put("affairs_place_json", new Gson().toJson(listBaseBean.getData()));
                            getView().getNoticeAreaTreeSuccess(listBaseBean.getData());
                        }
                    });
        } else {
            // The TypeToken carries the generic element type that erasure would otherwise lose, so
            // Gson builds AffairsMyArea objects.
            List<AffairsMyArea> affairsMyAreas = new Gson().fromJson(areas, new TypeToken<List<AffairsMyArea>>() {
            }.getType());
            getView().getNoticeAreaTreeSuccess(affairsMyAreas);
        }
    }

    @Override
    public void getUnitEnvironmentData(String fieldId, String segmentId, String unit) {
        HashMap<String, String> weatherParams = new HashMap();
        weatherParams.put("fieldId", fieldId);
        weatherParams.put("segmentId", segmentId);
        weatherParams.put("unit", unit);
        ((WatermarkRepository) getModel()).getUnitEnvironmentData(weatherParams)
                .subscribe(new ApiObserver<BaseBean<UnitEnvironmentData>>(this) {
                    @Override
                    public void onSuccess(BaseBean<UnitEnvironmentData> unitEnvironmentDataBaseBean) {
                        super.onSuccess(unitEnvironmentDataBaseBean);
                        // Any other reply is dropped silently, so the view gets no callback at
                        // all.
                        if (unitEnvironmentDataBaseBean.getStatus() == 200 && unitEnvironmentDataBaseBean.getData() != null) {
                            getView().getUnitEnvironmentDataSuccess(unitEnvironmentDataBaseBean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Returns the latest formatted weather text, or null if no reply has arrived yet.
     */
    public String getWeatherInfo() {
        return weatherInfo;
    }
}
