/*
 * Presenter for a screen that walks a region hierarchy level by level, with one TabLayout tab per
 * level. Each tab's tag holds a TabBindArea_new with that level's area list and the area chosen
 * there, so the tags carry the selection path. loadAreaList and getDeviceNum store their arguments
 * in fields, which lets setEquipType rerun both with a new equipment type. Follow (attention)
 * status is worked out by comparing the deepest selected area with the follow list; that list is
 * reloaded after each successful add or cancel.
 */
package com.solmetix.track.ui.area.selectarea;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.track.entity.AreaLevel_new;
import com.solmetix.track.entity.DeviceNumBean;
import com.solmetix.track.entity.DeviceTroubleFilterBean;
import com.solmetix.track.entity.GDAddAttentionReq;
import com.solmetix.track.entity.MYAttentionNew;
import com.solmetix.track.entity.MyAttention;
import com.solmetix.track.entity.ReqAreaLevel;
import com.solmetix.track.entity.TabBindArea_new;
import com.solmetix.track.ui.myattention.MyAttentionActivity;
import com.solmetix.track.ui.myattention_search.MyAttentionSearchActivity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.ApiEndpoints;
import unnamed.ApiObserver;
import unnamed.BasePresenter2;
import unnamed.LayoutIds;
import unnamed.TrackRepository2;
import unnamed.ViewIds3;

public class AreaSelectPresenter extends BasePresenter2<SelectAreaContract_new.View> implements SelectAreaContract_new.Presenter {
    /**
     * Parent whose children the last loadAreaList call requested; setEquipType reuses it.
     */
    public AreaLevel_new parentArea;

    public int level;
    public String deviceType;

    /**
     * Created once and then reused, so each loadAreaList call overwrites its fields.
     */
    public ReqAreaLevel areaLevelReq;
    /**
     * When true, a successful area load also asks the view to select the path of the stored
     * attention.
     */
    public boolean fromAttention = false;
    public MyAttention attention;
    public String regionId;
    public String areaId;
    public String fieldId;
    public String levelType;
    public String searchKeyword;
    /**
     * Sent with device-count and area-tree queries; starts empty and is changed only through
     * setEquipType.
     */
    public String equipType = "";

    public AreaSelectPresenter(SelectAreaContract_new.View view) {
        super(view);
    }

