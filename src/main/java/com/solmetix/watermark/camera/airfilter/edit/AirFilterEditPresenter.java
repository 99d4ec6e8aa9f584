/*
 * Drives the air-filter edit screen. It fetches a unit's stored record, the place tree and the
 * list of shooting points, and tracks the user's position in that list. locations and
 * locationIndex are shared state: loadLocations fills the list and then either opens a picker or
 * selects the first point. The popup listener, the previous/next methods, findLocationByNumber and
 * selectLocation all move the index, which stays -1 until a point is chosen. saveUnitHistory keeps
 * a most-recent-first list of chosen units in PreferenceStore for each place path.
 */
package com.solmetix.watermark.camera.airfilter.edit;

import com.solmetix.common.http.DataReposity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.watermark.camera.report.dialog.popw.ItemSelectItemListener;
import com.solmetix.watermark.camera.report.dialog.popw.ItemSelectedListener;
import com.solmetix.watermark.camera.report.dialog.popw.Pop_SelectItemCenter;
import com.solmetix.watermark.camera.report.dialog.popw.Pop_SelectUnit;
import com.solmetix.watermark.entity.KeyData;
import com.solmetix.watermark.entity.Place;
import com.solmetix.watermark.entity.airfilter.AirFilterUnitInfor;
import com.solmetix.watermark.entity.airfilter.TakePhotoLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.ApiObserver;
import unnamed.WatermarkRepository;
import unnamed.PreferenceStore;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.BaseMvpPresenter;
import kotlin.text.StringsKt;

public class AirFilterEditPresenter extends BaseMvpPresenter<AirFilterEditContract.View> implements AirFilterEditContract.Presenter {

    @Override
    public DataReposity createModel() {
        return WatermarkRepository.getInstance(getContext());
    }

    /**
     * Sent with each unit-info result and cleared only after the first response with status 200,
     * so any earlier failures are still reported as a first load.
     */
    private boolean firstLoad = true;
    private List<TakePhotoLocation> locations;
    /**
     * Zero-based index into locations of the current shooting point; -1 means no point has been
     * chosen yet.
     */
    private int locationIndex = -1;

    /**
     * Both popups are built on first use and then reused, so their listeners are attached only
     * once, when each popup is created.
     */
    private Pop_SelectItemCenter<TakePhotoLocation> locationPopup;
    private Pop_SelectUnit<Place> unitPopup;

    public AirFilterEditPresenter(AirFilterEditContract.View view) {
        super(view);
    }

