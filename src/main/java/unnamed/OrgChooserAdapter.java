/*
 * Supplies the rows of an organization chooser list, holding its own copy of the organizations and
 * the id of the selected one. The constructor and setData fill that copy, and setData also calls
 * notifyDataSetChanged so the attached list redraws. getView binds each row through a cached
 * ViewHolder and highlights every row whose orgId equals selectedOrgId.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView;
import com.alibaba.android.dingtalkbase.widgets.AvatarImageView;
import com.alibaba.dingtalk.oabase.models.OrgMicroAPPObject;

import java.util.ArrayList;
import java.util.List;

public class OrgChooserAdapter extends BaseAdapter {

    public final Context context;
    public long selectedOrgId;
    /**
     * Filled with addAll, so later edits to a list a caller passed in are not seen until setData
     * copies it again. A null input leaves it empty.
     */
    public final List<OrgMicroAPPObject> items = new ArrayList<>();

    public OrgChooserAdapter(Context c, List<OrgMicroAPPObject> orgs, long orgId) {
        context = c;
        selectedOrgId = orgId;
        items.clear();
        if (orgs != null) {
            items.addAll(orgs);
        }
    }

    public void setData(List<OrgMicroAPPObject> orgs, long orgId) {

        items.clear();
        selectedOrgId = orgId;
        if (orgs != null) {
            items.addAll(orgs);
        }
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int i) {
        // Out-of-range positions give null instead of throwing; getView's instanceof check then
        // skips binding and returns the row unchanged.
        if (i < 0 || i >= items.size()) {
            return null;
        }
        return items.get(i);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever setData replaces or reorders the list.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = null;
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with a null parent, which the lint suppression covers, so the root's XML
            // layout params are not applied.
            view = inflater.inflate(Layouts.view_org_chooser_menu_item, null);
            holder.avatar = view.findViewById(ViewIds.icon);
            holder.name = view.findViewById(ViewIds.tv_name);
            holder.selectedIcon = view.findViewById(ViewIds.if_selected);
            holder.divider = view.findViewById(ViewIds.bottom_divider);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        Object item = getItem(i);
        if (item instanceof OrgMicroAPPObject) {

            OrgMicroAPPObject app = (OrgMicroAPPObject) item;
            holder.avatar.setVisibility(View.VISIBLE);
            holder.avatar.setAvatarInfo(app.orgName, app.orgLogo);
            holder.name.setText(app.orgName);
            // Compared by value: if several items share the selected id, all of them are
            // highlighted, and an id that matches none leaves every row plain.
            boolean isSelected = selectedOrgId == app.orgId;
            // Both branches set icon visibility and text colour because a recycled row still
            // carries the previous row's state.
            if (isSelected) {
                holder.selectedIcon.setVisibility(View.VISIBLE);
                holder.name.setTextColor(AppContextHolder.getColor(Colors.ui_common_blue1_color));
            } else {
                holder.selectedIcon.setVisibility(View.GONE);
                holder.name.setTextColor(AppContextHolder.getColor(Colors.paycode_ui_common_level1_base_color));
            }
            // hide the divider under the last row
            holder.divider.setVisibility(i==getCount()-1? View.GONE : View.VISIBLE);
        }

        return view;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Keeps the four child views found once at inflation, so reused rows skip findViewById.
     */
    public static class ViewHolder {
        public View divider;
        public TextView name;
        public AvatarImageView avatar;
        public IconFontTextView selectedIcon;

        private ViewHolder() {}
    }
}
