/*
 * A vertical filter panel with four single-choice selectors (pigpen, equipment type, device
 * status, unit), where the device options depend on the other two. setFilterDataWithMax fills a
 * selector by type code, and for type 2 it also keeps the full device list in deviceList. When the
 * pigpen or equipment-type selection changes, its listener calls applyLinkedFilter with both
 * current selections. applyLinkedFilter clears the device selection and shows the subset of
 * deviceList those choices allow. Device taps go through changeProcessor, so selecting a device
 * item deselects its paired neighbour, and submit passes the four selections to the FiledCallback.
 */
package com.solmetix.track.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.LayoutIds;
import unnamed.ViewIds3;

public class FieldFilterView_Track extends LinearLayout implements View.OnClickListener {

    public final int defaultMaxSelect = 1;
    public final int defaultMinSelect = 0;
    public View resetButton;
    public View submitButton;
    public FiledCallback callback;
    public FilterBaseView pigpenView;
    public FilterBaseView deviceView;
    public FilterBaseView unitView;
    public FilterBaseView equipTypeView;
    /**
     * Holds the full device list from the last type 2 call, kept as the caller's list reference.
     * While it is null or empty, applyLinkedFilter does nothing.
     */
    public List<String> deviceList;

    public FieldFilterView_Track(Context context) {
        this(context, null);
    }

    public FieldFilterView_Track(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Treats items as pairs at indexes 0-1, 2-3 and so on. The tapped position always flips, and
     * when it is being selected its partner is also set unselected. For example, tapping
     * unselected index 2 returns [(2,true),(3,false)], tapping unselected 5 returns
     * [(5,true),(4,false)], and tapping selected 2 returns only [(2,false)]. A partner past the
     * end of the list matches no key, so removing it changes nothing.
     */
    public FilterBaseView.OnChangeSelectedProcessor changeProcessor = new FilterBaseView.OnChangeSelectedProcessor() {
        @Override
        public List<Pair<Integer, Boolean>> onSelectedChange(RecyclerView.Adapter adapter, int position, boolean selected) {
            List<Pair<Integer, Boolean>> indexes = new ArrayList<>();
            indexes.add(new Pair<>(position, !selected));
            if (!selected) {
                int bindPosition;
                if(position%2==0){
                    bindPosition=position + 1;
                }else{
                    bindPosition=position-1;
                }
                indexes.add(new Pair<>(bindPosition, false));
            }
            return indexes;
        }
    };



    public final void initView(Context context) {
        this.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(LayoutIds.track_view_field_filter, this, true);
        pigpenView = findViewById(ViewIds3.pigpen_view);
        pigpenView.setMaxSelect(defaultMaxSelect);
        pigpenView.setMinSelect(defaultMinSelect);
        // toggleSelection passes the new pigpen text here, so the device options are rebuilt after
        // every applied pigpen toggle.
        pigpenView.setSelectedChangeListener(new FilterBaseView.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(String pigpen) {
                onPigpenChanged(pigpen);
            }
        });

        equipTypeView = findViewById(ViewIds3.equip_type_view);
        equipTypeView.setMaxSelect(defaultMaxSelect);
        equipTypeView.setMinSelect(defaultMinSelect);
        equipTypeView.setSelectedChangeListener(new FilterBaseView.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(String equipType) {
                onEquipTypeChanged(equipType);
            }
        });

