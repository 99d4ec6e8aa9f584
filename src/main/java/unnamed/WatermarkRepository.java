/*
 * Exposes the server calls behind the watermark camera screens as RxJava Singles, each built by
 * the same chain around one call on api. A caller takes the shared repository from getInstance,
 * whose constructor hands the context to DataReposity, while init assigns api and gson. Each
 * request method passes its arguments unchanged to an api method, runs the request on the IO
 * scheduler and delivers on the main thread. errorMapper and unwrapBaseBean turn a BaseBean whose
 * status is not 200 into an ApiException error, and getSprayHeadType is the one request method
 * that skips that step.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.solmetix.common.enty.FileInfor;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.common.http.DataReposity;
import com.solmetix.common.http.RepositoryModule;
import com.solmetix.common.http.exception.ApiException;
import com.solmetix.watermark.camera.affairs.edit.AffairsCameraRequest;
import com.solmetix.watermark.camera.affairs.record.AffairsRecordRequest;
import com.solmetix.watermark.camera.affairs.record.CheckRemarkRequest;
import com.solmetix.watermark.entity.CountBean;
import com.solmetix.watermark.entity.FileDataBean;
import com.solmetix.watermark.entity.Place;
import com.solmetix.watermark.entity.RankBean;
import com.solmetix.watermark.entity.ReportRecordBean;
import com.solmetix.watermark.entity.UnitEnvironmentData;
import com.solmetix.watermark.entity.WeatherBean;
import com.solmetix.watermark.entity.affairs.AffairsCountBean;
import com.solmetix.watermark.entity.affairs.AffairsMyArea;
import com.solmetix.watermark.entity.affairs.AffairsRecordBean;
import com.solmetix.watermark.entity.airfilter.AirFilterRecord;
import com.solmetix.watermark.entity.airfilter.AirFilterUnitInfor;
import com.solmetix.watermark.entity.airfilter.TakePhotoLocation;
import com.solmetix.watermark.entity.duty_officer_setting.UnitTempWatchBean;
import com.solmetix.watermark.entity.duty_officer_setting.UnitTempWatchListBean;
import com.solmetix.watermark.entity.duty_officer_setting.UnitTempWatchReq;
import com.solmetix.watermark.entity.shower.ShowerCleanResultBean;
import com.solmetix.watermark.entity.shower.ShowerCleanedReq;
import com.solmetix.watermark.entity.shower.ShowerCleaningReportBean;
import com.solmetix.watermark.entity.shower.SprayHeadTypeBean;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.QueryMap;

/**
 * Every method wraps one api call the same way: errorMapper turns non-200 statuses into
 * ApiException, work subscribes on the IO scheduler, and results are observed on the main thread.
 */
public class WatermarkRepository extends DataReposity {
    /**
     * Assigned in init; a request method called before init has run throws NullPointerException
     * when it dereferences api.
     */
    public WatermarkApi api;
    public Gson gson;
    /**
     * Stays null until the first getInstance call; code that reads this field directly instead of
     * calling getInstance sees null until then.
     */
    public static WatermarkRepository instance;

    /**
     * The first caller's context builds the singleton; contexts passed on later calls are ignored.
     */
    public static WatermarkRepository getInstance(Context context) {
        // Locking on the class object makes the null check and the assignment one step, so two
        // threads calling at once get one repository from getInstance, not two.
        synchronized (WatermarkRepository.class) {
            if (instance == null) {
                instance = new WatermarkRepository(context);
            }
        }
        // Read after the lock is released; no code in this class resets instance, so every
        // getInstance caller receives the same object.
        return instance;
    }

    /**
     * api and gson are assigned in init, not here, so every call below depends on init having run.
     */
    public WatermarkRepository(Context context) {
        super(context);
    }

    /**
     * Overrides the DataReposity hook; running it again replaces api and gson with new objects
     * built from the given context.
     */
    @Override
    public void init(Context context) {
        // WaterMarkRepository, with a capital M, is a separate class from this one; it is built
        // from the Retrofit instance from RepositoryModule.
        this.api = new WaterMarkRepository(RepositoryModule.provideRetrofit(context));
        this.gson = new Gson();
    }

