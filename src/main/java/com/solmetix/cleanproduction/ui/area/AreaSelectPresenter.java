/*
 * Drives a region picker that drills down one hierarchy level per tab: loadAreaList fetches a
 * level's children of a parent, sorts them by pinyin and hands them to the view, which then calls
 * addTab to add a hint tab bound to that list. When the user picks an area, selectArea moves the
 * selection flag and updateLastTab writes the name and area into the newest tab, which
 * isLastTabHasArea later checks. The attention methods fetch, add and remove followed areas and
 * report the matching state back to the view, keyed by the area's region number.
 */
package com.solmetix.cleanproduction.ui.area;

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
import com.solmetix.cleanproduction.entity.AreaLevel;
import com.solmetix.cleanproduction.entity.MyAttention;
import com.solmetix.cleanproduction.entity.ReqAreaLevel;
import com.solmetix.cleanproduction.entity.RoseAddAttentionReq;
import com.solmetix.cleanproduction.entity.TabBindArea;
import com.solmetix.common.enty.bean.BaseBean;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import io.reactivex.Single;
import unnamed.ResourceIds;
import unnamed.ApiObserver;
import unnamed.ViewIds;
import unnamed.UserSession;
import unnamed.BaseRxPresenter;

public class AreaSelectPresenter extends BaseRxPresenter<SelectAreaContract.View> implements SelectAreaContract.Presenter {

    public Single<BaseBean<List<AreaLevel>>> areaListCall = null;
    public ReqAreaLevel levelRequest;

    /**
     * Orders areas by their stored pinyin string, so sortByPinYin must fill that field first; an
     * empty or null pinyin compares as "" and therefore sorts ahead of every named area.
     */
    public static class PinYinComparator implements Comparator<AreaLevel> {
        private PinYinComparator() {
        }

        public final int comparePinYin(AreaLevel o1, AreaLevel o2) {
            String py1 = o1.getPinYin();
            String py2 = o2.getPinYin();
            if (TextUtils.isEmpty(py1)) py1 = "";
            if (TextUtils.isEmpty(py2)) py2 = "";
            return py1.compareTo(py2);
        }

        @Override
        public int compare(AreaLevel o1, AreaLevel o2) {
            return this.comparePinYin(o1, o2);
        }

    }

    /**
     * Gives the index letter for a pinyin string: "beijing" yields "B", while null or empty yields
     * "#", which matches the first entry of the side bar's letter list.
     */
    public final String getFirstLetter(String pinYin) {
        if (TextUtils.isEmpty(pinYin)) return "#";
        String firstLetter = pinYin.substring(0, 1);
        return firstLetter.toUpperCase();
    }

    /**
     * An area counts as followed when any entry's fieldId equals its region number; a null list is
     * reported as not followed, the same as an empty one.
     */
    @Override
    public void checkAttention(AreaLevel areaLevel, List<MyAttention> list) {
        boolean isAttention = false;
        if (list != null) {
            for (MyAttention myAttention : list) {
                if (myAttention.getFieldId().equals(areaLevel.getRegionNum())) {
                    isAttention = true;
                    break;
                }
            }
            getView().updateAttentionStatusUI(isAttention);
            return;
        }
        getView().updateAttentionStatusUI(false);
    }

    @Override
    public void selectArea(List<AreaLevel> areaLevels, AreaLevel areaLevel) {
        for (AreaLevel area : areaLevels) {
            area.setSelected(false);
        }
        if (areaLevel != null) {
            areaLevel.setSelected(true);
        }

    }

