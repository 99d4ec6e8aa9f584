/*
 * Builds the text overlaid on an air-filter photo and sends the photo and the filled-in unit
 * record to the watermark repository. uploadImage compresses one picture with Luban on an io
 * thread, switches back to the main scheduler, and passes the result through uploadCompressed to
 * uploadPhotos. uploadPhotos posts the file as a request body and hands the stored file info to
 * the view. uploadUnitInfor copies the logged-in user and the chosen shooting point onto the
 * record before posting it. cachePlaces saves the region/area/field tree as JSON in
 * PreferenceStore, under the same key the edit presenter reads.
 */
package com.solmetix.watermark.camera.airfilter.camera;

import com.solmetix.common.http.DataReposity;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.solmetix.common.enty.FileInfor;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.common.http.api.UpLoadUtil;
import com.solmetix.watermark.entity.Place;
import com.solmetix.watermark.entity.airfilter.AirFilterUnitInfor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

import unnamed.ApiObserver;
import unnamed.MainScheduler;
import unnamed.StorageDirs;
import unnamed.UserSession;
import unnamed.WatermarkRepository;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import unnamed.PreferenceStore;
import unnamed.WatermarkStrings;
import unnamed.BaseMvpPresenter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * Each network call subscribes through an ApiObserver built with this presenter, and every
 * override calls the super callback before its own handling.
 */
public class AirFilterCameraPresenter extends BaseMvpPresenter<AirFilterCameraContract.View> implements AirFilterCameraContract.Presenter {

    /**
     * Every cast of getModel() to WatermarkRepository in this class relies on this factory
     * returning that repository.
     */
    @Override
    public DataReposity createModel() {
        return WatermarkRepository.getInstance(getContext());
    }



    public AirFilterCameraPresenter(AirFilterCameraContract.View view) {
        super(view);
    }

