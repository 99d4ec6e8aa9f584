package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solmetix.cleanproduction.entity.AreaLevel;

import java.util.List;

/**
 * The areas of one level of the clean-production picker, sorted by pinyin. A row shows the area's
 * initial when it starts a new letter, the name, and a check on the chosen area.
 */
public class AreaLevelListAdapter extends BaseAdapter {
    public final List<AreaLevel> list;
    public final LayoutInflater inflater;

    public AreaLevelListAdapter(Context context, List<AreaLevel> list) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    public List<AreaLevel> getList() {
        return list;
    }

    /**
     * The first position whose initial is the given letter, or -1.
     */
    public int getPositionForSection(int letter) {
        for (int i = 0; i < list.size(); i++) {
            String first = list.get(i).getFirstPinYin();
            if (!TextUtils.isEmpty(first) && first.charAt(0) == letter) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public AreaLevel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(ResourceIds.clean_item_selectarea, parent, false);
        }
        AreaLevel area = list.get(position);
        String letter = area.getFirstPinYin();
        boolean newLetter = position == 0 || !TextUtils.equals(letter, list.get(position - 1).getFirstPinYin());
        ((TextView) ViewHelper.findView(convertView, ViewIds3.tv_lv_item_tag)).setText(newLetter ? letter : "");
        ((TextView) ViewHelper.findView(convertView, ViewIds3.tv_lv_item_name)).setText(area.getRegionName());
        ViewHelper.findView(convertView, ViewIds3.iv_right).setVisibility(area.isSelected() ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