    /**
     * Posts the five identifiers as a map. A non-200 status or a network error sends null to the
     * view, so the view must handle a missing record.
     */
    @Override
    public void airFilterCameraUnitInfo(String regionId,
                                        String areaId,
                                        String fieldId,
                                        String roomTypeId,
                                        String unitName){
        HashMap<String, String> params = new HashMap<>();

        params.put("regionId", regionId);
        params.put("areaId", areaId);
        params.put("fieldId", fieldId);
        params.put("roomTypeId", roomTypeId);
        params.put("unitName", unitName);

        ((WatermarkRepository) getModel())
                .airFilterCameraUnitInfo(params)
                .subscribe(new ApiObserver<BaseBean<AirFilterUnitInfor>>(this) {
                    @Override
                    public void onSuccess(BaseBean<AirFilterUnitInfor> baseBean) {
                        super.onSuccess(baseBean);
                        if (baseBean.getStatus()==200) {
                            getView().getairFilterCameraUnitInfoSuccess(baseBean.getData(), firstLoad);
                            firstLoad=false;
                        }else{
                            getView().getairFilterCameraUnitInfoSuccess(null, firstLoad);
                            ToastUtils.showShort("获取单元信息失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().getairFilterCameraUnitInfoSuccess(null, firstLoad);
                    }
                });
    }
    @Override
    public void getRegionAreaFieldTreeComfortLevel(boolean refresh) {
        // Reads the cached tree first and goes to the network only when the stored JSON is empty.
        // A non-empty network result is written to the cache before it is delivered.
        if (TextUtils.isEmpty(PreferenceStore.getInstance().getString("place_json_places_comfortLevel"))) {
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
                                getView().getNoticeAreaTreeSuccess(response.getData(), refresh);
                            }else{
                                ToastUtils.showShort("区域加载失败");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtils.showShort("区域加载失败");
                        }
                    });
        }
        else {
            String json = PreferenceStore.getInstance().getString("place_json_places_comfortLevel");

            // A cached string that parses to null or to an empty list is cleared, so the next call
            // fetches from the network again.
            List<Place> notificationPlaces = new Gson().fromJson(json, new TypeToken<List<Place>>() {
            }.getType());
            if (notificationPlaces != null&&notificationPlaces.size()>0) {
                getView().getNoticeAreaTreeSuccess(notificationPlaces, refresh);
            } else {
                ToastUtils.showShort("区域加载失败");
                PreferenceStore.getInstance().put("place_json_places_comfortLevel","");
            }

        }
    }
    /**
     * Replaces locations with the server list only when the response is marked isRel() and the
     * list is non-empty. With showChoices the picker opens; otherwise the first point is selected
     * and reported with isFirst true.
     */
    public void loadLocations(BaseActivity activity, boolean showChoices) {

        ((WatermarkRepository) getModel())
                .airFilterLocationList()
                .subscribe(new ApiObserver<BaseBean<List<TakePhotoLocation>>>(this) {
                    @Override
                    public void onSuccess(BaseBean<List<TakePhotoLocation>> locationList) {
                        super.onSuccess(locationList);
                        if (locationList.isRel()&&locationList.getData()!=null&&locationList.getData().size()>0){
                            locations=locationList.getData();
                            if (showChoices){
                                showLocationChoices(activity);//弹窗显示数据
                            }else {
                                locationIndex=0;
                                getView().selectTakePhotoLocationSuccess(locations.get(locationIndex),true);
                            }
                        }else{
                            ToastUtils.showShort("获取拍照位置点失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showShort("获取拍照位置点失败");
                    }
                });
    }

    public void showLocationChoices(BaseActivity activity) {
        if (locations==null||locations.size()==0){
            loadLocations(activity, true);
        }else {
            List<KeyData<TakePhotoLocation>> choices = new ArrayList<>();
            // Each entry is labelled with the code followed directly by the location text, with no
            // separator.
            for (TakePhotoLocation taskInfo : locations) {
                //选择列表
                choices.add(new KeyData<TakePhotoLocation>(taskInfo.getCode()+taskInfo.getLocation(), taskInfo));
            }
            showLocationPopup(activity,choices);
        }
    }


    /**
     * Calling this while the popup is showing closes it instead of refreshing it. The position the
     * listener receives becomes locationIndex, so choices must be in the same order as locations.
     */
    public void showLocationPopup(BaseActivity activity, List<KeyData<TakePhotoLocation>> choices) {

        if (locationPopup == null) {
            locationPopup=new Pop_SelectItemCenter<>(activity);
            locationPopup.setItemListener(new ItemSelectItemListener<TakePhotoLocation>() {
                @Override
                public void itemSelected(KeyData<TakePhotoLocation> keyData, int position) {
                    locationIndex = position;
                    getView().selectTakePhotoLocationSuccess(keyData.getData(), false);
                    locationPopup.dismiss();
                }
            });
        }

        if (locationPopup.isShowing()) {
            locationPopup.dismiss();
        } else {
            locationPopup.showUpContainsViewNoScale(activity.getContent());
            locationPopup.setData(choices);
        }

    }

    /**
     * Delivers a field's room-type/unit tree only when the response is marked isRel() and has
     * data; otherwise the server message is shown as a toast, and network errors get only
     * ApiObserver's handling.
     */
    public void loadSegmentUnits(String fieldId) {
        ((WatermarkRepository) getModel())
                .getRoomTypeUnitTreeByField(fieldId)
                .subscribe(new ApiObserver<BaseBean<List<Place>>>(this) {
                    @Override
                    public void onSuccess(BaseBean<List<Place>> placeBaseBean) {
                        super.onSuccess(placeBaseBean);
                        if (placeBaseBean.isRel()&&placeBaseBean.getData()!=null){
                            getView().getSegmentUnitSuccess(placeBaseBean.getData());
                        }else{
                            ToastUtils.showShort(placeBaseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }
    /**
     * The listener reports a selection only when exactly one place comes back, and it always
     * passes isFirst true. unitCode and place are passed to the popup each time it opens.
     */
    public void showUnitPopup(BaseActivity activity, String unitCode, Place place) {
        if (unitPopup == null) {
            unitPopup = new Pop_SelectUnit<>(activity);
            unitPopup.setSelectedListener(new ItemSelectedListener<Place>() {
                @Override
                public void itemSelected(List<Place> places) {
                    if (places != null && places.size() == 1) {
                        getView().selectUnitSuccess(places.get(0),true);
                    }
                }
            });
        }

        if (unitPopup.isShowing()) {
            unitPopup.dismiss();
        } else {
            unitPopup.showUpContainsViewNoScale(activity.getContent());
            unitPopup.setUnitData(unitCode, place);
        }
    }
    /**
     * Puts camera at the head of pList and removes one earlier entry with the same value. For
     * example, values [A, B, C] with camera B become [B, A, C]. A null list or camera changes
     * nothing.
     */
    public void moveToFront(List<Place> pList, Place camera) {
        if (pList == null || camera == null) return;
        int index = -1;
        for (Place p : pList) {
            if (p.getValue().equals(camera.getValue())) {
                index = pList.indexOf(p);
            }
        }
        if (index >= 0) {
            pList.remove(index);
        }
        pList.add(0, camera);
    }
    /**
     * Builds the storage key from "airfilter" plus the keys of the first four places, and of the
     * fifth when there are exactly five, so places needs at least four entries. The stored list is
     * read, the chosen place is moved to the front and the whole list is written back; the list is
     * never shortened.
     */
    public void saveUnitHistory( List<Place> places, @NotNull Place place) {
        List<Place> cameraNumHistories = new ArrayList<>();

        //根据选中的位置个写一个存储key
        String cameraNumHistoryKey = "airfilter";
        //区域分段单元
        cameraNumHistoryKey += places.get(0).getKey()
                +places.get(1).getKey()
                +places.get(2).getKey()
                +places.get(3).getKey();

        if(places.size()==5){
        cameraNumHistoryKey +=  places.get(4).getKey();
        }

        String unitHistoryJson = PreferenceStore.getInstance().getString(cameraNumHistoryKey, "");

        if (!TextUtils.isEmpty(unitHistoryJson)) {
            cameraNumHistories = (ArrayList<Place>) GsonUtils.fromJson(unitHistoryJson, GsonUtils.getListType(Place.class));
        }

        moveToFront(cameraNumHistories, place);
        //记录这次选择的单元
        PreferenceStore.getInstance().put(cameraNumHistoryKey, GsonUtils.toJson(cameraNumHistories));
    }
    /**
     * Treats number as one-based, so "3" returns locations.get(2) and sets locationIndex to 2. A
     * non-numeric or out-of-range value returns null and leaves the index alone. locations must
     * already be loaded.
     */
    public TakePhotoLocation findLocationByNumber(@NotNull String number) {
        Integer index = StringsKt.toIntOrNull(number);
        if (index!=null&&index-1>=0&&index-1<locations.size() ){
            locationIndex=index-1;
            return locations.get(index-1);
        }
        return null;
    }
    /**
     * With no list loaded this opens the picker through loadLocations. At the first point, or with
     * no point chosen, it does nothing.
     */
    public void selectPreviousLocation(BaseActivity activity) {

        if (locations==null||locations.size()==0){
            loadLocations(activity, true);
        }else {
            if (locationIndex!=-1&&locationIndex-1>=0){
                locationIndex-=1;
                getView().selectTakePhotoLocationSuccess(locations.get(locationIndex), false);
            }

        }
    }
    /**
     * Unlike selectPreviousLocation, this shows a toast explaining why nothing moved, whether no
     * point is chosen or the last point is already selected.
     */
    public void selectNextLocation(BaseActivity activity) {
        if (locations==null||locations.size()==0){
            loadLocations(activity, true);
        }else {
            if (locationIndex!=-1&&locationIndex+1<locations.size()){
                locationIndex+=1;
                getView().selectTakePhotoLocationSuccess(locations.get(locationIndex), false);
            }else if (locationIndex==-1&&locations!=null){
                ToastUtils.showShort("请先选择拍摄位置点");
            }else{
                ToastUtils.showShort("没有下一个拍摄位置点");
            }
        }
    }
    /**
     * Matches by location text only and sets locationIndex to the first match. An unloaded list or
     * no match shows a failure toast and returns false.
     */
    public boolean selectLocation(@NotNull TakePhotoLocation taskInfo) {

        if (locations!=null&&locations.size()>0){
            for (TakePhotoLocation location : locations) {
                if (location.getLocation().equals(taskInfo.getLocation())){
                    locationIndex=locations.indexOf(location);
                    return true;
                }
            }
        }
        ToastUtils.showShort("加载拍摄位置点失败！");
        return false;
    }
    public boolean isLocationsEmpty() {
        return locations==null||locations.size()==0;
    }
    /**
     * True only when a point is chosen and it is not the last one.
     */
    public boolean hasNextLocation() {
        return locationIndex!=-1&&locations!=null&&locationIndex<locations.size()-1;
    }
    /**
     * Depends only on locationIndex: any chosen point after the first counts as having a previous
     * one.
     */
    public boolean hasPreviousLocation() {
        return locationIndex!=-1&&locationIndex!=0;
    }
}
