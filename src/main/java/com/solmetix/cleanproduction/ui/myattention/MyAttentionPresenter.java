/*
 * Sends the followed-sites requests through the Rx base presenter, hands each outcome to the
 * view's contract callbacks, and starts the detail screen for a tapped row. A list load reports
 * null both for a missing payload and for a failed request. A delete reports the server's success
 * flag and shows its message in a toast when that flag is false. navigateToList picks its
 * destination screen from the clean flag.
 */
package com.solmetix.cleanproduction.ui.myattention;

import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.solmetix.cleanproduction.entity.AreaLevel;
import com.solmetix.cleanproduction.entity.MyAttention;
import com.solmetix.cleanproduction.ui.enviorment.outairlist.OutAirListActivity;
import com.solmetix.cleanproduction.ui.roseodor.list.RoseListActivity;
import com.solmetix.common.enty.bean.BaseBean;

import java.util.HashMap;
import java.util.List;

import unnamed.ApiObserver;
import unnamed.BaseRxPresenter;

public class MyAttentionPresenter extends BaseRxPresenter<MyAttentionContract.View> implements MyAttentionContract.Presenter {

    //页面跳转
    public void navigateToList(Object object, MyAttention item, String cleanFlag, MyAttentionActivity activity,String idCode) {
        // The three levels (region, area and field) are sent as the extras data, data2 and data3;
        // when item is null they are sent empty.
        AreaLevel regionCode = new AreaLevel();
        AreaLevel areaCode = new AreaLevel();
        AreaLevel fieldCode = new AreaLevel();
        if (item != null) {
            regionCode.setRegionName(item.getRegionName());
            regionCode.setRegionNum(item.getRegionId());
            areaCode.setRegionNum(item.getAreaId());
            areaCode.setRegionName(item.getAreaName());
            fieldCode.setRegionName(item.getFieldName());
            fieldCode.setRegionNum(item.getFieldId());
            fieldCode.setIsTrack(item.getIsTrack());
            fieldCode.setIsRoad(item.getIsRoad());
        }
        // Only "ROSEMAP" and "AIR" start a screen; any other flag, null included, starts nothing.
        if ("ROSEMAP".equals(cleanFlag)) {
            activity.startActivity(new Intent(activity, RoseListActivity.class)
                    .putExtra("data", regionCode)
                    .putExtra("data2", areaCode)
                    .putExtra("data3", fieldCode));
        } else if ("AIR".equals(cleanFlag)) {
            activity.startActivity(new Intent(activity, OutAirListActivity.class)
                    .putExtra("data", regionCode)
                    .putExtra("data2", areaCode)
                    .putExtra("data3", fieldCode));
        }
    }

    /**
     * 置顶关注，暂无操作
     */
    public void setTopAttention(String cleanType ,HashMap<Object,Object> data){
    }


    /**
     * 删除关注
     */
    public void deleteAttention(String cleanType ,String ids){
        // ids holds either one field id from a swipe delete or the comma-joined list from a bulk
        // delete.
        addSubscribe(getApi().RosedeleteAttention(ids), new ApiObserver<BaseBean>(this) {
            @Override
            public void onSuccess(BaseBean s) {
                super.onSuccess(s);
                // The view is told first, so on failure the activity's own toast is followed by
                // the server's message.
                getView().DeleteResult(s.isRel());
                //失败时提示信息
                if (!s.isRel()) {
                    ToastUtils.showShort(s.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 获取关注列表
     */
    public void loadAttentionList(String cleanType, String filter, String projectId, String areaId, String breedingSector,int currentPage) {
        addSubscribe(getApi().RoseGetAttentionList(), new ApiObserver<BaseBean<List<MyAttention>>>(this) {
            @Override
            public void onSuccess(BaseBean<List<MyAttention>> s) {
                super.onSuccess(s);
                // Null data and errors both become a null callback, which the activity treats as
                // no change to the rows plus a toast.
                if (s.getData() != null) {
                    getView().getAttentionListSuccess(s.getData());
                } else {
                    getView().getAttentionListSuccess(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().getAttentionListSuccess(null);
            }
        });
    }
}