    @Override
    public boolean isLastTabHasArea(int count, TabLayout mTabLayout) {
        if (mTabLayout.getTabCount() == count) {
            Object tag = mTabLayout.getTabAt(count - 1).getTag();
            TabBindArea tabBindArea = (TabBindArea) tag;
            if (tabBindArea.getTabTagArea() != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void loadAttentionList(String companyId) {
        // A null payload and a request error both reach the view as null, so the view gets one
        // callback either way and checkAttention then treats it as following nothing.
        addSubscribe(getApi().RoseGetAttentionList(), new ApiObserver<BaseBean<List<MyAttention>>>(this) {
            @Override
            public void onSuccess(BaseBean<List<MyAttention>> result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    getView().getAttentionListSuccess(result.getData());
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

    @Override
    public void addTab(TabLayout mTabLayout, List<AreaLevel> levelAreaList, Context mContext) {
        int count = mTabLayout.getTabCount();
        TabLayout.Tab tab = mTabLayout.newTab();
        LayoutInflater factory = LayoutInflater.from(mContext);
        View view = factory.inflate(ResourceIds.clean_item_seclect_area_attention, null);
        TextView tv = view.findViewById(ViewIds.name);
        tv.setTextSize(13);
        tv.setGravity(Gravity.CENTER);
        if (count == 0) {
            tv.setText("请选择区域");
        } else if (count == 1) {
            tv.setText("请选择子公司");
        } else if (count == 2) {
            tv.setText("请选择场区");
        } else if (count == 3) {
            tv.setText("请选择工段");
        } else if (count == 4) {
            tv.setText("请选择单元");
        } else if (count == 5) {
            tv.setText("请选择栏位");
        } else {
            tv.setText("请选择");
        }
        tab.setCustomView(tv);
        // Added without selecting it, so adding a level does not by itself fire the layout's
        // tab-selected callback.
        mTabLayout.addTab(tab, false);
        for (AreaLevel area : levelAreaList) {
            area.setSelected(false);
        }
        // The tab's tag ties it to its level's list; updateLastTab and isLastTabHasArea read this
        // tag back, so it must be a TabBindArea.
        tab.setTag(new TabBindArea(levelAreaList));
    }

    @Override
    public void updateLastTab(TabLayout mTabLayout, AreaLevel areaLevel) {
        int count = mTabLayout.getTabCount() - 1;
        if (count >= 0) {
            TabLayout.Tab tabAt = mTabLayout.getTabAt(count);
            AppCompatTextView customView = (AppCompatTextView) tabAt.getCustomView();
            customView.setText(areaLevel.getRegionName());
            TabBindArea mTag = (TabBindArea) tabAt.getTag();
            mTag.setTabTagArea(areaLevel);
        }
    }


    @Override
    public void loadAreaList(String companyId, int level, AreaLevel parent) {
        if (levelRequest == null) {
            levelRequest = new ReqAreaLevel();
        }
        levelRequest.setLevel(level + "");
        levelRequest.setParentId(parent.getRegionNum());
        addSubscribe(getApi().RoseGetListDataForTree(levelRequest), new ApiObserver<BaseBean<List<AreaLevel>>>(this) {

            @Override
            public void onSuccess(BaseBean<List<AreaLevel>> result) {
                super.onSuccess(result);
                if (result.isRel() && result.getData() != null) {
                    // The level and parent are echoed back so the view knows which tab the sorted
                    // list belongs to.
                    getView().getLevelAreaListSuccess(sortByPinYin(result.getData()), level, parent);
                } else {
                    ToastUtils.showShort(result.getMessage());
                }
            }

        });
    }

    /**
     * 排序
     */
    public final List<AreaLevel> sortByPinYin(List<AreaLevel> value) {
        for (AreaLevel areaLevel : value) {
            areaLevel.setPinYin(Pinyin.toPinyin(areaLevel.getRegionName(), null));
            areaLevel.setFirstPinYin(getFirstLetter(areaLevel.getPinYin()));
        }
        Collections.sort(value, new PinYinComparator());
        return value;
    }

    @Override
    public void addAttention(final String companyId, AreaLevel section, AreaLevel depart, AreaLevel area) {
        UserSession.getInstance().getParentId();
        // The three levels map onto the request as section to region, depart to area and area to
        // field; the field id is what checkAttention and removeAttention later match on.
        RoseAddAttentionReq req = new RoseAddAttentionReq();
        req.setRegionId(section.getRegionNum());
        req.setRegionName(section.getRegionName());
        req.setAreaId(depart.getRegionNum());
        req.setAreaName(depart.getRegionName());
        req.setFieldId(area.getRegionNum());
        req.setFieldName(area.getRegionName());
        addSubscribe(getApi().RoseAddAttention(req), new ApiObserver<BaseBean<MyAttention>>(this) {
            @Override
            public void onSuccess(BaseBean<MyAttention> result) {
                super.onSuccess(result);
                if (result.isRel()) {
                    // The road and track flags are copied from the chosen area onto the returned
                    // record before the view stores it.
                    result.getData().setIsRoad(area.getIsRoad());
                    result.getData().setIsTrack(area.getIsTrack());
                    getView().addAttentionSuccess(result.getData());
                    ToastUtils.showShort("关注成功");
                    getView().updateAttentionStatusUI(true);
                } else {
                    ToastUtils.showShort(result.getMessage());
                }
            }
        });
    }

    @Override
    public void removeAttention(final String companyId, final MyAttention attention) {
        // Deletion is keyed by the field id, and on success the view gets back the same attention
        // object it passed in, so it can remove that exact entry.
        addSubscribe(getApi().RosedeleteAttention(attention.getFieldId()), new ApiObserver<BaseBean>(this) {

            @Override
            public void onSuccess(BaseBean result) {
                super.onSuccess(result);
                if (result.isRel()) {
                    ToastUtils.showShort("取消关注");
                    getView().deleteAttentionSuccess(attention);
                } else {
                    ToastUtils.showShort(result.getMessage());
                }
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

}
