/*
 * Drives a step-by-step area picker in which each TabLayout tab holds one level of the area tree,
 * from region down to unit. Area lists are fetched per level from the repository, trimmed to
 * entries flagged as track or road, given pinyin initials, and handed to the view. Each tab's
 * TabBindArea tag keeps that level's list and chosen area, and the selection and follow methods
 * read the chosen areas back from these tags. Following or unfollowing the deepest chosen area
 * reloads the followed list, which the view then uses to refresh its follow status.
 */
package com.solmetix.track.ui.area;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ToastUtils;
import com.github.promeg.pinyinhelper.Pinyin;
import com.google.android.material.tabs.TabLayout;
import com.solmetix.common.enty.bean.BaseBean;
import com.solmetix.track.entity.AreaLevel;
import com.solmetix.track.entity.DeviceCountBean;
import com.solmetix.track.entity.GDAddAttentionReq;
import com.solmetix.track.entity.MYAttentionNew;
import com.solmetix.track.entity.MyAttention;
import com.solmetix.track.entity.ReqAreaLevel;
import com.solmetix.track.entity.TabBindArea;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Single;
import unnamed.ApiEndpoints;
import unnamed.ApiObserver;
import unnamed.DeviceNavigationPresenter;
import unnamed.LayoutIds;
import unnamed.TrackRepository2;
import unnamed.ViewIds3;

public class SelectAreaPresenter extends DeviceNavigationPresenter<SelectAreaContract.View> implements SelectAreaContract.Presenter {
    /**
     * Created on the first loadAreaList call and reused afterwards, so each call overwrites its
     * level and parent id, and the GD/DM flags stay set on later calls for other work types.
     */
    public ReqAreaLevel areaLevelReq;

    public SelectAreaPresenter(SelectAreaContract.View view) {
        super(view);
    }

    /**
     * Removes in place, so the caller's list is changed, and entries whose isTrack and isRoad are
     * both 0 are dropped. A null or empty list is returned as it is.
     */
    public final List<AreaLevel> filterTrackAreas(List<AreaLevel> area) {
        if (area != null && area.size() > 0) {
            for (Iterator<AreaLevel> iterator = area.iterator(); iterator.hasNext(); ) {
                AreaLevel areaLevel = iterator.next();
                if (areaLevel.getIsTrack() == 0 && areaLevel.getIsRoad() == 0) {
                    iterator.remove();
                }
            }
        }
        return area;
    }

    /**
     * Mutates each entry and returns the same list. The list must not be null, because it is
     * iterated without a check.
     */
    public final List<AreaLevel> fillPinYin(List<AreaLevel> area) {
        for (Iterator<AreaLevel> iterator = area.iterator(); iterator.hasNext(); ) {
            AreaLevel areaLevel = iterator.next();
            // Stores the full pinyin of the region name, which toFirstPinYinLetter then reduces to
            // one letter for grouping.
            areaLevel.setPinYin(Pinyin.toPinyin(areaLevel.getRegionName(), null));
            areaLevel.setFirstPinYin(toFirstPinYinLetter(areaLevel.getPinYin()));
        }
        return area;
    }

    /**
     * 首字母
     */
    public final String toFirstPinYinLetter(String pinyin) {
        // Null or empty pinyin is grouped under "#", and otherwise the first character is
        // upper-cased, e.g. "beijing" gives "B".
        if (TextUtils.isEmpty(pinyin)) return "#";

        return pinyin.substring(0, 1).toUpperCase();
    }

