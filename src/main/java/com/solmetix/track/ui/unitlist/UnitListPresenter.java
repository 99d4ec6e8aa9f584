/*
 * Drives the unit list screen: it turns the user's filter picks into request codes, loads device
 * pages through TrackRepository2 and hands the results to the UnitListContract view. loadUnitList
 * parses one combined status string with the parse methods, then calls getUnitList, which picks a
 * request by client type; for "gd" with limit "1" the attention list is requested before the page.
 * fetchUnitPage stores an attention response in the attention field before requesting the page,
 * and getUnitList's success path merges that list into the rows, giving each matching row the
 * attentionId that deleteAttention later uses. Other methods build filter option lists from
 * FilterConditionBean data, follow a row, look up the network carrier, and report login and
 * logout, where reportLogout reuses the visitId saved by reportLogin.
 */
package com.solmetix.track.ui.unitlist;

import android.text.TextUtils;

import com.alibaba.wireless.security.aopsdk.replace.okhttp3.OkHttpClient;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.common.http.SSLSocketClient;
import com.solmetix.common.http.util.HttpUtil;
import com.solmetix.track.entity.DeviceCountBean;
import com.solmetix.track.entity.DeviceListResp;
import com.solmetix.track.entity.FilterConditionBean;
import com.solmetix.track.entity.GDAddAttentionReq;
import com.solmetix.track.entity.MYAttentionNew;
import com.solmetix.track.entity.MyAttention;
import com.solmetix.track.entity.TrackEnterBean;
import com.solmetix.track.entity.UnitDeviceStatuBean;

import io.reactivex.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import io.reactivex.Single;
import unnamed.ApiObserver;
import unnamed.AttentionFlatMapFunction;
import unnamed.BasePresenter2;
import unnamed.ApiEndpoints;
import com.blankj.utilcode.util.TimeUtils;
import unnamed.NumberRangeUtils;
import com.blankj.utilcode.util.StringUtils;
import unnamed.StatusMapper;
import unnamed.TrackRepository2;
import unnamed.UserSession;

/**
 * des:  元件列表
 */
public class UnitListPresenter extends BasePresenter2<UnitListContract.View> implements UnitListContract.Presenter {
    /**
     * Generation label picked in the filter; loadUnitList turns "一代" into "1", "二代" into "2" and
     * anything else, null included, into an empty string.
     */
    public String generation;//一代二代
    public String productType;
    /**
     * Combined status filter text of comma-separated labels. It is only read back through
     * getOnlineFilter and replaced by setQueryParams or setOnlineFilter; loadUnitList parses its
     * own statusFilter argument, not this field.
     */
    public String onlineFilter = "在线小车,球机在线";//设备状态
    public String sceneType;
    /**
     * Holds the whole response body of the last successful carrier lookup in fetchOperatorIp, not
     * just an address. It is written from OkHttp's callback thread and keeps its old value when a
     * lookup fails or returns no body.
     */
    public String clientIp = "";
    /**
     * Attention list captured by fetchUnitPage. Nothing in this class clears it, so once set it is
     * merged into every later page that getUnitList receives, including pages requested without
     * the attention step.
     */
    public MYAttentionNew attention;


    public UnitListPresenter(UnitListContract.View view) {
        super(view);
    }


    /**
     * Produces unit-number options from the largest maxUnit across room types, capped at 1000 and
     * rounded up to the next multiple of ten before NumberRangeUtils.range builds the list; null
     * or empty input yields an empty list.
     */
    public List<String> buildUnitNumberOptions(List<FilterConditionBean.DataBean.PigRoomTypeListBean> typeList){
        List<String> options = new ArrayList<>();
        if (typeList == null || typeList.size() <= 0) {
            return options;
        }

        // Sorting a copy leaves the caller's list order untouched; the comparator orders
        // descending, so index 0 carries the largest maxUnit.
        List<FilterConditionBean.DataBean.PigRoomTypeListBean> copy = new ArrayList<>(typeList);
        Collections.sort(copy, new Comparator<FilterConditionBean.DataBean.PigRoomTypeListBean>() {
            @Override
            public int compare(FilterConditionBean.DataBean.PigRoomTypeListBean o1, FilterConditionBean.DataBean.PigRoomTypeListBean o2) {
                return o2.getMaxUnit() - o1.getMaxUnit();
            }
        });

        int maxUnit = copy.get(0).getMaxUnit();
        int upperBound = maxUnit > 1000 ? 1000 : maxUnit;
        int remainder = upperBound % 10;
        // Worked values: a max of 237 gives remainder 7 and becomes 240; 230 stays 230; 1500 is
        // first capped to 1000, which is already a multiple of ten; 0 stays 0.
        int normalized = remainder == 0 ? upperBound : upperBound + (10 - remainder);
        return NumberRangeUtils.range(normalized, 10);
    }

