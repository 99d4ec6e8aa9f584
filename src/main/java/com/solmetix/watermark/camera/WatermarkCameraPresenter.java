/*
 * Builds the watermark text drawn onto photos for several report types, checks captured photos
 * with a native image classifier, compresses and uploads photo pairs, and submits filled-in
 * reports through the repository returned by createModel. Network results reach the view through
 * ApiObserver callbacks. The photo upload path runs from uploadImage to compressImages on an IO
 * thread, then to uploadImageFiles on the main thread, which sends two uploads, merges them with
 * collectUploadResults and passes the list to the view. The classifyResult field is shared state:
 * checkBitmapAsync sets it, resetClassifyResult clears it, and isImageAcceptable and
 * getDiscernStatus read it. buildShowerReport therefore only carries the photo's status once a
 * check has finished.
 */
package com.solmetix.watermark.camera;

import com.solmetix.common.http.DataReposity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.solmetix.common.enty.FileInfor;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.common.http.api.UpLoadUtil;
import com.solmetix.recognition.caffe.LoadLibraryModule;
import com.solmetix.watermark.entity.Place;
import com.solmetix.watermark.entity.ReportRecordBean;
import com.solmetix.watermark.entity.airfilter.AirFilterUnitInfor;
import com.solmetix.watermark.entity.duty_officer_setting.UnitTempWatchBean;
import com.solmetix.watermark.entity.shower.ShowerCleaningReportBean;
import com.solmetix.watermark.entity.shower.ShowerHeaderClearingBean;
import com.solmetix.watermark.main.WaterMarkMainActivity;

import io.reactivex.Single;
import io.reactivex.functions.BiFunction;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

import com.blankj.utilcode.util.ImageUtils;
import unnamed.DigitParser;
import unnamed.ApiObserver;
import unnamed.PreferenceStore;
import unnamed.WatermarkRepository;
import unnamed.WatermarkStrings;
import unnamed.StorageDirs;
import unnamed.Logger;
import unnamed.MainScheduler;
import unnamed.UserSession;
import unnamed.BaseMvpPresenter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;

