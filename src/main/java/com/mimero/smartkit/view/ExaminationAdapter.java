/*
 * List adapter that shows exam mode names. Each item is the name of a string resource, turned into
 * display text when its row is bound.
 */
package com.mimero.smartkit.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mimero.smartkit.open.SmartSetting;

import java.util.List;

public final class ExaminationAdapter extends BaseAdapter {
    private Context context;
    private List<String> items;

    public ExaminationAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int pos) {
        return items.get(pos);
    }

    @Override
    public final long getItemId(int pos) {
        return pos;
    }

    /**
     * Reuses a recycled row through the ViewHolder kept in its tag, so inflation and view lookup
     * happen only for new rows. The item name is then resolved to a string resource, and getString
     * throws Resources.NotFoundException if none exists.
     */
    @Override
    public final View getView(int pos, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(context, SmartSetting.getId("layout", "examination_view"), null);
            holder.nameView = view.findViewById(SmartSetting.getId("id", "examination_name"));
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        int id = context.getResources().getIdentifier(items.get(pos), "string", context.getPackageName());
        String name = context.getResources().getString(id);
        holder.nameView.setText(name);
        return view;
    }

    public final class ViewHolder {
        public TextView nameView;
    }
}
