package com.solmetix.watermark.camera.affairs.edit;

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
import unnamed.CollectionChecks;
import unnamed.CustomObserver;
import unnamed.DateStrings;
import unnamed.PrefStore;
import unnamed.StringChecks;
import unnamed.WatermarkRepository;

/**
 * Presenter for the affairs edit screen. It loads the area tree from the cache first, builds
 * today's field weather as display text, and fetches unit environment data.
 */
public class AffairsCameraEditPresenter extends BaseMvpPresenter<AffairsCameraEditContract.View> implements AffairsCameraEditContract.Presenter {
    public AffairsCameraEditPresenter(AffairsCameraEditContract.View view) {
        super(view);
    }

    /**
     * Stays null until a weather response or error arrives, then holds the built text or "未知".
     */
    public String weatherInfo;

    @Override
    public void getFieldWeather(String fieldId) {
        String time = DateStrings.ofDayOffset(0);
        HashMap<String, String> weatherParams = new HashMap<>();
        // startDay and endDay get the same value, so the query spans a single day.
        weatherParams.put("startDay", time);
        weatherParams.put("fieldId", fieldId);
        weatherParams.put("endDay", time);
        ((WatermarkRepository) getModel()).getListWeather(weatherParams)
                .subscribe(new CustomObserver<BaseBean<WeatherBean>>(this) {
                    @Override
                    public void onSuccess(BaseBean<WeatherBean> weatherBeanBaseBean) {
                        super.onSuccess(weatherBeanBaseBean);
                        if (weatherBeanBaseBean.getData() != null && !CollectionChecks.isEmpty(weatherBeanBaseBean.getData().getRows())) {
                            // Only the first returned row is used.
                            WeatherBean.RowsBean rowsBean = weatherBeanBaseBean.getData().getRows().get(0);
                            // Each part is optional. For example, weather "W", high "30" and low
                            // "20" give "W 最高30℃   最低20℃  ", with the trailing spaces kept.
                            StringBuffer stringBuffer = new StringBuffer();
                            if (!StringChecks.isEmpty(rowsBean.getWeather())) {
                                stringBuffer.append(rowsBean.getWeather()).append(" ");
                            }
                            if (!StringChecks.isEmpty(rowsBean.getHightemp())) {
                                stringBuffer.append("最高").append(rowsBean.getHightemp()).append("℃   ");
                            }
                            if (!StringChecks.isEmpty(rowsBean.getLowertemp())) {
                                stringBuffer.append("最低").append(rowsBean.getLowertemp()).append("℃  ");
                            }
                            // When all three values are empty, the text falls back to "未知".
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
                        // A failed request also yields "未知", so the view gets text either way.
                        weatherInfo = "未知";
                    }
                });
    }

    @Override
    public void getNoticeAreaTree() {
        String areas = PrefStore.getInstance().getString("affairs_place_json");
        // Cache first: the server is called only while "affairs_place_json" is empty. A cached
        // tree is never refreshed here.
        if (TextUtils.isEmpty(PrefStore.getInstance().getString("affairs_place_json"))) {
            ((WatermarkRepository) getModel()).getAffairsTree()
                    .subscribe(new CustomObserver<BaseBean<List<AffairsMyArea>>>(this) {
                        @Override
                        public void onSuccess(BaseBean<List<AffairsMyArea>> listBaseBean) {
                            super.onSuccess(listBaseBean);
                            // The tree is cached before the view is notified, so later calls skip
                            // the network.
                            PrefStore.getInstance().put("affairs_place_json", new Gson().toJson(listBaseBean.getData()));
                            getView().getNoticeAreaTreeSuccess(listBaseBean.getData());
                        }
                    });
        } else {
            // TypeToken keeps the List element type, so Gson builds AffairsMyArea objects rather
            // than generic maps.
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
                .subscribe(new CustomObserver<BaseBean<UnitEnvironmentData>>(this) {
                    @Override
                    public void onSuccess(BaseBean<UnitEnvironmentData> unitEnvironmentDataBaseBean) {
                        super.onSuccess(unitEnvironmentDataBaseBean);
                        // The view is called only for status 200 with data. Other statuses and
                        // errors give it no callback.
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
     * Returns null if no weather response has arrived yet.
     */
    public String getWeatherInfo() {
        return weatherInfo;
    }
}
