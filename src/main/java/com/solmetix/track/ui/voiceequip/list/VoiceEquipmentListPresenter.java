/*
 * Presenter for a voice equipment list screen: it turns screen inputs into request maps for
 * TrackRepository2, subscribes with ApiObserver, and hands successful results to the view.
 * getFilterCondition has to succeed first, because it fills pigRoomTypeList and equipStatus.
 * getRoomTypeOptions and getMaxUnitOptions build picker strings from that list, and until then
 * both return empty lists. A room type option picked from getRoomTypeOptions comes back into
 * getMaintenanceList as roomType, which is split to get the id back.
 */
package com.solmetix.track.ui.voiceequip.list;

import android.text.TextUtils;

import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.common.http.response.DownloadProgressResponseBody;
import com.solmetix.track.entity.FilterConditionBean;
import com.solmetix.track.entity.VoiceDeviceNumBean;
import com.solmetix.track.entity.VoiceListBean;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import unnamed.ApiEndpoints;
import unnamed.ApiObserver;
import unnamed.BasePresenter2;
import unnamed.TrackRepository2;
import unnamed.NumberRangeUtils;

public class VoiceEquipmentListPresenter extends BasePresenter2<VoiceEquipmentListContract.View> implements VoiceEquipmentListContract.Presenter {
    /**
     * Set only by a successful getFilterCondition response; it is null before that, and the option
     * builders treat null as no data.
     */
    private List<FilterConditionBean.DataBean.PigRoomTypeListBean> pigRoomTypeList;
    private FilterConditionBean.DataBean.EquipStatusBean equipStatus;
    public VoiceEquipmentListPresenter(VoiceEquipmentListContract.View view) {
        super(view);
    }

    /**
     * Passes the caller's map to the repository unchanged and, after ApiObserver's own success
     * handling, gives the whole wrapped count response to the view.
     */
    @Override
    public void getBpSoundDevice_Num(HashMap map) {
        ((TrackRepository2) getModel()).getBpSoundDeviceNum(map).subscribe(new ApiObserver<BaseBean<VoiceDeviceNumBean>>(this) {
            @Override
            public void onSuccess(BaseBean<VoiceDeviceNumBean> voiceDeviceNumBeanBaseBean) {
                super.onSuccess(voiceDeviceNumBeanBaseBean);
                getView().getBpSoundDevice_NumResult(voiceDeviceNumBeanBaseBean);

            }
        });
    }

    @Override
    public void getBpSoundDevice_export(String areaId, String deviceIdent, String fieldId) {
        ((TrackRepository2) getModel()).exportBpSoundDevice(areaId,deviceIdent,fieldId).subscribe(new ApiObserver<DownloadProgressResponseBody>(this){
            @Override
            public void onSuccess(DownloadProgressResponseBody downloadProgressResponseBody) {
                super.onSuccess(downloadProgressResponseBody);
            }
        });
    }