@Deprecated
public class WatermarkCameraPresenter extends BaseMvpPresenter<WatermarkCameraContract.View>
        implements WatermarkCameraContract.Presenter {

    /**
     * Every later cast of getModel() to WatermarkRepository depends on the repository returned
     * here.
     */
    @Override
    public DataReposity createModel() {
        return WatermarkRepository.getInstance(getContext());
    }

    /**
     * Result of the last image check. It is -2 until an image is checked or after
     * resetClassifyResult, -1 when analysis throws, and otherwise the value runClassify returned.
     * checkBitmapAsync names the values 0 to 3.
     */
    public int classifyResult = -2;
    /**
     * Block names take the form of this prefix followed by a letter. toBlockCode, formatBlockName
     * and buildHerdWatermark detect and strip the prefix.
     */
    public final String blockPrefix = "BLOCK_";
    public final String blockAName = "BLOCK_A";
    public final String blockACode = "1";
    public final String blockBName = "BLOCK_B";
    public final String blockBCode = "2";

    public WatermarkCameraPresenter(WatermarkCameraContract.View view) {
        super(view);
    }

    // Current time corrected by the stored time difference; the given value is kept if that fails.
    public String adjustedTime(String defaultValue) {
        try {
            // The stored difference is added to the device clock in milliseconds. With no stored
            // value it defaults to 0, which gives plain device time.
            long diff = PreferenceStore.getInstance().getLong("timediff", 0L);
            return TimeUtils.millis2String(System.currentTimeMillis() + diff);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public void cachePlaces() {
        ((WatermarkRepository) getModel()).getRegionAreaFieldTreeComfortLevel().subscribe(new ApiObserver<BaseBean<List<Place>>>(this) {
            @Override
            public void onSuccess(BaseBean<List<Place>> response) {
                super.onSuccess(response);
                // A null or empty response returns early, so a place list cached earlier is kept
                // rather than overwritten.
                if (response.getData() == null || response.getData().size() <= 0) {
                    return;
                }
                String json = new Gson().toJson(response.getData());
                // The tree is stored as JSON so it can be read back later without a request.
                PreferenceStore.getInstance().putString("place_json_places_comfortLevel", json);
            }

            @Override
            public boolean isShowLoading() {
                return false;
            }
        });
    }

    public void submitShowerReport(ShowerHeaderClearingBean data) {
        // The session user and job number are written into data first, because buildShowerReport
        // copies them from data and not from the session.
        data.setUserName(UserSession.getInstance().getUserName());
        data.setJobNo(UserSession.getInstance().getJobNo());
        data.setLocation(data.getRealLocation());
        // buildShowerReport reads getDiscernStatus, so the photo check should finish before this
        // call. Otherwise the report carries status 0.
        ShowerCleaningReportBean bean = buildShowerReport(data);
        ((WatermarkRepository) getModel()).addShowerCleaningReport(bean).subscribe(new ApiObserver<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(BaseBean<Object> response) {
                super.onSuccess(response);
                // A response with isRel false counts as a failure: only a toast is shown, and the
                // view is not told of success.
                if (response.isRel()) {
                    ToastUtils.showShort("上传成功");
                    getView().submitSuccess();
                } else {
                    ToastUtils.showShort("上传失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * The record is sent through two separate repository calls. Only the first call's success
     * notifies the view; the second call's results go only to the base observer.
     */
    @Override
    public void submitPigHerdInfo(ReportRecordBean.RowsBean data) {
        ((WatermarkRepository) getModel()).submitPigHerdInfo(data).subscribe(new ApiObserver<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(BaseBean<Object> response) {
                super.onSuccess(response);
                getView().submitSuccess();
            }
        });
        ((WatermarkRepository) getModel()).addPigHerdInfo(data).subscribe(new ApiObserver<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(BaseBean<Object> response) {
                super.onSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void uploadImage(String path1, String path2) {
        // Exactly two paths are expected. uploadImageFiles does nothing unless compression yields
        // two files.
        List<File> files = new ArrayList<>();
        files.add(new File(path1));
        files.add(new File(path2));
        // The observeOn(io) before map runs the Luban compression off the main thread, and the
        // upload step then starts on the main thread. A compression error is printed and replaced
        // by an empty stream, so nothing is uploaded and the view gets no error. addDisposable
        // ties the subscription to the presenter's disposables.
        addDisposable(Observable.just(files)
                .observeOn(Schedulers.io())
                .map(this::compressImages)
                .observeOn(MainScheduler.mainThread())
                .doOnError(Throwable::printStackTrace)
                .onErrorResumeNext(Observable.empty())
                .subscribe(this::uploadImageFiles)
        );
    }

    public void submitAirFilterReport(AirFilterUnitInfor data) {
        // The session identity and the three take-photo location fields are copied onto flat
        // fields of data before sending, so getTakePhotoLocation must be non-null here.
        data.setUserName(UserSession.getInstance().getUserName());
        data.setJobNo(UserSession.getInstance().getJobNo());
        data.setLocation(data.getTakePhotoLocation().getLocation());
        data.setNumberLocation(data.getTakePhotoLocation().getNumber());
        data.setCodeLocation(data.getTakePhotoLocation().getCode());
        ((WatermarkRepository) getModel()).airFilterCameraAdd(data).subscribe(new ApiObserver<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(BaseBean<Object> response) {
                super.onSuccess(response);
                if (response.isRel()) {
                    ToastUtils.showShort("上传成功");
                    getView().submitSuccess();
                } else {
                    ToastUtils.showShort("上传失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Turns one shower clearing record into a report with one unit entry per id in getUnitIdList.
     * Every entry shares the region, area, field, block and room type. unitNameList is read at the
     * same index, so it needs at least as many names as there are ids.
     */
    public final ShowerCleaningReportBean buildShowerReport(ShowerHeaderClearingBean data) {
        ShowerCleaningReportBean bean = new ShowerCleaningReportBean();
        bean.setName(data.getUserName());
        bean.setAddr(data.getRealLocation());
        bean.setRemark(data.getRemark());
        bean.setImageUrl(data.getImgUrl());
        bean.setJobNo(data.getJobNo());
        bean.setSprayType(data.getSprayType());
        bean.setDiscernStatus(getDiscernStatus());

        List<ShowerCleaningReportBean.UnitListBean> unitList = new ArrayList<>();
        for (int i = 0; i < data.getUnitIdList().size(); i++) {
            ShowerCleaningReportBean.UnitListBean unitData =
                    new ShowerCleaningReportBean.UnitListBean();
            unitData.setRegionId(data.getRegionId());
            unitData.setRegionName(data.getRegionName());
            unitData.setAreaId(data.getAreaId());
            unitData.setAreaName(data.getAreaName());
            unitData.setFieldId(data.getFieldId());
            unitData.setFieldName(data.getFieldName());
            // The block is stored as its code and not its name. For example, "BLOCK_A" is stored
            // as "1".
            unitData.setBlock(toBlockCode(data.getBlockName()));
            unitData.setRoomTypeId(data.getRoomTypeId());
            unitData.setRoomTypeName(data.getRoomTypeName());
            unitData.setUnitId(data.getUnitIdList().get(i));
            unitData.setUnitName(data.getUnitNameList().get(i));
            unitList.add(unitData);
        }
        bean.setUnitList(unitList);
        return bean;
    }

    // "BLOCK_A" -> "1", "BLOCK_B" -> "2", any other "BLOCK_X" -> the letter's position in the alphabet.
    public final String toBlockCode(String blockName) {
        // A null or empty name gives an empty code.
        if (blockName == null || blockName.isEmpty()) {
            return "";
        }
        if (blockName.equals(blockAName)) {
            return blockACode;
        }
        if (blockName.equals(blockBName)) {
            return blockBCode;
        }
        // Example: "BLOCK_D" gives 'D' - 'A' + 1 = 4, returned as "4". A name that is only the
        // prefix has no letter, so charAt throws; the exception is ignored and the name itself is
        // returned.
        try {
            if (blockName.contains(blockPrefix)) {
                char letter = blockName.substring(blockPrefix.length()).charAt(0);
                return String.valueOf(letter - 'A' + 1);
            }
        } catch (Exception ignored) {
        }
        // Names without the prefix are returned unchanged.
        return blockName;
    }

    /**
     * Empty readings and the -100 reading are both shown as "--". Example: "", "-100" and "-100.0"
     * give "--", while "23.5" is returned as is.
     */
    public final String formatSensorValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return "--";
        }
        if (value.equals("-100") || value.contains("-100.0")) {
            return "--";
        }
        return value;
    }

    public final String buildUnitTemperatureText(ReportRecordBean.RowsBean data) {
        String unitTemp = formatSensorValue(data.getUnitTemperature());
        String unitHumidity = formatSensorValue(data.getUnitHumidity());
        // The text starts with a full-width space because buildEnvironmentWatermark appends it
        // directly after the outdoor reading.
        return "　单元内温湿度: " + unitTemp + "℃/" + unitHumidity + "%";
    }

    /**
     * && binds tighter than ||, so the empty block name check applies only to "29535". Each other
     * listed id matches whatever the block name is. Example: ("BLOCK_A", "29535") gives false,
     * ("", "29535") gives true and ("BLOCK_A", "13906") gives true.
     */
    public final boolean isSpeedSegment(String blockName, String groupId) {
        return "13906".equals(groupId)
                || "13907".equals(groupId)
                || "139067".equals(groupId)
                || "13909".equals(groupId)
                || "13908".equals(groupId)
                || "13905".equals(groupId)
                || "29535".equals(groupId) && TextUtils.isEmpty(blockName);
    }

    /**
     * Example: "BLOCK_C" gives "C座", and a name without the prefix gives an empty string.
     * blockName must be non-null, since contains is called on it directly.
     */
    public final String formatBlockName(String blockName) {
        return blockName.contains(blockPrefix)
                ? blockName.replace(blockPrefix, "") + "座" : "";
    }

    /**
     * Builds the multi-line watermark for a herd record. Any exception thrown while reading data
     * is caught, and the text appended so far is returned, so a failure yields a shortened
     * watermark rather than an error.
     */
    public String buildHerdWatermark(ReportRecordBean.RowsBean data) {
        StringBuilder text = new StringBuilder();
        try {
            String fieldName = data.getFieldName();
            // A prefixed block is labelled by its letter, as in "C座"; other non-empty names are
            // labelled "B座".
            String blockLabel = TextUtils.isEmpty(data.getBlockName()) ? ""
                    : data.getBlockName().contains(blockPrefix)
                    ? formatBlockName(data.getBlockName()) : "B座";
            String roomTypeName = data.getRoomTypeName();
            String unitName = data.getUnit();
            // This is the cough count as a share of the head count, as formatted by DigitParser.
            // An empty result is shown as "--".
            String coughRate = DigitParser.formatRatio(data.getPigCoughCount(), data.getPigCount());

            // When a firmware version is present, it ends the first line with its own newline.
            // Without one, the name follows on the same line after the full-width space.
            text.append("位置：").append(fieldName).append(blockLabel).append(roomTypeName)
                    .append(unitName).append("单元").append("　")
                    .append(StringUtils.isEmpty(data.getFirmwareVersion()) ? "" :
                            "固件版本:" + data.getFirmwareVersion() + "\n")
                    .append("姓名(工号)：").append(UserSession.getInstance().getUserName())
                    .append("(").append(UserSession.getInstance().getJobNo()).append(")")
                    .append("\n")
                    .append("呼吸频率：").append(data.getFrequency()).append("次/分钟　")
                    .append(!TextUtils.isEmpty(data.getPosture()) ?
                            "卧姿：" + data.getPosture() + "　" : "")
                    .append(TextUtils.isEmpty(data.getEvaluate()) ? "--"
                            : data.getEvaluate()).append("　")
                    .append(TextUtils.isEmpty(data.getHealth()) ? "--"
                            : data.getHealth())
                    .append("\n")
                    .append("头数：").append(data.getPigCount()).append("头　")
                    .append("日龄：").append(data.getPigDays()).append("天　")
                    .append("体重：").append(data.getWeight()).append("公斤　")
                    .append("咳嗽占比：")
                    .append(TextUtils.isEmpty(coughRate) ? "--" : coughRate);

            // Only speed segments get the cough count, the three-day intake line and the vent
            // speed line; other segments end the line at the cough ratio.
            if (isSpeedSegment(data.getBlockName(), data.getSegmentId())) {
                // The cough ratio line continues with the cough count, then breaks to the
                // three-day intake line.
                text.append("　").append(TextUtils.isEmpty(data.getCoughCountString()) ? "--"
                                : data.getCoughCountString())
                        .append("\n")
                        .append("近3天头均采食量：")
                        .append(TextUtils.isEmpty(data.getAvgBlankingThree()) ? "--"
                                : data.getAvgBlankingThree())
                        .append("　");

                // For these three ids, both the first and second vent averages are shown,
                // separated by "/". Other speed segments show only the first average.
                if ("13906".equals(data.getSegmentId())
                        || "13907".equals(data.getSegmentId())
                        || "139067".equals(data.getSegmentId())) {
                    text.append("一/二级风口平均风速：")
                            .append(data.getSpeedAvgOne() == null ? "--" : data.getSpeedAvgOne())
                            .append("/")
                            .append(data.getSpeedAvgTwo() == null ? "--" : data.getSpeedAvgTwo())
                            .append("m/s")
                            .append("\n");
                } else {
                    text.append("风口平均风速：")
                            .append(data.getSpeedAvgOne() == null ? "--" : data.getSpeedAvgOne())
                            .append("m/s")
                            .append("\n");
                }
            } else {
                // Segments that are not speed segments just close the cough ratio line here.
                text.append("\n");
            }

            // The shower line ends with its own newline. The line from buildSprayModeText follows
            // it, and that line is empty whenever the record has a block name.
            text.append("喷淋模式：").append(getShowerModeName(data.getShowerMode()))
                    .append("　")
                    .append("开启/关闭时长：")
                    .append(StringUtils.isEmpty(data.getShowerOpenDuration()) ? "--"
                            : data.getShowerOpenDuration())
                    .append("/")
                    .append(StringUtils.isEmpty(data.getShowerCloseDuration()) ? "--"
                            : data.getShowerCloseDuration())
                    .append("秒")
                    .append("　本次总用水量：")
                    .append(StringUtils.isEmpty(data.getShowerWater()) ? "--"
                            : data.getShowerWater())
                    .append("ml\n")
                    .append(buildSprayModeText(data));

            // The spray head flow line is limited to speed segments, using the same check as the
            // earlier block.
            if (isSpeedSegment(data.getBlockName(), data.getSegmentId())) {
                text.append("单个喷淋头10秒流量：")
                        .append(data.getSprayHeadFlow() == null ? "--" : data.getSprayHeadFlow())
                        .append("ml").append("　")
                        .append("喷淋头：")
                        .append(TextUtils.isEmpty(data.getSprayHeadTypeName()) ? "--"
                                : data.getSprayHeadTypeName())
                        .append("\n");
            }

            // Before and after temperatures and humidities each fall back to "--" when empty. The
            // anemometer speed is only tested for null.
            text.append("前温湿度：")
                    .append(StringUtils.isEmpty(data.getInnerBeforeTemperature()) ? "--" :
                            data.getInnerBeforeTemperature()).append("℃/")
                    .append(StringUtils.isEmpty(data.getInnerBeforeHumidity()) ? "--" :
                            data.getInnerBeforeHumidity()).append("%")
                    .append("　后温湿度：")
                    .append(StringUtils.isEmpty(data.getInnerAfterTemperature()) ? "--" :
                            data.getInnerAfterTemperature()).append("℃/")
                    .append(StringUtils.isEmpty(data.getInnerAfterHumidity()) ? "--" :
                            data.getInnerAfterHumidity()).append("%")
                    .append("　风速计平均风速：")
                    .append(data.getAvgWindSpeed() == null ? "--" : data.getAvgWindSpeed())
                    .append("m/s \n")
                    .append("备注：")
                    .append(data.getRemarks());
        } catch (Exception ignored) {
        }
        return text.toString();
    }

    public String buildEnvironmentWatermark(ReportRecordBean.RowsBean data,
                                            AppCompatActivity activity) {
        StringBuilder text = new StringBuilder();
        try {
            // The corrected time is also written back into data, so the caller's record carries
            // the time printed on the watermark. The old data.getTime() value is only the
            // fallback.
            String time = adjustedTime(data.getTime());
            data.setTime(time);

            text.append("地点：").append(data.getPlace()).append("\n")
                    .append("时间：").append(time).append("　")
                    .append("天气：").append(data.getWeather()).append("\n")
                    .append("气象站：")
                    .append(formatSensorValue(data.getOutdoorTemp()))
                    .append("℃/")
                    .append(formatSensorValue(data.getOutdoorHumi()))
                    .append("%")
                    .append(buildUnitTemperatureText(data))
                    .append("　");

            // With a block name, the window opening comes from getWindowZeroOpenPercent; without
            // one, it comes from getAirIntake1OpenPercent. The label is the same in both cases.
            if (!TextUtils.isEmpty(data.getBlockName())) {
                text.append("进风窗开度：")
                        .append(StringUtils.isEmpty(data.getWindowZeroOpenPercent()) ? "--"
                                : data.getWindowZeroOpenPercent())
                        .append("%");
            } else {
                text.append("进风窗开度：")
                        .append(StringUtils.isEmpty(data.getAirIntake1OpenPercent()) ? "--"
                                : data.getAirIntake1OpenPercent())
                        .append("%");
            }
            text.append("\n");

            // The pressure difference is shown only for records that have a block name.
            if (!TextUtils.isEmpty(data.getBlockName())) {
                text.append("天井压差：")
                        .append(StringUtils.isEmpty(data.getWindPressure1()) ? "--"
                                : data.getWindPressure1())
                        .append("pa　");
            }

            // The value is rounded by formatDecimal before the unit is added. For example,
            // "12.345" becomes "12.35m³/h", and an empty value shows "--" with no unit.
            text.append("实际头均通风量：")
                    .append(StringUtils.isEmpty(data.getAvgActualQuan()) ? "--"
                            : formatDecimal(data.getAvgActualQuan()) + "m³/h")
                    .append("　");

            // The measured per-head ventilation follows only for speed segments.
            if (isSpeedSegment(data.getBlockName(), data.getSegmentId())) {
                text.append("实测头均通风量")
                        .append(data.getSpeedAvg() == null ? "--" : data.getSpeedAvg())
                        .append("m³/h");
            }
        } catch (Exception ignored) {
        }
        return text.toString();
    }

    public String buildCameraWatermark(AppCompatActivity activity,
                                       AirFilterUnitInfor info) {
        // Device time is the fallback in case applying the stored offset fails.
        String time = TimeUtils.millis2String(System.currentTimeMillis());
        time = adjustedTime(time);

        // Each reading falls back to "--" on its own. For example, temperature "20" with empty
        // humidity gives "20℃/--%".
        String weatherSensor = (StringUtils.isEmpty(info.getWeatherTemp()) ? "--℃/" :
                info.getWeatherTemp() + "℃/")
                + (StringUtils.isEmpty(info.getWeatherHumi()) ? "--%" :
                info.getWeatherHumi() + "%");

        String stationSensor = (StringUtils.isEmpty(info.getStationTemp()) ? "--℃/" :
                info.getStationTemp() + "℃/")
                + (StringUtils.isEmpty(info.getStationHumi()) ? "--%" :
                info.getStationHumi() + "%");

        // Location, time and the two sensor pairs fill the format string in this order.
        return activity.getString(WatermarkStrings.watermark_camera_watermark,
                info.getRealLocation(), time, weatherSensor, stationSensor);
    }

    /**
     * The location is path-style, joined by "/", and getTakePhotoLocation must be non-null. Count,
     * age, weight, indoor readings and remark each fall back to "--" when empty, but the location
     * parts do not.
     */
    public String buildAirFilterWatermark(AirFilterUnitInfor data) {
        String regionName = data.getRegionName();
        String areaName = data.getAreaName();
        String fieldName = data.getFieldName();
        String roomTypeName = data.getRoomTypeName();
        String unitName = data.getUnitName();

        return "位置：" + regionName + "/" + areaName + "/"
                + fieldName + "/" + roomTypeName + "/" + unitName + "单元"
                + "\n" + "拍摄序号：" + data.getTakePhotoLocation().getNumber()
                + "\n" + "拍摄点：" + data.getTakePhotoLocation().getCode()
                + " " + data.getTakePhotoLocation().getLocation()
                + "\n" + "姓名(工号)：" + UserSession.getInstance().getUserName()
                + "(" + UserSession.getInstance().getJobNo() + ")" + "\n"
                + "头数：" + (TextUtils.isEmpty(data.getPigCount()) ? "--" : data.getPigCount()) + "头　"
                + "日龄：" + (TextUtils.isEmpty(data.getPigAge()) ? "--" : data.getPigAge()) + "天　"
                + "体重：" + (TextUtils.isEmpty(data.getPigWeight()) ? "--" : data.getPigWeight()) + "公斤"
                + "\n" + "室内温湿度：" + (TextUtils.isEmpty(data.getIndoorTemp()) ? "--" : data.getIndoorTemp()) + "℃"
                + "/" + (TextUtils.isEmpty(data.getIndoorHumi()) ? "--" : data.getIndoorHumi()) + "%"
                + "\n" + "备注：" + (StringUtils.isEmpty(data.getRemark()) ? "--" : data.getRemark());
    }

    public String buildShowerWatermark(AppCompatActivity activity,
                                       UnitTempWatchBean data) {
        // An empty address is shown as "未知".
        String addr = TextUtils.isEmpty(data.getAddr()) ? "未知" : data.getAddr();
        String time = adjustedTime(TimeUtils.millis2String(System.currentTimeMillis()));
        return activity.getString(WatermarkStrings.watermark_camera_watermark_shower, addr, time);
    }

    public String buildShowerCleaningWatermark(AppCompatActivity activity,
                                               ShowerHeaderClearingBean data) {
        // This uses the same format string as buildShowerWatermark, but with the record's real
        // location and no fallback when that location is empty.
        return activity.getString(WatermarkStrings.watermark_camera_watermark_shower,
                data.getRealLocation(),
                adjustedTime(TimeUtils.millis2String(System.currentTimeMillis())));
    }

    public String buildShowerCleaningInfo(ShowerHeaderClearingBean data) {
        String regionName = data.getRegionName();
        String areaName = data.getAreaName();
        String fieldName = data.getFieldName();
        String roomTypeName = data.getRoomTypeName();
        String unitNames = joinUnitNames(data.getUnitNameList()).toString();
        // The block letter is attached directly to the field name. For example, field "F1" with
        // "BLOCK_A" gives "F1A座", and a name without the prefix adds nothing.
        String block = formatBlockName(data.getBlockName());

        // The spray head line, including its newline, is left out entirely when no type name is
        // set.
        return "位置：" + regionName + "/" + areaName + "/"
                + fieldName + block + "/" + roomTypeName + "/" + unitNames + "\n"
                + "姓名(工号)：" + UserSession.getInstance().getUserName() + "(" + UserSession.getInstance().getJobNo() + ")" + "\n"
                + (TextUtils.isEmpty(data.getSprayTypeName()) ? "" : "喷淋头：" + data.getSprayTypeName() + "\n")
                + "备注：" + (StringUtils.isEmpty(data.getRemark()) ? "--" : data.getRemark());
    }

    /**
     * This has the same location and identity layout as the other info builders, with no unit
     * suffix. An empty remark shows "--".
     */
    public String buildUnitTempWatermark(UnitTempWatchBean data) {
        String regionName = data.getRegionName();
        String areaName = data.getAreaName();
        String fieldName = data.getFieldName();
        String roomTypeName = data.getRoomTypeName();
        String unitName = data.getUnitName();
        return "位置：" + regionName + "/" + areaName + "/" + fieldName
                + "/" + roomTypeName + "/" + unitName + "\n"
                + "姓名(工号)：" + UserSession.getInstance().getUserName() + "(" + UserSession.getInstance().getJobNo() + ")" + "\n"
                + "备注：" + (StringUtils.isEmpty(data.getRemark()) ? "--" : data.getRemark());
    }

    /**
     * Codes "0", "1" and "2" map to stop, humidify and cool. Empty input or any other code gives
     * "--".
     */
    public final String getShowerModeName(String showerMode) {
        if (TextUtils.isEmpty(showerMode)) {
            return "--";
        }
        if (showerMode.equals("0")) {
            return "停止";
        }
        if (showerMode.equals("1")) {
            return "增湿";
        }
        if (showerMode.equals("2")) {
            return "降温";
        }
        return "--";
    }

    public final String buildSprayModeText(ReportRecordBean.RowsBean data) {
        // Records with a block name get an empty string, so the spray line appears only for
        // records without one. When it appears, the line always ends with a newline.
        if (!TextUtils.isEmpty(data.getBlockName())) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(data.getSprayMode())) {
            // Compared with getShowerModeName, this adds code "3" for dust removal. An unknown
            // code shows "--".
            switch (data.getSprayMode()) {
                case "1":
                    text.append("喷雾模式：增湿");
                    break;
                case "2":
                    text.append("喷雾模式：降温");
                    break;
                case "3":
                    text.append("喷雾模式：除尘");
                    break;
                case "0":
                    text.append("喷雾模式：停止");
                    break;
                default:
                    text.append("喷雾模式：--");
                    break;
            }
        } else {
            text.append("喷雾模式：--");
        }
        text.append("　开启/关闭时长：")
                .append(StringUtils.isEmpty(data.getSprayOpenDuration()) ? "--"
                        : data.getSprayOpenDuration())
                .append("/")
                .append(StringUtils.isEmpty(data.getSprayCloseDuration()) ? "--"
                        : data.getSprayCloseDuration())
                .append("秒")
                .append("　本次总用水量：")
                .append(StringUtils.isEmpty(data.getSprayAvgWater()) ? "--"
                        : data.getSprayAvgWater())
                .append("ml")
                .append("\n");
        return text.toString();
    }

    /**
     * Only strings containing a decimal point are rounded to two places, half up, and then passed
     * through float. Integers and text that fails to parse come back unchanged. Example: "3.14159"
     * gives "3.14", "2.5" stays "2.5" and "7" stays "7".
     */
    public String formatDecimal(String data) {
        try {
            if (!StringUtils.isEmpty(data) && data.contains(".")) {
                BigDecimal bd = new BigDecimal(data);
                float f = bd.setScale(2, RoundingMode.HALF_UP).floatValue();
                data = f + "";
            }
        } catch (Exception ignored) {
        }
        return data;
    }

    /**
     * Compresses the files with Luban into the cache directory and returns the compressed files.
     * get() works synchronously, so this must run off the main thread, which uploadImage ensures.
     */
    private List compressImages(List<File> files) throws Exception {
        return Luban.with(getView().getContext())
                .setTargetDir(StorageDirs.getCacheDir())
                .load(files)
                .get();
    }

    public final void uploadImageFiles(List<File> files) {
        // Anything other than exactly two files is ignored, with no upload and no message.
        if (files.size() == 2) {
            String path1 = files.get(0).getAbsolutePath();
            String path2 = files.get(1).getAbsolutePath();
            UpLoadUtil util = UpLoadUtil.INSTANCE;
            Single<BaseBean<FileInfor>> first = ((WatermarkRepository) getModel()).uploadFile(
                    util.getUploadRequestEvcBody(path1));
            // zipWith waits for both uploads before combining them. If either request errors, the
            // combined stream errors and onError runs instead of onSuccess.
            first.zipWith(((WatermarkRepository) getModel()).uploadFile(util.getUploadRequestEvcBody(path2)),
                    (BiFunction<BaseBean<FileInfor>, BaseBean<FileInfor>, ArrayList<FileInfor>>) (bean1, bean2) ->
                            collectUploadResults(path1, path2, bean1, bean2))
                    .subscribe(new ApiObserver<ArrayList<FileInfor>>(this) {
                        @Override
                        public void onSuccess(ArrayList<FileInfor> response) {
                            super.onSuccess(response);
                            // collectUploadResults drops any upload without status 200 and data,
                            // so a size other than two means at least one image failed.
                            if (response == null || response.size() != 2) {
                                ToastUtils.showShort("图片文件上传失败");
                                return;
                            }
                            getView().uploadImageSuccess(response);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

    /**
     * Keeps each result whose status is 200 and whose data is non-null, and tags its FileInfor
     * with the matching local path. The order is path1 then path2, so the list holds 0, 1 or 2
     * entries.
     */
    public static ArrayList collectUploadResults(String path1, String path2,
                                                 BaseBean result1, BaseBean result2) throws Exception {
        ArrayList<FileInfor> list = new ArrayList<>();
        if (200 == result1.getStatus() && result1.getData() != null) {
            FileInfor data1 = (FileInfor) result1.getData();
            data1.setPath(path1);
            list.add(data1);
        }
        if (200 == result2.getStatus() && result2.getData() != null) {
            FileInfor data2 = (FileInfor) result2.getData();
            data2.setPath(path2);
            list.add(data2);
        }
        return list;
    }

    public void checkBitmapAsync(final String path) {
        // Decoding the file and classifying it both happen in doInBackground on an IO thread.
        // onSuccess and onFail report the outcome to the view.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Integer>() {
            @Override
            public Integer doInBackground() {
                Bitmap bitmap = ImageUtils.getBitmap(path);
                return runClassify(bitmap);
            }

            @Override
            public void onSuccess(@Nullable Integer result) {
                // The result is stored before use, so isImageAcceptable and later getDiscernStatus
                // see it. Values 0 and 1 pass, 2 and 3 were analysed but rejected, and anything
                // else, including -1 from runClassify, is reported as a failed analysis.
                classifyResult = result;
                boolean acceptable = isImageAcceptable();
                switch (classifyResult) {
                    case 0:
                        showResult(true, acceptable, "图片合格");
                        break;
                    case 1:
                        showResult(true, acceptable, "照片稍微模糊");
                        break;
                    case 2:
                        showResult(true, acceptable, "照片不合格");
                        break;
                    case 3:
                        showResult(true, acceptable, "图片不相关");
                        break;
                    default:
                        showResult(false, acceptable, "图片分析失败");
                        break;
                }
            }

            @Override
            public void onFail(Throwable t) {
                // A thrown error is recorded as -1, so getDiscernStatus afterwards reports 0.
                classifyResult = -1;
                showResult(false, false, "图片分析失败");
                LogUtils.e("checkedBitmap onFail error  " + t.getMessage());
            }

            private void showResult(boolean success, boolean passed, String message) {
                getView().checkedBitmapResult(success, passed, message);
            }
        });
    }

    // Returns the class found by the native classifier, or -1 when the model is missing or classification fails.
    public final int runClassify(Bitmap bitmap) {
        // Both model files are needed; if either cannot be loaded, the native classifier is not
        // called.
        byte[] model = loadResnetModel();
        byte[] proto = loadResnetProto();
        if (model == null || proto == null)
            return -1;

        // The bitmap is re-encoded as a JPEG at quality 100 for the native call.
        byte[] imgData = ImageUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.JPEG, 100);
        // This is an out parameter. It starts at -1 and counts as success only if the native call
        // writes a value of 0 or more. On success, the call's return value, not codeArr[0], is
        // returned as the class.
        long[] codeArr = new long[]{-1};
        long start = System.currentTimeMillis();
        int ret = LoadLibraryModule.getInstance().resnet_classify(imgData, model, proto, codeArr);
        long spent = System.currentTimeMillis() - start;
        LogUtils.e("spend " + spent + "ms, checked bitmap: " + spent + " ms");
        if (codeArr[0] >= 0) {
            LogUtils.d("resnet_classify success  code " + codeArr[0] + "--resnet_classify" + ret);
            return ret;
        }
        LogUtils.e("resnet_classify failed error code  " + codeArr[0]);
        return -1;
    }

    public final byte[] loadResnetModel() {
        // A model file under the root directory's model folder takes precedence over the bundled
        // asset.
        String path = StorageDirs.getRootDir() + File.separator + WaterMarkMainActivity.MODEL_DIR;
        File file = new File(path, "resnet.opt.tnnmodel");
        if (FileUtils.isFileExists(file)) {
            return FileIOUtils.readFile2BytesByStream(file);
        }
        // If opening the asset fails, buf stays null and runClassify returns -1.
        byte[] buf = null;
        AssetManager assetManager = Utils.getApp().getResources().getAssets();
        InputStream in = null;
        try {
            in = assetManager.open("model/resnet.opt.tnnmodel");
            buf = new byte[in.available()];
            in.read(buf);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return buf;
    }

    public final byte[] loadResnetProto() {
        String path = StorageDirs.getRootDir() + File.separator + WaterMarkMainActivity.MODEL_DIR;
        File file = new File(path, "resnet.opt.tnnproto");
        if (FileUtils.isFileExists(file)) {
            return FileIOUtils.readFile2BytesByStream(file);
        }
        byte[] buf = null;
        AssetManager assetManager = Utils.getApp().getResources().getAssets();
        InputStream in = null;
        try {
            in = assetManager.open("model/resnet.opt.tnnproto");
            buf = new byte[in.available()];
            in.read(buf);
        } catch (IOException e) {
            // Unlike loadResnetModel, any IOException here returns null.
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return buf;
    }

    public boolean isImageAcceptable() {
        // Class 0 (acceptable) and class 1 (slightly blurred) both pass.
        return classifyResult == 0 || classifyResult == 1;
    }

    // 1 = photo usable, 2 = photo rejected, 0 = not analysed or analysis failed.
    public final int getDiscernStatus() {
        if (classifyResult == 0 || classifyResult == 1) {
            return 1;
        }
        if (classifyResult == 2 || classifyResult == 3) {
            return 2;
        }
        return 0;
    }

    public void scanVideoFile(File file, AppCompatActivity activity) {
        // A null file is ignored with no scan and no toast.
        if (file == null) {
            return;
        }
        // The file is announced to the media scanner twice: once by broadcast and once through
        // MediaScannerConnection, whose completion callback shows the toast.
        Utils.getApp().sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(file)));

        // The extension is the text after the last dot, which MimeTypeMap turns into a MIME type.
        // For example, "clip.mp4" gives "mp4".
        String ext = file.getAbsolutePath().substring(
                file.getAbsolutePath().lastIndexOf(".") + 1);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        MediaScannerConnection.scanFile(activity,
                new String[]{file.getAbsolutePath()},
                new String[]{mime},
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        ToastUtils.showLong("视频录制完成，请在本地相册查看");
                    }
                });
    }

    public void resetClassifyResult() {
        // Restores the unset value, so getDiscernStatus returns 0 until a new image is checked.
        classifyResult = -2;
    }

    /**
     * Renders a view into a bitmap in three tries: the existing drawing cache, then a cache
     * rebuilt after measuring and laying out the view, then drawing straight onto a new RGB_565
     * bitmap, which has no alpha channel. Returns null for a null view.
     */
    public Bitmap captureViewBitmap(View view) {
        Bitmap bitmap;
        if (view == null) {
            return null;
        }
        // The view's own cache flags are saved here and restored before returning, so the capture
        // leaves them as they were.
        boolean saveDrawingCacheEnabled = view.isDrawingCacheEnabled();
        boolean saveWillDraw = view.willNotCacheDrawing();

        view.setDrawingCacheEnabled(true);
        view.setWillNotCacheDrawing(false);

        Bitmap cache = view.getDrawingCache();
        if (cache != null && !cache.isRecycled()) {
            bitmap = Bitmap.createBitmap(cache);
        } else {
            // UNSPECIFIED specs let the view take its natural size, and it is then laid out at
            // that size from the origin.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(widthSpec, heightSpec);
            view.layout(0, 0,
                    view.getMeasuredWidth(),
                    view.getMeasuredHeight());
            view.buildDrawingCache();
            Bitmap rebuilt = view.getDrawingCache();
            if (rebuilt != null && !rebuilt.isRecycled()) {
                bitmap = Bitmap.createBitmap(rebuilt);
            } else {
                bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
                        view.getMeasuredHeight(),
                        Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                view.draw(canvas);
            }
        }

        view.setWillNotCacheDrawing(saveWillDraw);
        view.setDrawingCacheEnabled(saveDrawingCacheEnabled);
        return bitmap;
    }

    public StringBuffer joinUnitNames(List<String> data) {
        StringBuffer unitName = new StringBuffer();
        // Each name is followed by " 单元、", and the final separator character is deleted
        // afterwards. Example: ["1", "2"] gives "1 单元、2 单元".
        for (String str : data) {
            unitName.append(str + " 单元、");
        }
        unitName.delete(unitName.length() - 1, unitName.length());
        return unitName;
    }
}