    /**
     * 查询设备总数
     */
    @Override
    public void getDeviceNum(String regionId,String areaId,String fieldId,String levelType,String searchKeyword){
        // Arguments are stored so setEquipType can repeat this same query later.
        this.regionId = regionId;
        this.areaId = areaId;
        this.fieldId = fieldId;
        this.levelType = levelType;
        this.searchKeyword = searchKeyword;
        ((TrackRepository2) getModel()).getDeviceNum(regionId,areaId,fieldId,levelType,equipType).subscribe(new ApiObserver<BaseBean<DeviceNumBean>>(this){
            @Override
            public boolean isShowLoading() {
                return false;
            }
            @Override
            public void onSuccess(BaseBean<DeviceNumBean> beanBaseBean) {
                super.onSuccess(beanBaseBean);
                // A response without data leaves the view's count unchanged.
                if(beanBaseBean.getData()!=null){
                    getView().getDeviceNumResult(beanBaseBean.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Passes the whole response to the view, the same callback that loadDeviceFilter uses, without
     * checking its data.
     */
    @Override
    public void getFaultDeviceNum(String regionId,String areaId,String fieldId){
        ((TrackRepository2) getModel()).getFaultDeviceNum(regionId,areaId,fieldId)
                .subscribe(new ApiObserver<BaseBean<List<DeviceTroubleFilterBean>>>(this){
                    @Override
                    public void onSuccess(BaseBean<List<DeviceTroubleFilterBean>> listBaseBean) {
                        super.onSuccess(listBaseBean);
                        getView().getDeviceFiterResult(listBaseBean);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    /**
     * 获取筛选信息
     */
    public void loadDeviceFilter(String regionId,String areaId,String fieldId){
        ((TrackRepository2) getModel()).getOfflineDeviceNum(regionId,areaId,fieldId)
                .subscribe(new ApiObserver<BaseBean<List<DeviceTroubleFilterBean>>>(this){
                    @Override
                    public void onSuccess(BaseBean<List<DeviceTroubleFilterBean>> listBaseBean) {
                        super.onSuccess(listBaseBean);
                        getView().getDeviceFiterResult(listBaseBean);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * Stores every argument in fields so setEquipType can repeat the load; parentArea must be
     * non-null because its region number becomes the parentId of the request.
     */
    public void loadAreaList( String deviceType,int level, AreaLevel_new parentArea, boolean isFromAttention, MyAttention attention,boolean showLoading){
        this.deviceType = deviceType;
        this.level = level;
        this.parentArea =parentArea;
        this.fromAttention = isFromAttention;
        this.attention = attention;
        if(areaLevelReq == null){
            areaLevelReq = new ReqAreaLevel();
        }
        areaLevelReq.setLevel(""+level);
        areaLevelReq.setParentId(parentArea.getRegionNum());
        areaLevelReq.setDeviceType(deviceType);
        areaLevelReq.setEquipType(equipType);
        // The request fields are set before this check, so areaLevelReq holds the latest values
        // even when the method returns here without sending a request.
        if(ApiEndpoints.getInstance().isAllowed("GDGetListDataForTree")){
            return;
        }
        ((TrackRepository2) getModel()).getAreaLevelTreeNew(areaLevelReq).subscribe(new ApiObserver<BaseBean<List<AreaLevel_new>>>(this){
            @Override
            public boolean isShowLoading() {
                return showLoading;
            }
            @Override
            public void onSuccess(BaseBean<List<AreaLevel_new>> listBaseBean) {
                super.onSuccess(listBaseBean);
                // Both the isRel flag and non-null data are needed; otherwise the server message
                // is shown as a toast.
                if(listBaseBean.isRel() && listBaseBean.getData() != null){
                    getView().getLevelAreaListSuccess(listBaseBean.getData(),level,parentArea);
                    if(isFromAttention){
                        getView().goSelectAreaByAttention(attention);
                    }
                }else{
                    ToastUtils.showShort(listBaseBean.getMessage());
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * The label comes from the tab count before the new tab is added: the first tab (count 0) gets
     * the region prompt, and counts 0 to 5 each get their own level prompt, while count 6 or more
     * gets a generic prompt. The tab is added without being selected.
     */
    public void addAreaTab(TabLayout tabBar, List<AreaLevel_new> list, Context context){
        int index = tabBar.getTabCount();
        TabLayout.Tab tab = tabBar.newTab();
        View v = LayoutInflater.from(context).inflate(LayoutIds.track_item_seclect_area_attention,null);
        TextView txtValue = v.findViewById(ViewIds3.name);
        txtValue.setTextSize(13);
        txtValue.setSelected(true);
        txtValue.setGravity(Gravity.CENTER);
        switch (index){
            case 0:
                txtValue.setText("请选择区域");
                break;
            case 1:
                txtValue.setText("请选择子公司");
                break;
            case 2:
                txtValue.setText("请选择场区");
                break;
            case 3:
                txtValue.setText("请选择工段");
                break;
            case 4:
                txtValue.setText("请选择单元");
                break;
            case 5:
                txtValue.setText("请选择栏位");
                break;
            default:
                txtValue.setText("请选择");
        }
        // Only the inflated TextView becomes the custom view; updateLastTab later casts it to
        // AppCompatTextView.
        tab.setCustomView(txtValue);
        tabBar.addTab(tab,false);
        // Selection flags are cleared on the list that is passed in, because the new tab starts
        // with no chosen area.
        for(AreaLevel_new area: list){
            area.setSelected(false);
        }
        TabBindArea_new data = new TabBindArea_new(list);
        tab.setTag(data);
    }

    /**
     * Writes the chosen area's name into the deepest tab and records the area in its tag; it does
     * nothing if there are no tabs.
     */
    public void updateLastTab(TabLayout tabBar,AreaLevel_new area){
        int tab_index = tabBar.getTabCount() - 1;
        if(tab_index < 0){
            return;
        }
        TabLayout.Tab tab = tabBar.getTabAt(tab_index);
        AppCompatTextView txt_new = (AppCompatTextView) tab.getCustomView();
        txt_new.setText(area.getRegionName());
        TabBindArea_new bind_Area = (TabBindArea_new) tab.getTag();
        bind_Area.setTabTagArea(area);
    }


    /**
     * True only if there are exactly count tabs and the last one already holds a chosen area; for
     * example, count 3 with three tabs and a choice in the third gives true.
     */
    public boolean hasAreaInTab(int count, TabLayout tabBar){
        if(tabBar.getTabCount() == count){
            TabLayout.Tab tab_new = tabBar.getTabAt(count - 1);
            TabBindArea_new new_level = (TabBindArea_new) tab_new.getTag();
            if(new_level.getTabTagArea() != null){
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the chosen areas in tab order, from the top level down; tabs with no choice yet are
     * skipped.
     */
    public List<AreaLevel_new> getSelectedAreas(TabLayout tabBar){
        if (tabBar.getTabCount() == 0){
            return new ArrayList<>();
        }
        List<AreaLevel_new> list = new ArrayList<>();

        for(int i = 0; i < tabBar.getTabCount(); i ++){
            TabLayout.Tab tab = tabBar.getTabAt(i);
            TabBindArea_new level_areas = (TabBindArea_new) tab.getTag();
            if(level_areas.getTabTagArea() != null){
                list.add(level_areas.getTabTagArea()) ;
            }
        }
        return list;
    }

    /**
     * Leaves at most one area in the list marked as selected; a null area simply clears them all.
     */
    public void selectArea(List<AreaLevel_new> list,  AreaLevel_new area){
        for(AreaLevel_new i_area: list){
            i_area.setSelected(false);
        }
        if(area != null ){
            area.setSelected(true);
        }
    }
    /**
     * Opens the follow list with flag "GD" and the given GD_flag; the context comes from the view.
     */
    public void gotoMyAttention(BaseActivity activity, String gdFlag){
        Intent intent = new Intent(getView().getContext(), MyAttentionActivity.class);
        intent.putExtra("flag","GD");
        intent.putExtra("GD_flag",gdFlag);
        com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
    }
    public void gotoAttentionSearch(BaseActivity activity, String gdFlag,String keyword){
        Intent intent = new Intent(getView().getContext(), MyAttentionSearchActivity.class);
        intent.putExtra("flag","GD");
        intent.putExtra("GD_flag",gdFlag);
        intent.putExtra("mSeachStr",keyword);
        com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
    }


    /**
     * Picks which id slot selectId fills: 1 makes it the regionId, 2 the areaId and 3 the fieldId,
     * while -1 queries everything with empty ids. Level type "4" is used every time, and any other
     * clickedNum sends no request.
     */
    public void getDeviceNumByLevel(int clickedNum,String selectId){
        if(clickedNum == -1){
            //查询农牧的全部数量
            getDeviceNum("","","","4","");
        }else {
            if(clickedNum == 1){//子公司
                //查询子公司的全部数量
                getDeviceNum(selectId,"","","4","");
            }else if(clickedNum == 2){//场区
                getDeviceNum("",selectId,"","4","");
            }else if(clickedNum == 3){//工段
                getDeviceNum("","",selectId,"4","");
            }
        }
    }

    /**
     * Compares only the deepest selected area with the follows. For example, a follow with lev "2"
     * matches when its areaId equals that area's regionNum. If there are no follows or no
     * selection, the view shows the area as not followed.
     */
    public void checkAttentionStatus(TabLayout tabBar, List<MyAttention> myAttentions){
        List<AreaLevel_new> mSelectedTabList = getSelectedAreas(tabBar);
        if(myAttentions == null || myAttentions.size() == 0 || mSelectedTabList == null || mSelectedTabList.size() == 0){
            getView().updateAttentionStatusUI(false,true);
            return ;
        }
        AreaLevel_new level_new = mSelectedTabList.get(mSelectedTabList.size()-1);
        boolean isAttention = false;
        for(MyAttention myAttention : myAttentions){
            if("1".equals(myAttention.getLev())) {
                if(myAttention.getRegionId()!=null&&myAttention.getRegionId().equals(level_new.getRegionNum())){
                    isAttention = true;
                    break;
                }
            }else if("2".equals(myAttention.getLev())) {
                if(myAttention.getAreaId()!=null&&myAttention.getAreaId().equals(level_new.getRegionNum())){
                    isAttention = true;
                    break;
                }
            }else if("3".equals(myAttention.getLev())) {
                if(myAttention.getFieldId()!=null&&myAttention.getFieldId().equals(level_new.getRegionNum())){
                    isAttention = true;
                    break;
                }
            }
        }
        getView().updateAttentionStatusUI(isAttention,true);
    }


    /**
     * Reruns both queries with the stored parameters; loadAreaList must have run before, because
     * it needs a non-null parentArea.
     */
    public void setEquipType(String equipType){
        this.equipType = equipType;
        // 重新查询
        getDeviceNum(regionId,areaId,fieldId,levelType,searchKeyword);
        loadAreaList(deviceType,level,parentArea,fromAttention,attention,true);
    }

    //----------------------------------------------关注接口---------------------------------------

    public void loadAttentionList(){
        ((TrackRepository2) getModel()).getGdAttentionListV3().subscribe(new ApiObserver<BaseBean<MYAttentionNew>>(this){
            @Override
            public void onSuccess(BaseBean<MYAttentionNew> baseBean) {
                super.onSuccess(baseBean);
                if(baseBean.getData() != null){
                    // Region, area and field follows arrive in separate lists and are merged into
                    // one list for the view.
                    getView().getAttentionListSuccess(flattenAttentions(baseBean.getData()));
                }else{
                    // Null is passed both when there is no data and on error, so the view gets a
                    // callback in every outcome.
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

    /**
     * Output order is region follows, then area follows, then field follows; null or empty groups
     * are skipped. data must not be null.
     */
    public final List<MyAttention> flattenAttentions(MYAttentionNew data)
    {
        List<MyAttention> myAttentionList = new ArrayList<>();
        if (data.getRegion() != null && data.getRegion().size() > 0)
        {
            myAttentionList.addAll(data.getRegion());
        }
        if (data.getArea() != null && data.getArea().size() > 0)
        {
            myAttentionList.addAll(data.getArea());
        }
        if (data.getField() != null && data.getField().size() > 0)
        {
            myAttentionList.addAll(data.getField());
        }
        return myAttentionList;
    }

    /**
     * The path depth sets lev: one area gives lev 1 with only the region fields, and two areas
     * give lev 2 with the area added. Three or more give lev 3, and entries after the third are
     * ignored.
     */
    public void addAttention(@NotNull List<AreaLevel_new> areaList){
        if(areaList.size() == 0){
            return ;
        }
        GDAddAttentionReq body = new GDAddAttentionReq();
        body.setRegionId(areaList.get(0).getRegionNum());
        body.setRegionName(areaList.get(0).getRegionName());
        body.setLev(1);
        if(areaList.size() >= 2){
            body.setAreaId(areaList.get(1).getRegionNum());
            body.setAreaName(areaList.get(1).getRegionName());
            body.setLev(2);
        }
        if(areaList.size() >= 3){
            body.setFieldId(areaList.get(2).getRegionNum());
            body.setFieldName(areaList.get(2).getRegionName());
            body.setLev(3);
        }
        ((TrackRepository2) getModel()).addGdAttention(body).subscribe(new ApiObserver<BaseBean>(this){
            @Override
            public void onSuccess(BaseBean baseBean) {
                super.onSuccess(baseBean);
                if(baseBean.isRel()){
                    ToastUtils.showShort("关注成功");
                    getView().updateAttentionStatusUI(true,true);
                    // Reloads the follow list so a later cancelAttention can find the new record's
                    // id.
                    loadAttentionList();
                }else{
                    ToastUtils.showShort(baseBean.getMessage());
                }
            }
        });
    }

    /**
     * mSelectedTabList must not be empty, because its last element is the area to unfollow. The
     * loop does not stop at a match, so if several follows match, the last one's id is used.
     */
    public void cancelAttention(List<AreaLevel_new> mSelectedTabList,List<MyAttention> myAttentionList){

        AreaLevel_new level_new = mSelectedTabList.get(mSelectedTabList.size()-1);
        String needCancelId = "";
        for(MyAttention attention : myAttentionList){
            if("1".equals(attention.getLev())) {
                if(level_new.getRegionNum().equals(attention.getRegionId())){
                    needCancelId = attention.getId();
                }
            }else if("2".equals(attention.getLev())) {
                if(level_new.getRegionNum().equals(attention.getAreaId())){
                    needCancelId = attention.getId();
                }
            }else if("3".equals(attention.getLev())) {
                if(level_new.getRegionNum().equals(attention.getFieldId())){
                    needCancelId = attention.getId();
                }
            }
        }
        // No matching follow means there is nothing to delete, so the UI is just set to not
        // followed.
        if(TextUtils.isEmpty(needCancelId)){
            getView().updateAttentionStatusUI(false,true);
            return;
        }
        ((TrackRepository2) getModel()).deleteAttention(needCancelId)
                .subscribe(
                        new ApiObserver<BaseBean<Boolean>>(this){
                    @Override
                    public void onSuccess(BaseBean<Boolean> baseBean) {
                        super.onSuccess(baseBean);
                        // Success requires the data flag to be true; a null or false flag shows
                        // the server message instead.
                        if(baseBean.getData() != null && baseBean.getData()){
                            ToastUtils.showShort("取消关注");
                            getView().updateAttentionStatusUI(false,true);
                            loadAttentionList();
                        }else{
                            ToastUtils.showShort(baseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }




}