    @Override
    public void loadAttentionList() {
        ((TrackRepository2) getModel()).getGdAttentionListV3().subscribe(new ApiObserver<BaseBean<MYAttentionNew>>(this) {
            @Override
            public void onSuccess(BaseBean<MYAttentionNew> response) {
                super.onSuccess(response);
                // A null data payload is passed on as a null list, the same as on error, so the
                // view must accept null.
                if (response.getData() != null) {
                    getView().getAttentionListSuccess(mergeAttentions(response.getData()));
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

    /**
     * Builds one list in the order region, area, field, unit, skipping null or empty groups.
     */
    public final List<MyAttention> mergeAttentions(MYAttentionNew data) {
        List<MyAttention> all = new ArrayList<>();
        List<MyAttention> region = data.getRegion();
        if (region != null && region.size() > 0) {
            all.addAll(region);
        }

        List<MyAttention> area = data.getArea();
        if (area != null && area.size() > 0) {
            all.addAll(area);
        }
        //过滤掉普通车间
        List<MyAttention> field = data.getField();
        if (field != null && field.size() > 0) {
            // Entries are removed from the response's own field list, not from a copy.
            for (Iterator<MyAttention> iterator = field.iterator(); iterator.hasNext(); ) {
                MyAttention myAttention = iterator.next();
                if (myAttention.getIsTrack() == 0 && myAttention.getIsRoad() == 0) {
                    iterator.remove();
                }
            }
            all.addAll(field);
        }

        List<MyAttention> unit = data.getUnit();
        if (unit != null && unit.size() > 0) {
            all.addAll(unit);
        }
        return all;
    }

    @Override
    public void addAreaTab(TabLayout tab, List<AreaLevel> handleData, Context mContext) {
        // The count before adding decides which prompt the new tab shows: 0 is region, 1
        // subsidiary, 2 site, 3 section, 4 unit, 5 pen, and 6 or more a plain "please select".
        int tabCount = tab.getTabCount();
        TabLayout.Tab newTab = tab.newTab();
        //加载tabview
        View view = LayoutInflater.from(mContext).inflate(LayoutIds.track_item_seclect_area_attention, null);
        TextView tv_name = view.findViewById(ViewIds3.name);
        tv_name.setTextSize(13);
        tv_name.setGravity(Gravity.LEFT);
        if (tabCount == 0) {
            tv_name.setText("请选择区域");
        } else if (tabCount == 1) {
            tv_name.setText("请选择子公司");
        } else if (tabCount == 2) {
            tv_name.setText("请选择场区");
        } else if (tabCount == 3) {
            tv_name.setText("请选择工段");
        } else if (tabCount == 4) {
            tv_name.setText("请选择单元");
        } else if (tabCount == 5) {
            tv_name.setText("请选择栏位");
        } else {
            tv_name.setText("请选择");
        }
        // Only the TextView becomes the tab's custom view, and updateLastTab later casts it back
        // to AppCompatTextView.
        newTab.setCustomView(tv_name);
        //新tab未选中
        tab.addTab(newTab, false);
        // Clears any earlier selection flags so the new level starts with nothing highlighted.
        for (Iterator<AreaLevel> iterator = handleData.iterator(); iterator.hasNext(); ) {
            AreaLevel next = iterator.next();
            next.setSelected(false);
        }
        // The tag holds this level's list, and its chosen area stays null until updateLastTab sets
        // it.
        newTab.setTag(new TabBindArea(handleData));
    }

    @Override
    public List<AreaLevel> getSelectedAreas(TabLayout mTabLayout) {
        //获取当前选择的数据
        int tabCount = mTabLayout.getTabCount();
        // No tabs gives null rather than an empty list, and updateAttentionStatus checks for both.
        if (tabCount == 0) {
            return null;// 没有选择时，返回null
        }
        List<AreaLevel> selectedData = new ArrayList<>();
        // Every tab must carry the TabBindArea tag set by addAreaTab. Tabs with no chosen area yet
        // are skipped, so the result lists chosen levels from top down.
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            TabBindArea tabBindArea = (TabBindArea) tab.getTag();
            if (tabBindArea.getTabTagArea() != null) {
                selectedData.add(tabBindArea.getTabTagArea());
            }
        }
        return selectedData;
    }

    @Override
    public boolean isLastTabFilled(int checkPosition, TabLayout mTabLayout) {
        int tabCount = mTabLayout.getTabCount();
        // Only checkPosition equal to the tab count is examined. For example, with 3 tabs, a
        // checkPosition of 3 checks the tab at index 2, while a checkPosition of 2 returns false.
        if (tabCount == checkPosition) {
            TabBindArea tabBindArea = (TabBindArea) mTabLayout.getTabAt(checkPosition - 1).getTag();
            return tabBindArea.getTabTagArea() != null;
        }
        return false;
    }

    @Override
    public void selectArea(List<AreaLevel> datas, AreaLevel areaLevel) {
        // Works as a single choice: every entry is cleared first, and a null areaLevel leaves
        // nothing selected.
        for (AreaLevel level : datas) {
            level.setSelected(false);
        }
        if (areaLevel != null) {
            areaLevel.setSelected(true);
        }
    }

    @Override
    public void loadAreaList(String workType, int level, AreaLevel parent, boolean getAll, MyAttention attention, boolean showLoading) {
        if (areaLevelReq == null) {
            areaLevelReq = new ReqAreaLevel();
        }
        // The level is sent as a string, e.g. 2 becomes "2", and parent must not be null.
        areaLevelReq.setLevel(level + "");
        areaLevelReq.setParentId(parent.getRegionNum());

        Single<BaseBean<List<AreaLevel>>> apiCall = null;
        if (workType.equals("GD") || workType.equals("DM")) {
            if (ApiEndpoints.getInstance().isAllowed("GDGetListDataForTree")) return;

            // The GD and DM requests also set the room-type and inspect-equipment flags before
            // calling the tree endpoint.
            areaLevelReq.setIsRoomType("1");
            areaLevelReq.setIsInspectEqu(1);
            apiCall = ((TrackRepository2) getModel()).getAreaLevelTree(areaLevelReq);
        } else if (workType.equals("ROSE")) {
            apiCall = ((TrackRepository2) getModel()).getRoseAreaLevelTree(areaLevelReq);
        } else if (workType.equals("farmLand")) {
            // farmland has no area tree request
        }
        // Any work type without a request, including farmLand and unknown types, ends here with a
        // "no data fetched" toast.
        if (apiCall == null) {
            ToastUtils.showShort("未获取到数据");
            return;
        }
        apiCall.subscribe(new ApiObserver<BaseBean<List<AreaLevel>>>(this) {

            @Override
            public boolean isShowLoading() {
                // The caller decides whether this request shows the loading indicator.
                return showLoading;
            }

            @Override
            public void onSuccess(BaseBean<List<AreaLevel>> listBaseBean) {
                super.onSuccess(listBaseBean);
                // A response that is not successful, or that has no list, shows the server message
                // and does not update the view.
                if (!listBaseBean.isRel() || listBaseBean.getData() == null) {
                    ToastUtils.showShort(listBaseBean.getMessage());
                    return;
                }
                List<AreaLevel> filterdAreaLevels = filterTrackAreas(listBaseBean.getData());
                getView().getLevelAreaListSuccess(fillPinYin(filterdAreaLevels), level, parent);
                // Runs only after the view has received this level's list, so
                // goSelectAreaByAttention can walk the new tab to the followed area.
                if (getAll) {//判断是否需要请求全数据用于选择关注项
                    getView().goSelectAreaByAttention(attention);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    @Override
    public void updateLastTab(TabLayout mTabLayout, AreaLevel tabTagAreaLevel) {
        int tabCount = mTabLayout.getTabCount();
        // Does nothing when there are no tabs. Otherwise it renames the last tab to the chosen
        // region and stores that area in its tag, which is what getSelectedAreas and
        // isLastTabFilled read.
        if (tabCount - 1 >= 0) {
            TabLayout.Tab tab = mTabLayout.getTabAt(tabCount - 1);
            AppCompatTextView customView = (AppCompatTextView) tab.getCustomView();
            customView.setText(tabTagAreaLevel.getRegionName());
            TabBindArea tabBindArea = (TabBindArea) tab.getTag();
            tabBindArea.setTabTagArea(tabTagAreaLevel);
        }
    }

    @Override
    public void loadDeviceCountByType(int attentionType, String id, String workType) {
        // Only the id slot matching the type is filled: -1 sends all empty, 1 area, 2 work area, 3
        // work section. Other types send no request.
        if (attentionType == -1) {//全选
            loadDeviceCount("", "", "", "", workType);
        } else if (attentionType == 1) {
            loadDeviceCount(id, "", "", "", workType);
        } else if (attentionType == 2) {
            loadDeviceCount("", id, "", "", workType);
        } else if (attentionType == 3) {
            loadDeviceCount("", "", id, "", workType);
        }
    }

    public final void loadDeviceCount(String areaId, String workAreaId, String workSectionId, String singleId, String workType) {
        ((TrackRepository2) getModel()).getDeviceCountRoadAndTrack(areaId, workAreaId, workSectionId).subscribe(new ApiObserver<BaseBean<DeviceCountBean>>(this) {
            @Override
            public void onSuccess(BaseBean<DeviceCountBean> deviceCountBeanBaseBean) {
                super.onSuccess(deviceCountBeanBaseBean);
                // Runs without a loading indicator, and a null payload is ignored.
                if (deviceCountBeanBaseBean.getData() != null) {
                    getView().getDeviceCountResult(deviceCountBeanBaseBean.getData());
                }
            }

            @Override
            public boolean isShowLoading() {
                return false;
            }
        });
    }

    @Override
    public void addAttention(@NotNull List<AreaLevel> areas) {
        GDAddAttentionReq req = new GDAddAttentionReq();
        // areas must hold at least one entry. lev becomes the number of levels given, capped at 3,
        // e.g. two areas fill region and area with lev 2, and levels past the third are not sent.
        req.setRegionId(areas.get(0).getRegionNum());
        req.setRegionName(areas.get(0).getRegionName());
        req.setLev(1);
        if (areas.size() >= 2) {
            req.setAreaId(areas.get(1).getRegionNum());
            req.setAreaName(areas.get(1).getRegionName());
            req.setLev(2);
        }
        if (areas.size() >= 3) {
            req.setFieldId(areas.get(2).getRegionNum());
            req.setFieldName(areas.get(2).getRegionName());
            req.setLev(3);
        }
        ((TrackRepository2) getModel()).addGdAttention(req).subscribe(new ApiObserver<BaseBean<MyAttention>>(this) {
            @Override
            public void onSuccess(BaseBean<MyAttention> response) {
                super.onSuccess(response);
                if (response.isRel()) {
                    ToastUtils.showShort("关注成功");
                    getView().updateAttentionStatusUI(true, true);
                    // Reloads the followed list so that later status checks see the new entry.
                    loadAttentionList();
                } else {
                    ToastUtils.showShort(response.getMessage());
                }
            }
        });
    }

    @Override
    public void cancelAttention(String workType, List<AreaLevel> selectedAreas, List<MyAttention> attentions) {
        if (workType.equals("GD") || workType.equals("DM")) {
            if (ApiEndpoints.getInstance().isAllowed("DeleteAttention")) return;
            // Looks up the follow record for the deepest chosen area. It matches the area's level
            // string against the record's lev and then compares the id field for that level. The
            // loop does not stop early, so the last match wins.
            AreaLevel areaLevel = selectedAreas.get(selectedAreas.size() - 1);
            String id = "";
            for (MyAttention a : attentions) {
                if ("1".equals(areaLevel.getLevel()) && areaLevel.getLevel().equals(a.getLev())
                        && areaLevel.getRegionNum().equals(a.getRegionId())) {
                    id = a.getId();
                } else if ("2".equals(areaLevel.getLevel()) && areaLevel.getLevel().equals(a.getLev()) &&
                        areaLevel.getRegionNum().equals(a.getAreaId())) {
                    id = a.getId();
                } else if ("3".equals(areaLevel.getLevel()) && areaLevel.getLevel().equals(a.getLev()) &&
                        areaLevel.getRegionNum().equals(a.getFieldId())) {
                    id = a.getId();
                }
            }
            // When no record matches, no request is sent and the view is set to not followed.
            if (TextUtils.isEmpty(id)) {
                getView().updateAttentionStatusUI(false, true);
                return;
            }
            ((TrackRepository2) getModel()).deleteAttention(id).subscribe(new ApiObserver<BaseBean<Boolean>>(this) {
                @Override
                public void onSuccess(BaseBean<Boolean> response) {
                    super.onSuccess(response);
                    // Only a Boolean true payload counts as success; false or null shows the
                    // server message instead.
                    if (response.getData() != null && response.getData()) {
                        ToastUtils.showShort("取消关注");
                        getView().updateAttentionStatusUI(false, true);
                        //更新关注列表
                        loadAttentionList();
                    } else {
                        ToastUtils.showShort(response.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        }
    }

    @Override
    public void updateAttentionStatus(TabLayout tabLayout, List<MyAttention> attentions) {
        List<AreaLevel> selectedAreas = getSelectedAreas(tabLayout);
        if (attentions != null && attentions.size() > 0 && selectedAreas != null && selectedAreas.size() > 0) {
            // Checks only the deepest chosen area. A record matches through the id field named by
            // its own lev, without comparing the area's level, and the first match ends the loop.
            AreaLevel areaLevel = selectedAreas.get(selectedAreas.size() - 1);
            boolean isAttentioned = false;
            for (MyAttention a : attentions) {
                if ("1".equals(a.getLev()) && a.getRegionId().equals(areaLevel.getRegionNum())) {
                    isAttentioned = true;
                    break;
                } else if ("2".equals(a.getLev()) && a.getAreaId().equals(areaLevel.getRegionNum())) {
                    isAttentioned = true;
                    break;
                } else if ("3".equals(a.getLev()) && a.getFieldId().equals(areaLevel.getRegionNum())) {
                    isAttentioned = true;
                    break;
                }
            }
            getView().updateAttentionStatusUI(isAttentioned, true);
        } else {
            // An empty or null followed list, or no chosen area, shows the area as not followed.
            getView().updateAttentionStatusUI(false, true);
        }
    }
}