    /**
     * The record must already carry a shooting point, because its location, number and code are
     * read from getTakePhotoLocation() before anything is posted.
     */
    public void uploadUnitInfor(AirFilterUnitInfor unitInfor){
        unitInfor.setUserName(UserSession.getInstance().getUserName());
        unitInfor.setJobNo(UserSession.getInstance().getJobNo());
        // The nested shooting point is flattened into top-level fields of the record, alongside
        // the user name and job number from the session.
        unitInfor.setLocation(unitInfor.getTakePhotoLocation().getLocation());
        unitInfor.setNumberLocation(unitInfor.getTakePhotoLocation().getNumber());
        unitInfor.setCodeLocation(unitInfor.getTakePhotoLocation().getCode());

        ((WatermarkRepository) getModel())
                .airFilterCameraAdd(unitInfor)
                .subscribe(new ApiObserver<BaseBean<Object>>(this) {
                    @Override
                    public void onSuccess(BaseBean<Object> baseBean) {
                        super.onSuccess(baseBean);
                        // A response that arrives but is not marked isRel() only shows the failure
                        // toast, and submitSuccess is not called.
                        if (baseBean.isRel()){
                            ToastUtils.showShort("上传成功");
                            getView().submitSuccess();
                        }else{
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
     * Returns a multi-line summary with these lines in order: the region/area/field/room type/unit
     * path, the shooting number, the shooting point's code and place, the user name with job
     * number, head count, age and weight, indoor temperature/humidity, and the remark. Blank
     * values print as "--", so an empty pig count gives "--头".
     */
    public String buildUnitInfoText(AirFilterUnitInfor airFilterUnitInfor){
        String regionName = airFilterUnitInfor.getRegionName();
        String areaName = airFilterUnitInfor.getAreaName();
        String fieldName = airFilterUnitInfor.getFieldName();
        String roomTypeName = airFilterUnitInfor.getRoomTypeName();
        String unitName = airFilterUnitInfor.getUnitName();

        StringBuffer sb = new StringBuffer();

        sb.append("位置：")
                .append(regionName)
                .append("/")
                .append(areaName)
                .append("/")
                .append(fieldName)
                .append("/")
                .append(roomTypeName)
                .append("/")
                .append(unitName)
                .append("单元")
                .append("\n");

        sb.append("拍摄序号：")
                .append(airFilterUnitInfor.getTakePhotoLocation().getNumber())
                .append("\n");
        sb.append("拍摄点：")
                .append(airFilterUnitInfor.getTakePhotoLocation().getCode())
                .append(" ")
                .append(airFilterUnitInfor.getTakePhotoLocation().getLocation())
                .append("\n");
        sb.append("姓名(工号)：")
                .append(UserSession.getInstance().getUserName())
                .append("(")
                .append(UserSession.getInstance().getJobNo())
                .append(")")
                .append("\n");
        // The three herd values share one line, and a full-width space U+3000 follows the head and
        // day units.
        sb.append("头数：")
                .append(TextUtils.isEmpty(airFilterUnitInfor.getPigCount()) ? "--" : airFilterUnitInfor.getPigCount())
                .append("头\u3000")
                .append("日龄：")
                .append(TextUtils.isEmpty(airFilterUnitInfor.getPigAge()) ? "--" : airFilterUnitInfor.getPigAge())
                .append("天\u3000")

                .append("体重：")
                .append(TextUtils.isEmpty(airFilterUnitInfor.getPigWeight()) ? "--" : airFilterUnitInfor.getPigWeight())
                .append("公斤")
                .append("\n");
        sb.append("室内温湿度：")
                .append(TextUtils.isEmpty(airFilterUnitInfor.getIndoorTemp()) ? "--" : airFilterUnitInfor.getIndoorTemp())
                .append("℃")
                .append("/")
                .append(TextUtils.isEmpty(airFilterUnitInfor.getIndoorHumi()) ? "--" : airFilterUnitInfor.getIndoorHumi())
                .append("%")
                .append("\n");

        sb.append("备注：")
                .append(StringUtils.isEmpty(airFilterUnitInfor.getRemark()) ? "--" : airFilterUnitInfor.getRemark());

        return sb.toString();
    }

    /**
     * Formats the watermark string resource with four arguments in order: the record's real
     * location, the current time in TimeUtils' default pattern, the weather reading, and the
     * station reading. Each half of a reading falls back on its own, so a weather temperature of
     * 25 with no humidity yields "25℃/--%".
     */
    public String buildWatermarkText(AppCompatActivity context, AirFilterUnitInfor airFilterUnitInfor){
        String timeLine = TimeUtils.millis2String(System.currentTimeMillis());
        String weather;
        String indoor;

        weather = (StringUtils.isEmpty(airFilterUnitInfor.getWeatherTemp())?"--℃/":airFilterUnitInfor.getWeatherTemp()+"℃/") +
                (StringUtils.isEmpty(airFilterUnitInfor.getWeatherHumi())?"--%":airFilterUnitInfor.getWeatherHumi()+"%");

        // The value passed as the indoor argument comes from the station readings, not from the
        // indoor fields used in buildUnitInfoText.
        indoor = (StringUtils.isEmpty(airFilterUnitInfor.getStationTemp())?"--℃/":airFilterUnitInfor.getStationTemp()+"℃/") +
                (StringUtils.isEmpty(airFilterUnitInfor.getStationHumi())?"--%":airFilterUnitInfor.getStationHumi()+"%");


        String text = context.getString(WatermarkStrings.watermark_camera_watermark,
                airFilterUnitInfor.getRealLocation(),//位置
                timeLine,//时间
                weather,//天气
                indoor//温湿度
        );
        return text;
    }

    /**
     * Luban's get() compresses synchronously, so this must run off the main thread. Its output
     * files go to the storage cache directory.
     */
    private List compressImages( List images) throws Exception{
        return  Luban.with(getView().getContext())
                .setTargetDir(StorageDirs.getCacheDir())
                .load(images)
                .get();
    }

    /**
     * Wraps uploadPhotos so the stream in uploadImage can use it as a method reference that may
     * throw.
     */
    private void uploadCompressed(List images) throws Exception{
        uploadPhotos(images);

    }
    /**
     * Accepts exactly one file; any other count returns without a request. On success the single
     * FileInfor is wrapped in a list for the view. A null data payload shows the image-upload
     * failure toast instead.
     */
    public final void uploadPhotos(List<File> files){
        if (files.size()!=1){
            return;
        }

        String photoPath = files.get(0).getAbsolutePath();
        RequestBody request = UpLoadUtil.INSTANCE.getUploadRequestEvcBody(photoPath);
        ((WatermarkRepository) getModel())
                .uploadFile(request)
                .subscribe(new ApiObserver<BaseBean<FileInfor>>(this) {
                        @Override
                        public void onSuccess(BaseBean<FileInfor> bean) {
                            super.onSuccess(bean);

                            if (bean.getData()!=null) {
                                ArrayList<FileInfor> newData = new ArrayList<>();
                                newData.add(bean.getData());
                                getView().uploadSuccess(newData);
                            }
                            else {
                                ToastUtils.showShort("图片上传失败");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
    }
    //上传图片
    @Override
    public void uploadImage(String photoID, String photoPath) {

        // A one-element list is built so that the compressed result matches the single-file rule
        // in uploadPhotos.
        List<File> uriList = new ArrayList<>();
        uriList.add(new File(photoPath));

        // The subscription is handed to addDisposable. A compression error is printed and then
        // replaced by an empty stream, so the subscriber never runs, no upload starts and no toast
        // appears.
        addDisposable(
                Observable.just(uriList)//添加集合（图片路径）
                        .observeOn(Schedulers.io())//子线程中压缩图片模式
                        .map(this::compressImages)
                        .observeOn(MainScheduler.mainThread())//压缩完毕后在主线程
                        .doOnError(Throwable::printStackTrace)//压缩出错后的处理
                        .onErrorResumeNext(Observable.empty())
                        .subscribe(this::uploadCompressed)

        );


    }
    /**
     * Refreshes the cached place tree. A non-empty response overwrites the stored JSON, an empty
     * one leaves the old cache in place, and because showErrorToast returns false, failures give
     * no toast.
     */
    public void cachePlaces(){
                ((WatermarkRepository) getModel())
                        .getRegionAreaFieldTreeComfortLevel()
                        .subscribe(new ApiObserver<BaseBean<List<Place>>>(this) {
                            @Override
                            public void onSuccess(BaseBean<List<Place>> response) {
                                super.onSuccess(response);
                                if (response.getData() != null && response.getData().size() > 0) {
                                    //缓存数据
                                    PreferenceStore.getInstance().put("place_json_places_comfortLevel",
                                            new Gson().toJson(response.getData()));
                                }
                            }

                            @Override
                            public boolean showErrorToast() {
                                return false;
                            }
                        });


    }
}