    /**
     * Stores the four picks that the getters return later; nothing is validated, so null values
     * are kept as given.
     */
    public void setQueryParams(String productType,String generation,String onlineStatus,String scene) {
        this.onlineFilter = onlineStatus;
        this.generation = generation;
        this.productType = productType;
        this.sceneType = scene;
    }

    @Override
    public void getDeviceStatus(String appToken, String ip, String appVersion, String clientType) {
        // Client type "gd" asks for per-status device stats with the caller's token, address and
        // version. Any other type asks for a device count, passing only the app version with empty
        // strings for the rest, and forwards only a non-null result to the view.
        if ("gd".equals(clientType)) {
            ((TrackRepository2) getModel()).getDevicesStats(appToken, ip, appVersion).subscribe(new ApiObserver<BaseBean<UnitDeviceStatuBean.DataBean>>(this) {
                @Override
                public void onSuccess(@NonNull BaseBean<UnitDeviceStatuBean.DataBean> unitDeviceStatuBeanBaseBean) {
                    super.onSuccess(unitDeviceStatuBeanBaseBean);
                    getView().getDeviceStatus(unitDeviceStatuBeanBaseBean.getData());
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        } else {
            ((TrackRepository2) getModel()).getDeviceCount("", "", appVersion, "")
                    .subscribe(new ApiObserver<BaseBean<DeviceCountBean>>(this) {
                        @Override
                        public void onSuccess(@NonNull BaseBean<DeviceCountBean> countBeanBaseBean) {
                            super.onSuccess(countBeanBaseBean);
                            if (countBeanBaseBean.getData() != null && countBeanBaseBean.getData() != null) {
                                getView().getDeviceCountResult(countBeanBaseBean.getData());
                            }
                        }
                    });
        }

    }

    @Override
    public void getFilterCondition(String fieldId) {
        // When ApiEndpoints reports this endpoint disabled, the request is skipped and the view
        // receives no callback at all.
        if (ApiEndpoints.getInstance().isDisabled("GetFilterCondition")) {
            return;
        }
        // Raw HashMap, so any value type compiles; the only key sent is fieldId, which may be
        // null.
        HashMap map = new HashMap<>();
        map.put("fieldId", fieldId);
        ((TrackRepository2) getModel()).getFilterCondition(map).subscribe(new ApiObserver<BaseBean<FilterConditionBean.DataBean>>(this) {
            @Override
            public void onSuccess(@NonNull BaseBean<FilterConditionBean.DataBean> filterConditionBeanBaseBean) {
                super.onSuccess(filterConditionBeanBaseBean);
                getView().getFilterCondition(filterConditionBeanBaseBean.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void getUnitList(String appToken, String appClientVersion, String ip, String fieldId,
                            String authType, String segmentId, String keyword, String lineStatus,
                            String state, String alarmStatus, String alarmType, String limit,
                            String isSound, String isInfrared, String weightingOnline,
                            String fishEye, String clientType) {
        Single call = null;

        // Three request shapes: "gd" with limit "1" chains the attention list before the page,
        // other "gd" requests fetch the page directly, and any other client type uses the Dm
        // variant, which takes no authType, sound, infrared, weighing or fish-eye arguments.
        if ("gd".equals(clientType)) {

            // The presenter and every query argument are handed to AttentionFlatMapFunction;
            // fetchUnitPageWith takes exactly these arguments plus a BaseBean, which matches the
            // attention response the flatMap supplies.
            if ("1".equals(limit)) {
                // 先取关注列表，再查询元件列表
                call = ((TrackRepository2) getModel()).getGdAttentionListV3().flatMap(new AttentionFlatMapFunction(UnitListPresenter.this, appToken, appClientVersion, ip, fieldId, authType, segmentId, keyword, lineStatus, state, alarmStatus, alarmType, limit, isSound, isInfrared, weightingOnline, fishEye));
            } else {
                call = ((TrackRepository2) getModel()).getDeviceListData(appToken, appClientVersion, ip, fieldId, authType, segmentId, keyword, lineStatus, state, alarmStatus, alarmType, limit, isSound, isInfrared, weightingOnline, fishEye);
            }
        } else {
            call = ((TrackRepository2) getModel()).getDeviceListDataDm(appToken, appClientVersion, ip, fieldId, segmentId, keyword, lineStatus, state, alarmStatus, alarmType, limit);
        }
        // If the repository returns no Single, nothing is subscribed and neither success nor
        // failure reaches the view.
        if (call == null) {
            return;
        }
        call.subscribe(new ApiObserver<BaseBean<DeviceListResp.DataBean>>(this) {
            @Override
            public void onSuccess(@NonNull BaseBean<DeviceListResp.DataBean> deviceListRespBaseBean) {
                super.onSuccess(deviceListRespBaseBean);
                // getData() is dereferenced directly, so the success path expects a non-null data
                // object; rows may be null and are then passed on unchanged.
                List<DeviceListResp.DataBean.RowsBean> datas = deviceListRespBaseBean.getData().getRows();
                if (attention!=null && datas!=null){
                    List<MyAttention> attentionList = attention.getUnit();
                    if (attentionList!=null&&attentionList.size()>0){
                        // Each row takes the id of the attention entry with the same unitId. If
                        // several entries match, the last one wins, and unmatched rows keep their
                        // existing attentionId. Blank unitIds never match; a page without rows
                        // is passed on as it is.
                        for (DeviceListResp.DataBean.RowsBean item : datas) {
                            // The inner loop walks the whole attention list for each row, so the
                            // work grows with rows times attention entries.
                            for (MyAttention atten : attentionList) {
                                String unitId = atten.getUnitId();
                                if (!TextUtils.isEmpty(unitId) && unitId.equals(item.getUnitId())) {
                                    item.setAttentionId(atten.getId());
                                }
                            }
                        }

                    }
                }
                // The view gets the same response object it came in; any attention ids were
                // written into its rows in place above.
                getView().getUnitListSuccess(deviceListRespBaseBean);
            }

            @Override
            public boolean isShowLoading() {
                return false;
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Failures always reach the view, after ApiObserver's own error handling has run.
                getView().getUnitListFalse();
            }
        });

    }


    /**
     * Static bridge that takes the presenter explicitly. Any exception from fetchUnitPage, checked
     * or not, leaves unwrapped through sneakyThrow instead of being wrapped in a RuntimeException.
     */
    public static Single fetchUnitPageWith(UnitListPresenter pre, String appToken, String appClientVersion,
                                                      String ip, String fieldId, String authType,
                                                      String segmentId, String keyword, String lineStatus,
                                                      String state, String alarmStatus, String alarmType,
                                                      String limit, String isSound, String isInfrared,
                                                      String weightingOnline, String fishEye,
                                                      BaseBean base) {
        try {
            return pre.fetchUnitPage(appToken, appClientVersion, ip, fieldId, authType, segmentId, keyword,
                    lineStatus, state, alarmStatus, alarmType, limit, isSound, isInfrared, weightingOnline, fishEye, base);
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    // 原样重新抛出受检异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler accepts throwing a
        // checked exception from a method without a throws clause; the method never returns, and
        // the throw in front of its call only satisfies the compiler.
        throw (T) thrown;
    }

    /**
     * Takes the attention-list response as base: only when its status is 200 and isRel() is true
     * is the data stored in attention, otherwise the previous value stays. The device page is
     * requested in every case, so a failed attention lookup still loads the list.
     */
    public Single fetchUnitPage(String appToken, String appClientVersion,
                                          String ip, String fieldId, String authType,
                                          String segmentId, String keyword, String lineStatus,
                                          String state, String alarmStatus, String alarmType,
                                          String limit, String isSound, String isInfrared,
                                          String weightingOnline, String fishEye,
                                          BaseBean base) throws Exception {
        if (base.getStatus() == 200) {
            if (base.isRel()) {
                // The cast needs base.getData() to hold a MYAttentionNew, otherwise a
                // ClassCastException is thrown.
                attention = (MYAttentionNew) base.getData();
            }
        }
        return ((TrackRepository2) getModel()).getDeviceListData(appToken, appClientVersion, ip, fieldId, authType, segmentId, keyword,
                lineStatus, state, alarmStatus, alarmType, limit, isSound, isInfrared, weightingOnline, fishEye);
    }

    /**
     * Builds a follow request from a list row, mapping the row's segment id and name onto the
     * room-type fields, with lev fixed at 5. Success with isRel() shows a toast and hands the row
     * and the new attention entry to the view; otherwise the server message is shown.
     */
    public void addAttention(DeviceListResp.DataBean.RowsBean row) {
        GDAddAttentionReq req = new GDAddAttentionReq();
        req.setRegionId(row.getRegionId());
        req.setRegionName(row.getRegionName());
        req.setAreaId(row.getAreaId());
        req.setAreaName(row.getAreaName());
        req.setFieldId(row.getFieldId());
        req.setFieldName(row.getFieldName());
        req.setRoomTypeId(row.getSegmentId());
        req.setRoomTypeName(row.getSegmentName());
        req.setUnitId(row.getUnitId());
        req.setUnit(row.getUnit());
        req.setLev(5);
        ((TrackRepository2) getModel()).addGdAttention(req).subscribe(new ApiObserver<BaseBean<MyAttention>>(this) {
            @Override
            public void onSuccess(BaseBean<MyAttention> attentionBaseBean) {
                super.onSuccess(attentionBaseBean);
                if (attentionBaseBean.isRel()) {
                    ToastUtils.showShort("关注成功");
                    getView().onAddAttentionSucceed(row, attentionBaseBean.getData());
                } else {
                    ToastUtils.showShort(attentionBaseBean.getMessage());
                }
            }
        });
    }

    /**
     * Uses the row's attentionId, which getUnitList fills from the attention list. The removal
     * counts as done only when data is a non-null true; otherwise the server message is toasted
     * and the view is left as it is.
     */
    public void deleteAttention(DeviceListResp.DataBean.RowsBean row) {
        if (ApiEndpoints.getInstance().isDisabled("DeleteAttention")) {
            return;
        }
        ((TrackRepository2) getModel()).deleteAttention(row.getAttentionId()).subscribe(new ApiObserver<BaseBean<Boolean>>(this) {
            @Override
            public void onSuccess(BaseBean<Boolean> booleanBaseBean) {
                super.onSuccess(booleanBaseBean);
                if (booleanBaseBean.getData() != null && booleanBaseBean.getData().booleanValue()) {
                    ToastUtils.showShort("取消关注");
                    getView().updateAttentionStatusUI(row);
                } else {
                    ToastUtils.showShort(booleanBaseBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


    public String getOnlineFilter() {
        return onlineFilter;
    }

    public void setOnlineFilter(String onlineFilter) {
        this.onlineFilter = onlineFilter;
    }

    public String getGeneration() {
        return generation;
    }

    public String getProductType() {
        return productType;
    }

    public String getSceneType() {
        return sceneType;
    }

    /**
     * Maps status entries to their names in input order, keeping duplicates and null names; null
     * or empty input gives a fresh empty list.
     */
    public List<String> toStatusNames(List<FilterConditionBean.DataBean.EquipStatusBean.DevStatusBean> statusList) {
        if (statusList == null || statusList.isEmpty()) {
            return new ArrayList<>();
        }
        List<String> names = new ArrayList<>();
        for (FilterConditionBean.DataBean.EquipStatusBean.DevStatusBean status : statusList) {
            names.add(status.getStatusName());
        }
        return names;
    }


    /**
     * Gathers car-online names and then normal-camera names into one list and lets StatusMapper
     * turn it into a DeviceTypeDefault. raw must not be null, and each element of both raw lists
     * is cast to DevStatusBean.
     */
    public DeviceTypeDefault buildStatusFilter(FilterConditionBean.DataBean.EquipStatusBean raw) {
        List<String> carStatus = new ArrayList<>();
        List carBox = raw.getCarOnlineStatus();

        if (carBox != null && carBox.size() > 0) {
            // temp is the same list as carStatus, not a copy, so the camera names below are
            // appended after the car names.
            List<String> temp = carStatus;
            for (int idx = 0; idx < carBox.size(); idx++) {
                FilterConditionBean.DataBean.EquipStatusBean.DevStatusBean entry =
                        (FilterConditionBean.DataBean.EquipStatusBean.DevStatusBean) carBox.get(idx);
                temp.add(entry.getStatusName());
            }
        }

        List cameraBox = raw.getNormalCameralStatus();
        if (cameraBox != null && cameraBox.size() > 0) {
            for (int idx = 0; idx < cameraBox.size(); idx++) {
                FilterConditionBean.DataBean.EquipStatusBean.DevStatusBean entry =
                        (FilterConditionBean.DataBean.EquipStatusBean.DevStatusBean) cameraBox.get(idx);
                carStatus.add(entry.getStatusName());
            }
        }

        return StatusMapper.INSTANCE.toDeviceTypeDefault(carStatus);
    }


    /**
     * Builds the status labels offered for filtering in a fixed order: car, weight, sound,
     * infrared, fish-eye, normal camera, then inspection. A null status yields an empty list, and
     * null or empty sublists are skipped.
     */
    public List<String> collectStatusNames(
            FilterConditionBean.DataBean.EquipStatusBean status) {
        List<String> names = new ArrayList<>();
        if (status == null) {
            return names;
        }
        List<FilterConditionBean.DataBean.EquipStatusBean.DevStatusBean> connectivity = status.getBarDeviceType();
        List<FilterConditionBean.DataBean.EquipStatusBean.DevStatusBean> carStatus = status.getCarOnlineStatus();
        List<FilterConditionBean.DataBean.EquipStatusBean.DevStatusBean> weightStatus = status.getWeightDevStatus();
        List<FilterConditionBean.DataBean.EquipStatusBean.DevStatusBean> soundStatus = status.getCoughDevStatus();
        List<FilterConditionBean.DataBean.EquipStatusBean.DevStatusBean> infraredStatus = status.getIrDevStatus();
        List<FilterConditionBean.DataBean.EquipStatusBean.DevStatusBean> fisheyeStatus = status.getFisheyeDevStatus();
        List<FilterConditionBean.DataBean.EquipStatusBean.DevStatusBean> ballStatus = status.getNormalCameralStatus();
        List<FilterConditionBean.DataBean.EquipStatusBean.DevStatusBean> coughStatus = status.getInspectStatus();


        // When barDeviceType holds exactly one entry whose statusValue is 1, only car and
        // normal-camera names are listed. Unlike the other lists, barDeviceType is read without a
        // null check, so it must be present. Example: one entry with value 1, car [A] and camera
        // [B] give [A, B]; two entries give every group.
        boolean skipPrimary = connectivity.size() == 1 && connectivity.get(0).getStatusValue() == 1;
        if (carStatus != null && carStatus.size() > 0) {
            for (int i = 0; i < carStatus.size(); i++) {
                names.add(carStatus.get(i).getStatusName());
            }
        }
        if (!skipPrimary) {
            if (weightStatus != null && weightStatus.size() > 0) {
                for (int i = 0; i < weightStatus.size(); i++) {
                    names.add(weightStatus.get(i).getStatusName());
                }
            }
            if (soundStatus != null && soundStatus.size() > 0) {

                for (int j = 0; j < soundStatus.size(); j++) {
                    names.add(soundStatus.get(j).getStatusName());
                }
            }
            if (infraredStatus != null && infraredStatus.size() > 0) {

                for (int j = 0; j < infraredStatus.size(); j++) {
                    names.add(infraredStatus.get(j).getStatusName());
                }
            }

            if (fisheyeStatus != null && fisheyeStatus.size() > 0) {
                for (int j = 0; j < fisheyeStatus.size(); j++) {
                    names.add(fisheyeStatus.get(j).getStatusName());
                }
            }
        }

        if (ballStatus != null && ballStatus.size() > 0) {

            for (int j = 0; j < ballStatus.size(); j++) {
                names.add(ballStatus.get(j).getStatusName());
            }
        }

        if (!skipPrimary) {
            if (coughStatus != null && coughStatus.size() > 0) {
                for (int i = 0; i < coughStatus.size(); i++) {
                    names.add(coughStatus.get(i).getStatusName());
                }
            }
        }
        return names;
    }

    /**
     * Returns one "name--id" label per distinct room-type name, and the first id seen for a name
     * wins. Example: (A,1), (A,2), (B,3) gives [A--1, B--3]. loadUnitList splits these labels on
     * "--" to get the id back.
     */
    public List<String> buildRoomTypeNames(List<FilterConditionBean.DataBean.PigRoomTypeListBean> roomTypes) {
        List<String> names = new ArrayList<>();


        if (roomTypes != null) {
            List<String> seen = new ArrayList<>();
            for (int i = 0; i < roomTypes.size(); i++) {
                String roomTypeName = roomTypes.get(i).getRoomTypeName();
                String roomTypeId = roomTypes.get(i).getRoomTypeId();

                String name = roomTypeName;
                // seen is a list, so each lookup scans it; a null name is tracked like any other
                // value and yields a label starting with "null".
                if (!seen.contains(roomTypeName)) {
                    seen.add(roomTypeName);
                    names.add(name + "--" + roomTypeId);
                }
            }
        }
        return names;
    }

    /**
     * For type "dm" the label must match one of the fixed work-state texts exactly and maps to its
     * code, "0" to "18"; any other text gives null. Other types look for substrings instead, so a
     * combined filter string works there.
     */
    public String parseWorkState(String workStateStr, String type) {
        String state = null;
        if ("dm".equals(type)) {
            if ("空闲中".equals(workStateStr)) state = "0";
            else if ("自动巡栏中".equals(workStateStr)) state = "1";
            else if ("道路巡栏中".equals(workStateStr)) state = "2";
            else if ("定点巡栏中".equals(workStateStr)) state = "3";
            else if ("远程控制中".equals(workStateStr)) state = "4";
            else if ("自动回充中".equals(workStateStr)) state = "5";
            else if ("手动控制中".equals(workStateStr)) state = "6";
            else if ("正在充电中".equals(workStateStr)) state = "7";
            else if ("低电量保护中".equals(workStateStr)) state = "8";
            else if ("正在定点巡栏".equals(workStateStr)) state = "9";
            else if ("正在巡栏拍照".equals(workStateStr)) state = "10";
            else if ("正在自动巡栏".equals(workStateStr)) state = "11";
            else if ("正在局部巡栏".equals(workStateStr)) state = "12";
            else if ("暂停巡栏".equals(workStateStr)) state = "13";
            else if ("正在去充电".equals(workStateStr)) state = "14";
            else if ("暂停充电".equals(workStateStr)) state = "15";
            else if ("正在对接充电桩".equals(workStateStr)) state = "16";
            else if ("空闲中-充电".equals(workStateStr)) state = "17";
            else if ("正在退出充电桩".equals(workStateStr)) state = "18";
        } else {
            // Both labels present, or neither, means no state filter and null is returned; only
            // "巡栏中" gives "1" and only "未巡栏" gives "0". Example: "在线小车,巡栏中" yields "1".
            // workStateStr must be non-null on this path.
            if (workStateStr.contains("巡栏中") & workStateStr.contains("未巡栏")) {
                state = null;
            } else if (workStateStr.contains("巡栏中")) {
                state = "1";
            } else if (workStateStr.contains("未巡栏")) {
                state = "0";
            }
        }

        return state;
    }

    /**
     * Collects a code for each camera label found, always in the order 1, 0, -1, and joins them
     * with the ", " separator of List.toString once the brackets are stripped. Example:
     * "球机在线,未知摄像头" gives "1, -1"; no match gives "[]", which becomes empty and then null.
     */
    public String parseOnlineCodes(String onlineStatusStr) {
        String onlineStatus;
        List<String> status = new ArrayList<>();
        if (onlineStatusStr.contains("球机在线"))
            status.add("1");
        if (onlineStatusStr.contains("球机离线"))
            status.add("0");
        if (onlineStatusStr.contains("未知摄像头"))
            status.add("-1");
        onlineStatus = status.toString().replace("[", "").replace("]", "");
        if (TextUtils.isEmpty(onlineStatus)) onlineStatus = null;
        return onlineStatus;
    }

    /**
     * An empty string returns null before any check; otherwise both car labels or neither give
     * null, and a single one gives "1" or "0".
     */
    public String parseOnlineCarStatus(String onlineCarStatusStr) {
        String carOnlineStatus = null;
        if (onlineCarStatusStr.length() > 0) {
            if (onlineCarStatusStr.contains("在线小车") & onlineCarStatusStr.contains("离线小车")) {
                carOnlineStatus = null;
            } else if (onlineCarStatusStr.contains("在线小车")) {
                carOnlineStatus = "1";
            } else if (onlineCarStatusStr.contains("离线小车")) {
                carOnlineStatus = "0";
            }

        }
        return carOnlineStatus;
    }

    /**
     * Same rule as the other two-label parsers: only one label of the pair present gives "1" or
     * "0", both or neither give null. The input must not be null, since contains is called on it.
     */
    public final String parseInfraredStatus(String infraredStatusStr) {
        String isInfrared;
        if (infraredStatusStr.contains("红外在线") & infraredStatusStr.contains("红外离线")) {
            isInfrared = null;
        } else if (infraredStatusStr.contains("红外在线")) {
            isInfrared = "1";
        } else if (infraredStatusStr.contains("红外离线")) {
            isInfrared = "0";
        } else {
            isInfrared = null;
        }
        return isInfrared;
    }


    /**
     * Fish-eye camera code for loadUnitList under the one-of-two rule; the final else makes the
     * no-match case explicit.
     */
    public final String parseFishEyeStatus(String fishEyeStatusStr) {
        String fishEyeStatus;
        if (fishEyeStatusStr.contains("鱼眼在线") & fishEyeStatusStr.contains("鱼眼离线")) {
            fishEyeStatus = null;
        } else if (fishEyeStatusStr.contains("鱼眼在线")) {
            fishEyeStatus = "1";
        } else if (fishEyeStatusStr.contains("鱼眼离线")) {
            fishEyeStatus = "0";
        } else {
            fishEyeStatus = null;
        }
        return fishEyeStatus;
    }

    /**
     * Spray code: "喷淋开启" alone gives "1", "喷淋关闭" alone gives "0", and both or neither give null;
     * loadUnitList passes the result to getUnitList.
     */
    public String parseSprayStatus(String fmStatusStr) {
        String sprayStatus;
        if (fmStatusStr.contains("喷淋开启") & fmStatusStr.contains("喷淋关闭")) {
            sprayStatus = null;
        } else if (fmStatusStr.contains("喷淋开启")) {
            sprayStatus = "1";
        } else if (fmStatusStr.contains("喷淋关闭")) {
            sprayStatus = "0";
        } else {
            sprayStatus = null;
        }
        return sprayStatus;
    }

    /**
     * Turns the view's picks into query values and calls getUnitList with a fixed "20" among its
     * positional arguments. roomTypeWithId must be a label from buildRoomTypeNames and fieldIdStr
     * a "name-id" string; statusFilter is one combined label string read by every parse method, so
     * it must be non-null.
     */
    public void loadUnitList(String roomTypeWithId, String statusFilter, String fieldIdStr, String areaId, String scene, String currentType) {
        String roomTypeId = null;
        if (roomTypeWithId != null && roomTypeWithId.length() > 0) {
            String[] splits = roomTypeWithId.split("--");
            // Index 1 is the text after the first "--"; a non-empty label without "--" throws
            // ArrayIndexOutOfBoundsException.
            roomTypeId = splits[1];
        }
        String onlineCarStatus = null;
        String generationFilter;
        if ("一代".equals(getGeneration())) {
            generationFilter = "1";
        } else if ("二代".equals(getGeneration())) {
            generationFilter = "2";
        }  else {
            generationFilter="";
        }
        String state = null;
        String name = null;
        if (fieldIdStr != null && fieldIdStr.length() > 0) {
            // split("-") cuts at every hyphen, so name is the text before the first hyphen and the
            // id the text between the first and second. Input without a hyphen throws
            // ArrayIndexOutOfBoundsException. Example: "F3-102" gives name "F3" and id "102".
            String[] fieldIdSplit = fieldIdStr.split("-");
            name = fieldIdSplit[0];
            fieldIdStr = fieldIdSplit[1];
        }

        onlineCarStatus = parseOnlineCarStatus(statusFilter);

        String fmStatus = parseSprayStatus(statusFilter);

        // currentType decides whether the dm exact-match table or the substring rule applies.
        state = parseWorkState(statusFilter,currentType);

        String onlineStatus = parseOnlineCodes(statusFilter);

        String isInfrared = parseInfraredStatus(statusFilter);


        String fishEyeStatus = parseFishEyeStatus(statusFilter);


        String isSound = parseSoundStatus(statusFilter);
        String isWeighting = parseWeightStatus(statusFilter);
        // Arguments are matched by position to getUnitList's parameters, and currentType is
        // forwarded as the client type that selects the request path.
        getUnitList(areaId,
                onlineCarStatus,
                null,
                roomTypeId,
                generationFilter,
                name,
                fieldIdStr,
                fmStatus,
                onlineStatus,
                state,
                "20",
                scene,
                isSound,
                isInfrared,//红外
                isWeighting,
                fishEyeStatus,
                currentType
        );

    }

    /**
     * Sound-device code: "声音在线" alone gives "1", "声音离线" alone gives "0", and both or neither give
     * null.
     */
    public final String parseSoundStatus(String soundStatusStr) {
        String sound = null;
        if (soundStatusStr.contains("声音在线") & soundStatusStr.contains("声音离线")) {
            sound = null;
        } else if (soundStatusStr.contains("声音在线")) {
            sound = "1";
        } else if (soundStatusStr.contains("声音离线")) {
            sound = "0";
        }
        return sound;
    }


    /**
     * Weighing-device code under the same rule; loadUnitList forwards it together with the sound,
     * infrared and fish-eye codes.
     */
    public final String parseWeightStatus(String status) {
        String weighting = null;
        if (status.contains("估重在线") & status.contains("估重离线")) {
            weighting = null;
        } else if (status.contains("估重在线")) {
            weighting = "1";
        } else if (status.contains("估重离线")) {
            weighting = "0";
        }
        return weighting;
    }

    /**
     * 异步查询当前网络的运营商并保存，返回的是此前已获取到的结果
     */
    public String fetchOperatorIp() {
        // A new client is built on every call. The custom socket factory and trust manager are set
        // only when SSLSocketClient supplies a factory; otherwise OkHttp's defaults apply.
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        SSLSocketFactory socketFactory = SSLSocketClient.INSTANCE.getNoSSLv3SocketFactory();
        if (socketFactory != null) {
            builder.sslSocketFactory(socketFactory, SSLSocketClient.INSTANCE.getX509TrustManager());
        }
        okhttp3.OkHttpClient client = OkHttpClient.Builder.build(builder);

        Request request = new Request.Builder()
                .url(HttpUtil.host("https://myip.ipip.net"))//返回内容中包含运营商名称
                .build();

        // enqueue returns at once and the callbacks run later on OkHttp's thread, so clientIp and
        // the IpByOperator preference change after this method has returned.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {

                // A failed call stores an empty carrier, so IpByOperator holds no carrier from an
                // earlier lookup; clientIp itself keeps its earlier value.
                UserSession.getPrefs().put("IpByOperator", "");
                LogUtils.e("result=" + e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                //响应成功
                if (response.isSuccessful()) {
                    //获取响应体
                    ResponseBody body = response.body();
                    //判空处理
                    if (body != null) {
                        //获取响应内容
                        clientIp = body.string();
                        LogUtils.i("result=" + clientIp);
                    }
                    // The three checks are independent. If the body mentions several carriers, the
                    // last match written wins, in the order 移动, 联通, 电信; a body with none leaves
                    // IpByOperator unchanged.
                    if (!StringUtils.isEmpty(clientIp)) {
                        if (clientIp.contains("移动")) {
                            UserSession.getPrefs().put("IpByOperator", "移动");
                        }
                        if (clientIp.contains("联通")) {
                            UserSession.getPrefs().put("IpByOperator", "联通");
                        }
                        if (clientIp.contains("电信")) {
                            UserSession.getPrefs().put("IpByOperator", "电信");
                        }
                    }
                }
                // Closing releases the connection for both successful and unsuccessful responses.
                response.close();
            }
        });
        return clientIp;
    }

    /**
     * Sends a login record with a fixed client name, the current time, the user number and the app
     * version. When the server answers with isRel(), the returned record id is saved as visitId,
     * which reportLogout later sends back, so a logout can only name its visit after this has
     * succeeded.
     */
    public void reportLogin() {
        //  终端_【报表接口】设备登录接口
        String time = TimeUtils.getNowString();
        String CurrentVersion = AppUtils.getAppVersionName();
        HashMap map = new HashMap<>();
        map.put("loginClient", "示例物联网安卓端");
        map.put("loginTime", time);
        map.put("loginUserNo", UserSession.getInstance().getUserNo());
        map.put("clientVersion", CurrentVersion);
        ((TrackRepository2) getModel()).startTrack(map)
                .subscribe(new ApiObserver<BaseBean<TrackEnterBean>>(this) {

                    @Override
                    public void onSuccess(@NonNull BaseBean<TrackEnterBean> trackEnterBeanBaseBean) {
                        super.onSuccess(trackEnterBeanBaseBean);
                        if (trackEnterBeanBaseBean.isRel()) {
                            UserSession.getPrefs().put(
                                    "visitId", trackEnterBeanBaseBean.getData().getId());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void reportLogout() {
        // 【报表接口】设备退出登录
        String time = TimeUtils.getNowString();
        HashMap map = new HashMap<>();
        // visitId is the id that reportLogin stored; it pairs this logout with that login record.
        map.put("id", UserSession.getPrefs().getString("visitId"));
        map.put("logoutTime", time);
        // blockingGet() waits, so the calling thread blocks until the request ends. Any
        // failure is swallowed and nothing is retried.
        try {
            ((TrackRepository2) getModel()).api.trackEnd(map).blockingGet();
        } catch (Exception e) {
            // 上报失败时忽略
        }
    }

}