    @Override
    public void getFilterCondition(String fieldId) {
        // When ApiEndpoints reports this endpoint name as allowed, the method returns before
        // building the request, so the stored filter data stays as it was.
        if (ApiEndpoints.getInstance().isAllowed("GetFilterCondition")) {
            return;
        }
        HashMap<String, String> map =new HashMap<>();
        map.put("fieldId", fieldId);

        ((TrackRepository2) getModel()).getFilterCondition(map)
                .subscribe(new ApiObserver<BaseBean<FilterConditionBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(@NonNull BaseBean<FilterConditionBean.DataBean> dataBeanBaseBean) {
                        super.onSuccess(dataBeanBaseBean);
                        // Both fields are replaced on each success, so a later getRoomTypeOptions
                        // call sees only the newest list.
                        pigRoomTypeList = dataBeanBaseBean.getData().getPigRoomTypeList();
                        equipStatus = dataBeanBaseBean.getData().getEquipStatus();

                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * roomType is expected as "name--id", the form built by getRoomTypeOptions, and unitRange as
     * "start-end". A non-empty value without its separator throws ArrayIndexOutOfBoundsException.
     */
    public void getMaintenanceList(String page, String size, String regionId, String areaId, String fieldId,
                                   String deviceIdent,String roomType,String deviceVersion,String statusOnline,String emptyUnit,String unitRange) {
        String roomTypeId = null ;
        // An option such as "Room--12" yields roomTypeId "12"; a null or empty roomType leaves it
        // null, and the map still carries the key with a null value.
        if (roomType != null && roomType.length()>0) {
            String[] split = roomType.split("--");
            roomTypeId = split[1];
        }
        String sUnit = null ;
        String eUnit = null ;
        // For "10-50", sUnit is "10" and eUnit is "50"; a value starting with a dash, such as
        // "-5-10", splits with an empty first part, and the pair check below then leaves both
        // bounds out of the map.
        if (  unitRange != null && unitRange.length()>0) {
            String[] split = unitRange.split("-");
            sUnit = split[0];
            eUnit = split[1];
        }

        HashMap map =new HashMap<>();
        map.put("regionId", regionId);
        map.put("areaId", areaId);
        map.put("fieldId", fieldId);
        map.put("page", page);
        // The page size is sent under the key "limit".
        map.put("limit", size);
        map.put("roomTypeId",roomTypeId);
        map.put("deviceVersion",deviceVersion);
        // statusOnline, emptyUnit and both range ends must be integer text, or parseInt throws
        // NumberFormatException before any request is sent.
        if (!TextUtils.isEmpty(statusOnline)) {
            map.put("statusOnline", Integer.parseInt(statusOnline));
        }
        if (!TextUtils.isEmpty(emptyUnit)) {
            map.put("empUnit", Integer.parseInt(emptyUnit));
        }
        // Range bounds are sent only as a pair; if either part is empty, neither is sent.
        if (!TextUtils.isEmpty(sUnit) && !TextUtils.isEmpty(eUnit)) {
            map.put("SUnit", Integer.parseInt(sUnit));
            map.put("EUnit", Integer.parseInt(eUnit));
        }
        map.put("deviceIdent", deviceIdent);
        // The map is fully built and parsed before this check, so malformed numbers throw even
        // when no request follows.
        if (ApiEndpoints.getInstance().isAllowed("BpSoundDevice_list")) {
            return;
        }
        ((TrackRepository2) getModel()).getBpSoundDeviceList(map)
                .subscribe(new ApiObserver<BaseBean<VoiceListBean>>(this) {
                    @Override
                    public void onSuccess(BaseBean<VoiceListBean> voiceListBeanBaseBean) {
                        super.onSuccess(voiceListBeanBaseBean);
                        // The view is called only for a non-null body.
                        if (null != voiceListBeanBaseBean) {
                            getView().getMaintenanceListSuccess(voiceListBeanBaseBean);
                        }
                    }
                });


    }

    /**
     * Builds "name--id" strings in list order, skipping the two room type names written in the
     * condition and any name--id pair already added; the same name with a different id stays a
     * separate option.
     */
    public List<String> getRoomTypeOptions() {
        List<String> option =new ArrayList<>();
        if (pigRoomTypeList != null) {
            for (int i = 0; i < pigRoomTypeList.size(); i++) {
                String roomTypeName = pigRoomTypeList.get(i).getRoomTypeName();
                String roomTypeId = pigRoomTypeList.get(i).getRoomTypeId();
                if (!"空圈".equals(roomTypeName)&&!"刷圈".equals(roomTypeName)&&!option.contains(roomTypeName+"--"+roomTypeId)) {
                    option.add(roomTypeName+"--"+roomTypeId);
                }
            }
        }
        return option;

    }

    /**
     * Sizes the unit-range options from the largest MaxUnit across all room types.
     */
    public List<String> getMaxUnitOptions() {
        List<String> maxUnitOptions = new ArrayList<>();

        if (pigRoomTypeList != null && pigRoomTypeList.size() > 0) {
            // 复制列表以避免修改原始数据
            List<FilterConditionBean.DataBean.PigRoomTypeListBean> sortedList = new ArrayList<>(pigRoomTypeList);

            // 对列表按 MaxUnit 从大到小排序
            Collections.sort(sortedList, new Comparator<FilterConditionBean.DataBean.PigRoomTypeListBean>() {
                @Override
                public int compare(FilterConditionBean.DataBean.PigRoomTypeListBean o1, FilterConditionBean.DataBean.PigRoomTypeListBean o2) {
                    // Puts the largest MaxUnit first, so index 0 holds the maximum after sorting.
                    return o2.getMaxUnit() - o1.getMaxUnit();
                }
            });

            // 获取最大的 MaxUnit，上限为 1000
            int maxUnit = sortedList.get(0).getMaxUnit();
            if (maxUnit > 1000) {
                maxUnit = 1000;
            }

            // 检查是否已经是十的整数倍，否则向上取整到十的整数倍
            int remainder = maxUnit % 10;
            // For a maximum of 47 the remainder is 7 and maxUnit becomes 50; 1200 is first capped
            // to 1000, which needs no rounding.
            if (remainder != 0) {
                maxUnit += (10 - remainder);
            }

            // 生成到最大单元为止的区间选项
            maxUnitOptions = NumberRangeUtils.range(maxUnit, 10);
        }
        // Stays empty when pigRoomTypeList is null or empty.
        return maxUnitOptions;
    }

}
