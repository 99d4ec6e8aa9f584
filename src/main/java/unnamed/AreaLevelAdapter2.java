/*
 * Binds a list of area entries to list rows, each row showing the region name, device counts and,
 * in some modes, a responsible-person line. Two settings drive the binding. displayType is fixed
 * at construction and picks between plain counts ("0") and highlighted abnormal/total pairs plus
 * an online rate ("1"). mode is changed through setMode and decides whether rows show a trailing
 * arrow and the responsible-person line. getPositionByPinYin lets a letter index jump to the first
 * area whose pinyin starts with a given letter. The list is held by reference, so getAreas and the
 * adapter see the same entries.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.solmetix.track.entity.AreaLevel_new;

import java.util.List;

public class AreaLevelAdapter2 extends BaseAdapter {
    public final List<AreaLevel_new> areas;
    public final Context context;
    public final LayoutInflater inflater;
    public final String displayType;
    public int mode;//判断当前列表是什么级别的数据

    public AreaLevelAdapter2(Context context, List<AreaLevel_new> areas, String type, String displayType) {
        this.context = context;
        this.areas = areas;
        inflater = LayoutInflater.from(context);
        this.displayType = displayType;
    }

    /**
     * 根据ASCII码查找所需要的获取该集合中的第一位的位置
     *
     * @param letter ASCII码
     * @return 在该集合中的位置
     */
    public int getPositionByPinYin(int letter) {
        for (int i = 0; i < areas.size(); i++) {
            if (areas.get(i).getFirstPinYin().toUpperCase().charAt(0) == letter) {
                return i;
            }
        }
        return -1;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AreaLevel_new area = areas.get(position);
        // A view is inflated only when none is supplied or the supplied one carries no tag;
        // otherwise the passed row is refilled, so the branches below overwrite what a previous
        // entry left.
        if (convertView == null || convertView.getTag() == null) {
            convertView = inflater.inflate(R.layout.track_item_selectarea_new, null);
        }

        TextView tv_lv_item_tag = (TextView) ViewHelper.findView(convertView, R.id.tv_lv_item_tag);
        TextView tv_lv_item_name = (TextView) ViewHelper.findView(convertView, R.id.tv_lv_item_name);

        Drawable nextDrawable = null;
        // Mode 3 rows get no arrow, and passing null below also clears an arrow left on a reused
        // row. Bounds are set from the drawable's minimum size because setCompoundDrawables draws
        // nothing without bounds.
        if (mode != 3) {
            nextDrawable = ContextCompat.getDrawable(context, R.mipmap.right_arrow_1);
            nextDrawable.setBounds(0, 0, nextDrawable.getMinimumWidth(), nextDrawable.getMinimumHeight());
        }
        tv_lv_item_name.setCompoundDrawables(null, null, nextDrawable, null);

        View llStatic = ViewHelper.findView(convertView, R.id.ll_normal);
        View ll_container = ViewHelper.findView(convertView, R.id.ll_container);
        TextView tv_all_device = (TextView) ViewHelper.findView(convertView, R.id.tv_all_device);
        TextView tv_un_deploy = (TextView) ViewHelper.findView(convertView, R.id.tv_un_deploy);
        TextView tv_online_device = (TextView) ViewHelper.findView(convertView, R.id.tv_online_device);
        TextView tv_unline_device = (TextView) ViewHelper.findView(convertView, R.id.tv_unline_device);
        TextView tv_response_name = (TextView) ViewHelper.findView(convertView, R.id.tv_response_name);
        TextView tv_product_online_rate = (TextView) ViewHelper.findView(convertView, R.id.tv_product_online_rate);

        // Any displayType other than "0" or "1" leaves the count fields as they were inflated or
        // last bound.
        if ("0".equals(displayType)) {
            llStatic.setVisibility(View.GONE);
            tv_all_device.setText(area.getTotalNum() + "");
            tv_un_deploy.setText(area.getNotBindedNum() + "");
            tv_online_device.setText(area.getOnlineNum() + "");
            tv_unline_device.setText(area.getOfflineNum() + "");
        } else if ("1".equals(displayType)) {
            int abnormalcolor = context.getResources().getColor(R.color.color_FC4343);

            tv_all_device.setText(area.getTotalNum() + "");
            if (TextUtils.isEmpty(area.getUserName())) {
                tv_response_name.setText("运维负责人:暂无");
            } else {
                tv_response_name.setText("运维负责人:" + area.getUserName() + "(" + area.getJobNo() + ")");
            }
            // Each of these three fields shows a known-abnormal count over a total, with only the
            // first number in the abnormal colour; e.g. notDeployKnowNum 2 and notBindedNum 10
            // give "2/10" with "2" coloured.
            SpanUtils.with(tv_un_deploy).append(area.getNotDeployKnowNum() + "").setForegroundColor(abnormalcolor).append("/" + area.getNotBindedNum()).create();
            SpanUtils.with(tv_online_device).append(area.getOnlineTroubleNum() + "").setForegroundColor(abnormalcolor).append("/" + area.getOnlineNum()).create();
            SpanUtils.with(tv_unline_device).append(area.getOfflineKnowNum() + "").setForegroundColor(abnormalcolor).append("/" + area.getOfflineNum()).create();
            tv_product_online_rate.setText(area.getonlineRate() + "%");
        }
        // Visibility depends only on mode, not on displayType, so with displayType "0" in mode 2
        // or 3 this line shows whatever text it already holds.
        if (mode == 2 || mode == 3) {
            tv_response_name.setVisibility(View.VISIBLE);
        } else {
            tv_response_name.setVisibility(View.GONE);
        }


        tv_lv_item_name.setText(area.getRegionName());
        // Selection only changes the container background, and the flag is read from the entry
        // itself, so a selection change means updating the entry and rebinding the row.
        if (area.isSelected()) {
            ll_container.setBackgroundColor(context.getResources().getColor(R.color.color_ecf4fe_242526));
        } else {
            ll_container.setBackgroundColor(context.getResources().getColor(R.color.color_ffffff_242526));
        }
        return convertView;
    }

    @Override
    public int getCount() {
        return areas.size();
    }

    @Override
    public AreaLevel_new getItem(int position) {
        return areas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<AreaLevel_new> getAreas() {
        return areas;
    }

    /**
     * Affects only rows bound after the call; rows already drawn keep their old arrow and
     * visibility until they are rebound.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
