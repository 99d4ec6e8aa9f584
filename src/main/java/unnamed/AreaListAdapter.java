package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmetix.track.entity.AreaLevel;

import java.util.List;

/**
 * Adapter for one level of the patrol area tree. A row shows the area's initial when it starts a
 * new letter, the name, and on the right an arrow to the next level, or, once the last level is
 * selectable, whether the area is the chosen one.
 */
public class AreaListAdapter extends BaseAdapter {
    public final List<AreaLevel> areas;
    public final LayoutInflater inflater;
    public final Context context;
    public boolean selectable;

    public AreaListAdapter(Context context, List<AreaLevel> areas) {
        this.context = context;
        this.areas = areas;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The first position whose initial is the given letter, or -1.
     */
    public int getPositionForLetter(int letter) {
        for (int i = 0; i < areas.size(); i++) {
            String first = areas.get(i).getFirstPinYin();
            if (!TextUtils.isEmpty(first) && first.toUpperCase().charAt(0) == letter) {
                return i;
            }
        }
        return -1;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public List<AreaLevel> getAreaList() {
        return areas;
    }

    @Override
    public int getCount() {
        return areas.size();
    }

    @Override
    public AreaLevel getItem(int position) {
        return areas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.track_item_selectarea, parent, false);
        }
        AreaLevel area = areas.get(position);
        TextView tag = ViewHelper.findView(convertView, ViewIds3.tv_lv_item_tag);
        TextView name = ViewHelper.findView(convertView, ViewIds3.tv_lv_item_name);
        ImageView right = ViewHelper.findView(convertView, ViewIds3.iv_right);
        String letter = area.getFirstPinYin();
        boolean newLetter = position == 0 || !TextUtils.equals(letter, areas.get(position - 1).getFirstPinYin());
        tag.setText(newLetter ? letter : "");
        name.setText(area.getRegionName());
        if (selectable) {
            right.setVisibility(area.isSelected() ? View.VISIBLE : View.INVISIBLE);
            right.setImageResource(DrawableResources4.icon_check_blue);
        } else {
            right.setVisibility(View.VISIBLE);
            right.setImageResource(DrawableResources4.track_icon_right);
        }
        convertView.setBackgroundColor(ContextCompat.getColor(context, area.isSelected()
                ? ColorResources.color_ecf4fe_242526 : ColorResources.color_ffffff_242526));
        return convertView;
    }
}