    public Single<BaseBean<List<Place>>> getRoomTypeUnitTreeByField(String farmId) {
        // Order matters: errorMapper sits before observeOn, so a non-200 status reaches
        // subscribers on the main thread as an error, not as a value.
        return this.api.getRoomTypeUnitTreeByField(farmId).flatMap(errorMapper()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    public Single<BaseBean<FileDataBean>> getByFileName(String path) {
        return this.api.getByFileName(path).flatMap(errorMapper()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    /**
     * The wrapper name differs from the api method it calls, treeToAffairs; on status 200
     * subscribers receive the whole BaseBean, not only its list.
     */
    public Single<BaseBean<List<AffairsMyArea>>> getAffairsTree() {
        return this.api.treeToAffairs().flatMap(errorMapper()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    /**
     * params goes through as given; getCurrentLoginList takes the same map type and returns the
     * same ReportRecordBean type, but through a different api method.
     */
    public Single<BaseBean<ReportRecordBean>> loadReportRecord(Map<String, Object> params) {
        return this.api.loadReportRecord(params).flatMap(errorMapper()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    /**
     * getConfirm and getNoConfirm share argument and result types and differ only in the api
     * method called; on status 200 the subscriber gets a BaseBean holding a String.
     */
    public Single<BaseBean<String>> getConfirm(Map<String, Object> params) {
        return this.api.getConfirm(params).flatMap(errorMapper()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    public Single<BaseBean<String>> getNoConfirm(Map<String, Object> params) {
        return this.api.getNoConfirm(params).flatMap(errorMapper()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    /**
     * uploadFile and uploadAffairsFile both take a ready okhttp RequestBody and differ only in the
     * api method; building that body, including its media type, is left to the caller.
     */
    public Single<BaseBean<FileInfor>> uploadFile(RequestBody request) {
        return this.api.upload(request).flatMap(errorMapper()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    public Single<BaseBean<FileInfor>> uploadAffairsFile(RequestBody request) {
        return this.api.uploadAffairs(request).flatMap(errorMapper()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    /**
     * addPigHerdInfo and submitPigHerdInfo take the same RowsBean and differ only in the api
     * method called.
     */
    public Single<BaseBean<Object>> addPigHerdInfo(ReportRecordBean.RowsBean bean) {
        return this.api.addPigHerdInfo(bean).flatMap(errorMapper()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    public Single<BaseBean<Object>> submitPigHerdInfo(ReportRecordBean.RowsBean bean) {
        return this.api.submitPigHerdInfo(bean).flatMap(errorMapper()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    /**
     * Affairs submission takes its own AffairsCameraRequest type instead of the RowsBean taken by
     * the two methods above.
     */
    public Single<BaseBean<Object>> submitAffairsPigHerdInfo(AffairsCameraRequest request) {
        return this.api.submitAffairsPigHerdInfo(request).flatMap(errorMapper()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    /**
     * The Cwdos and Clean variants take the same kind of id string as getRoomTypeUnitTreeByField
     * and return the same List of Place, each through its own api method.
     */
    public Single<BaseBean<List<Place>>> getRoomTypeUnitTreeByFieldCwdos(String fieldId) {
        return this.api.getRoomTypeUnitTreeByFieldCwdos(fieldId).flatMap(errorMapper()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    public Single<BaseBean<List<Place>>> getRoomTypeUnitTreeByFieldClean(String fieldId) {
        return this.api.getRoomTypeUnitTreeByFieldClean(fieldId).flatMap(errorMapper()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    public Single<BaseBean<Object>> addShowerCleaningReport(@Body ShowerCleaningReportBean req) {
        return this.api.showerCleaningCameraAdd(req).flatMap(errorMapper()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    public Single<BaseBean<ReportRecordBean>> getCurrentLoginList(Map<String, Object> params) {
        return this.api.getCurrentLoginList(params).flatMap(errorMapper()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    /**
     * getDayRank and getNewRank take no arguments and both yield RankBean, each from its own api
     * method.
     */
    public Single<BaseBean<RankBean>> getDayRank() {
        return this.api.getDayRank().flatMap(errorMapper()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    public Single<BaseBean<RankBean>> getNewRank() {
        return this.api.getNewRank().flatMap(errorMapper()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    /**
     * getCount and getAffairsCount differ only in api method and result type, CountBean against
     * AffairsCountBean.
     */
    public Single<BaseBean<CountBean>> getCount() {
        return this.api.getCount().flatMap(errorMapper()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    public Single<BaseBean<AffairsCountBean>> getAffairsCount() {
        return this.api.getAffairsCount().flatMap(errorMapper()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    /**
     * currentDate goes through as given; no parsing or check happens here.
     */
    public Single<BaseBean<String>> getCurrentIntegral(String currentDate) {
        return this.api.getCurrentIntegral(currentDate).flatMap(errorMapper()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    /**
     * param is a raw HashMap passed straight through; its contents are not checked here.
     */
    public Single<BaseBean<WeatherBean>> getListWeather(HashMap param) {
        return this.api.getListWeather(param).flatMap(errorMapper()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    /**
     * The api method is spelled getairFilterRecordList, with lowercase air, unlike this wrapper.
     */
    public Single<BaseBean<List<AirFilterRecord>>> getAirFilterRecordList() {
        return this.api.getairFilterRecordList().flatMap(errorMapper()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    public Single<BaseBean<AirFilterUnitInfor>> airFilterCameraUnitInfo(@QueryMap HashMap<String, String> params) {
        return this.api.airFilterCameraUnitInfo(params).flatMap(errorMapper()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    public Single<BaseBean<AffairsRecordBean>> affairsRecordList(AffairsRecordRequest request) {
        return this.api.affairsRecordList(request).flatMap(errorMapper()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    public Single<BaseBean<List<TakePhotoLocation>>> airFilterLocationList() {
        return this.api.airFilterLocationList().flatMap(errorMapper()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    /**
     * On status 200 the subscriber gets a BaseBean of String; any other status, for example 403,
     * reaches onError as an ApiException carrying 403 instead.
     */
    public Single<BaseBean<String>> reviewPass(CheckRemarkRequest request) {
        return this.api.reviewPass(request).flatMap(errorMapper()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    /**
     * Sends the same AirFilterUnitInfor type that airFilterCameraUnitInfo returns.
     */
    public Single<BaseBean<Object>> airFilterCameraAdd(@Body AirFilterUnitInfor req) {
        return this.api.airFilterCameraAdd(req).flatMap(errorMapper()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    public Single<BaseBean<ShowerCleanResultBean>> getShowerCleaningRecordList(@Body ShowerCleanedReq req) {
        return this.api.getShowerCleaningRecordList(req).flatMap(errorMapper()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    public Single<BaseBean<List<SprayHeadTypeBean>>> getSprayHeadType(String unitId) {
        // Unlike every other method, this one skips errorMapper, so a non-200 status arrives as an
        // ordinary BaseBean and callers must check getStatus themselves.
        return this.api.getSprayHeadType(unitId).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    @NotNull
    public Single<BaseBean<String>> getAlgorithmUrl(String userId) {
        return this.api.getAlgorithmUrl(userId).flatMap(errorMapper()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    /**
     * onlyArea goes to the api unchanged; getNoticeAreaTree and getRegionAreaFieldTreeComfortLevel
     * return the same List of Place but take no argument.
     */
    @NotNull
    public Single<BaseBean<List<Place>>> getRegionAreaFieldTree(boolean onlyArea) {
        return this.api.getRegionAreaFieldTree(onlyArea).flatMap(errorMapper()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    public Single<BaseBean<List<Place>>> getNoticeAreaTree() {
        return this.api.getNoticeAreaTree().flatMap(errorMapper()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    public Single<BaseBean<List<Place>>> getRegionAreaFieldTreeComfortLevel() {
        return this.api.getRegionAreaFieldTreeComfortLevel().flatMap(errorMapper()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    /**
     * Listing takes UnitTempWatchReq and yields UnitTempWatchListBean, while adding takes a single
     * UnitTempWatchBean, so the two calls use different types.
     */
    @NotNull
    public Single<BaseBean<UnitTempWatchListBean>> getUnitTempWatchList(@Body UnitTempWatchReq req) {
        return this.api.getUnitTempWatchList(req).flatMap(errorMapper()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    @NotNull
    public Single<BaseBean<Object>> addUnitTempWatch(@NotNull UnitTempWatchBean req) {
        return this.api.addUnitTempWatch(req).flatMap(errorMapper()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    /**
     * Unlike getListWeather, the map here is typed as String to String.
     */
    public Single<BaseBean<UnitEnvironmentData>> getUnitEnvironmentData(HashMap<String, String> params) {
        return this.api.getUnitEnvironmentData(params).flatMap(errorMapper()).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    /**
     * Only a status of exactly 200 passes, and the response then goes on unchanged. Any other
     * status, for example 500, becomes an ApiException carrying the response message and 500.
     */
    public static SingleSource unwrapBaseBean(BaseBean response) throws Exception {
        // A null response throws NullPointerException here; inside flatMap that reaches
        // subscribers as an error.
        if (response.getStatus() != 200) {
            // Single.error hands the failure to subscribers instead of throwing, so the flatMap
            // around this call ends in onError and no success value is emitted.
            return Single.error(new ApiException(response.getMessage(), response.getStatus()));
        }
        // Single.just emits the same object it was given, so subscribers see the fields exactly as
        // the response was parsed.
        return Single.just(response);
    }

    // Turns a response whose status is not 200 into an ApiException error
    public <T> Function<BaseBean<T>, SingleSource<BaseBean<T>>> errorMapper() {
        // Returns a new Function on each call; it holds no state, so sharing one would behave the
        // same.
        return response -> unwrapBaseBean(response);
    }
}