        deviceView = findViewById(ViewIds3.device_view);
        deviceView.setMaxSelect(defaultMaxSelect);
        deviceView.setMinSelect(defaultMinSelect);
        deviceView.setChangeSelectedProcessor(changeProcessor);
        unitView = findViewById(ViewIds3.unit_view);
        unitView.setMaxSelect(defaultMaxSelect);
        unitView.setMinSelect(defaultMinSelect);
        resetButton = findViewById(ViewIds3.btn_reset);
        resetButton.setOnClickListener(this);
        submitButton = findViewById(ViewIds3.btn_submit);
        submitButton.setOnClickListener(this);
        findViewById(ViewIds3.back_img).setOnClickListener(this);
    }

    private void onPigpenChanged(String pigpen){
        applyLinkedFilter(equipTypeView.getSelectData(),pigpen);
    }

    private void onEquipTypeChanged(String equipType){
        applyLinkedFilter(equipType,pigpenView.getSelectData());
    }

    /**
     * If options is empty, setDataWithSelection returns early and the device selector keeps its
     * previous options. It also lowers maxSelect to the size of a shorter list and never raises it
     * back.
     */
    public final void setDeviceOptions(List<String> options){
        // An empty selection string is passed, so restoreSelection marks no item and the
        // cleared selection stays cleared.
        String selected = "";
        deviceView.setDataWithSelection(options,selected);
    }

    /**
     * The checks run in order. With no device list, nothing happens; otherwise the device
     * selection is cleared first, because indexes into the old list would point at the wrong
     * items. If both filters are empty, the full list is shown. If the equipment type equals the
     * first literal, only the four listed status items are shown, whatever the pigpen is. A pigpen
     * that starts with none of the three prefixes also gets the full list.
     */
    public final void applyLinkedFilter(String equipType, String pigpen){
        if(deviceList==null||deviceList.isEmpty()){
            return;
        }
        deviceView.clearSelection();
        if(TextUtils.isEmpty(equipType)&&TextUtils.isEmpty(pigpen)){
            setDeviceOptions(deviceList);
            return;
        }
        if("一代".equals(equipType)){
            List<String> options = new ArrayList<>();
            for(String item:deviceList){
                if("在线小车".equals(item)||"离线小车".equals(item)||"球机在线".equals(item)||"球机离线".equals(item)){
                    options.add(item);
                }
            }
            setDeviceOptions(options);
            return;
        }
        // pigpen comes from getSelectData, which returns an empty string rather than null when
        // nothing is chosen, so an empty pigpen ends up in this full-list branch.
        if(!(pigpen.startsWith("仔猪舍")||pigpen.startsWith("肥猪舍")||pigpen.startsWith("仔猪肥猪一体舍"))){
            setDeviceOptions(deviceList);
            return;
        }
        // A single pass keeps deviceList's order, and the three tests check different names, so no
        // item is added twice. The six base items always pass. The first prefix adds two more, the
        // second adds four more, and the third prefix matches both extra tests and adds all six.
        List<String> options = new ArrayList<>();
        for(String item:deviceList){
            if("在线小车".equals(item)||"离线小车".equals(item)||"球机在线".equals(item)||"球机离线".equals(item)||"声音在线".equals(item)||"声音离线".equals(item)){
                options.add(item);
            }
            if(pigpen.startsWith("仔猪舍")||pigpen.startsWith("仔猪肥猪一体舍")){
                if("红外在线".equals(item)||"红外离线".equals(item)){
                    options.add(item);
                }
            }
            if(pigpen.startsWith("肥猪舍")||pigpen.startsWith("仔猪肥猪一体舍")){
                if("估重在线".equals(item)||"估重离线".equals(item)||"鱼眼在线".equals(item)||"鱼眼离线".equals(item)){
                    options.add(item);
                }
            }
        }
        setDeviceOptions(options);
    }

    /**
     * 设置筛选控件的数据、已选项、标题和最多可选数量
     */
    public final void setupFilterView(FilterBaseView view,List<String> data, String firstData, String title, int maxSelect) {
        view.setMaxSelect(maxSelect);
        view.setDataWithSelection(data, firstData);
        view.setTitle(title);
    }

    public void setFilterData(List<String> data, int type,String firstData){
        setFilterDataWithMax(data,type,firstData,defaultMaxSelect);
    }

    public void setFilterDataWithMax(List<String> data, int type, String firstData, int maxSelect) {
        // Type codes are 1 pigpen, 2 device status, 3 unit and 4 equipment type; other codes and
        // empty lists are ignored. Type 2 stores deviceList before showing the list, so later
        // linked filtering starts from this full list.
        if (data.isEmpty()) {
            return;
        }
        if (type == 1) {
            setupFilterView(pigpenView,data,firstData,"猪舍类型",maxSelect);
        } else if (type == 2) {
            deviceList=data;
            setupFilterView(deviceView,data,firstData,"设备状态",maxSelect);
        } else if (type == 3) {
            setupFilterView(unitView,data,firstData,"单元选择",maxSelect);
        }else if(type == 4){
            setupFilterView(equipTypeView,data,firstData,"小车版本",maxSelect);
        }
    }

    @Override
    public void onClick(View v) {
        // Reset clears the selections without firing listeners, so a device list already narrowed
        // by applyLinkedFilter stays narrowed.
        if (v.equals(resetButton)) {
            pigpenView.clearSelection();
            equipTypeView.clearSelection();
            deviceView.clearSelection();
            unitView.clearSelection();
        } else if (v.equals(submitButton)) {
            if (callback != null) {
                // The order is pigpen, equipment type, device status, unit. The interface
                // parameter named veision receives the device status.
                callback.onSubmitCallback(pigpenView.getSelectData().replace(",", "")//猪舍类型
                        , equipTypeView.getSelectData()//小车版本
                        ,deviceView.getSelectData()//设备状态
                        ,unitView.getSelectData().replace(",", "")
                );
            }
        } else if (v.getId() == ViewIds3.back_img) {
            if (callback != null) {
                callback.onCloseAction();
            }
        }
    }

    public void setFiledCallback(FiledCallback callback) {
        this.callback = callback;
    }

    public interface FiledCallback {
        void onSubmitCallback(String pigpen,String equipType, String veision,
                              String unit);
        void onCloseAction();
    }
}
