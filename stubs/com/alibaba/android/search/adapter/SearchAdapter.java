/*
 * Stand-in for the host app's search module (com.alibaba.android.search), which is not rebuilt:
 * the result list's rows, title and subtitle with their highlights, and a check box on pickable
 * rows that shows whether the contact is picked.
 */
package com.alibaba.android.search.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.dingtalk.userbase.model.LocalContactObject;
import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.dingtalkbase.DingtalkChooseBinder;
import com.alibaba.android.search.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends BaseAdapter {

    public final Context context;
    public final int countLimit;
    public final int countLimitTips;
    public DingtalkChooseBinder chooseBinder;
    public List<UserIdentityObject> checkedContacts = new ArrayList<>();
    public List<UserIdentityObject> uncheckedContacts = new ArrayList<>();
    public List<BaseModel> data = new ArrayList<>();

    public SearchAdapter(Context context, int countLimit, int countLimitTips, Object logParams) {
        this.context = context;
        this.countLimit = countLimit;
        this.countLimitTips = countLimitTips;
    }

    public void setChooseBinder(DingtalkChooseBinder chooseBinder) {
        this.chooseBinder = chooseBinder;
    }

    public void setCheckedContacts(List<UserIdentityObject> contacts) {
        checkedContacts = contacts == null ? new ArrayList<UserIdentityObject>() : contacts;
    }

    public void setUncheckedContacts(List<UserIdentityObject> contacts) {
        uncheckedContacts = contacts == null ? new ArrayList<UserIdentityObject>() : contacts;
    }

    public void setData(List<BaseModel> models) {
        data = models == null ? new ArrayList<BaseModel>() : new ArrayList<>(models);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public BaseModel getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private static String html(String text) {
        return text == null ? "" : text.replace("<red>", "<font color=\"#FF3296FA\">").replace("</red>", "</font>");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = new LinearLayout(context);
        row.setPadding(32, 16, 32, 16);
        BaseModel model = getItem(position);
        if (model.type == BaseModel.ModelType.LocalContactChoose && model.source instanceof LocalContactObject) {
            CheckBox check = new CheckBox(context);
            check.setChecked(checkedContacts.contains(UserIdentityObject.getUserIdentityObject((LocalContactObject) model.source)));
            check.setEnabled(chooseBinder != null);
            row.addView(check);
        }
        TextView text = new TextView(context);
        text.setText(Html.fromHtml(html(model.title) + (model.subtitle == null ? "" : "  " + html(model.subtitle))));
        row.addView(text);
        return row;
    }
}
