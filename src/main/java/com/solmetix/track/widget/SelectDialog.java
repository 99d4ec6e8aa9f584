/*
 * Dialog that lists strings and reports which row was tapped. On first creation, onCreate inflates
 * the layout, sets the window animation, offset and size, and then calls setupContent.
 * setupContent binds the ListView through ItemAdapter, wires the cancel button and shows or hides
 * the title. A row tap goes to the SelectDialogListener and then dismisses the dialog. A cancel
 * tap goes to the optional SelectDialogCancelListener and then dismisses the dialog. The title is
 * read only in setupContent, so it must be set before the dialog is first shown.
 */
package com.solmetix.track.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import unnamed.StyleRes2;
import unnamed.LayoutIds;
import unnamed.ViewIds3;

public class SelectDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Required: onItemClick calls it without a null check.
     */
    public final SelectDialogListener listener;
    public final List<String> items;
    public SelectDialogCancelListener cancelListener;
    /**
     * Null or empty hides the title view. Any other value is shown.
     */
    public String title;

    public final Activity activity;

    /**
     * Handler for the cancel button. cancelListener is optional and read at click time, so it can
     * be set at any point; the dialog is dismissed either way.
     */
    private void onCancelClicked(View v) {
        if (cancelListener != null)
            cancelListener.onCancelClick(v);

        dismiss();
    }

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public interface SelectDialogCancelListener {
        void onCancelClick(View v);
    }

    public SelectDialog(Activity activity, int theme, SelectDialogListener listener, List<String> list) {
        super(activity, theme);
        this.activity = activity;
        this.listener = listener;
        this.items = list;
        // Tapping outside the dialog closes it without calling either listener.
        this.setCanceledOnTouchOutside(true);
    }


    /**
     * Needs the content view to exist, which is why it runs from onCreate after setContentView.
     * The cancel button is used without a null check, so the layout must contain it; the title
     * view may be absent.
     */
    public final void setupContent() {
        ItemAdapter adapter = new ItemAdapter(items);
        ListView listView = findViewById(ViewIds3.dialog_list);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);

        Button mBtn_Cancel = findViewById(ViewIds3.mBtn_Cancel);
        TextView mTv_Title = findViewById(ViewIds3.mTv_Title);

        // Routes through onCancelClicked rather than this class's onClick, so cancelListener gets
        // notified before the dismiss.
        mBtn_Cancel.setOnClickListener((v) -> onCancelClicked(v));
        if (mTv_Title != null) {
            if (!TextUtils.isEmpty(title)) {
                mTv_Title.setVisibility(View.VISIBLE);
                mTv_Title.setText(this.title);
            } else {
                mTv_Title.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with a null parent, so the size comes from the LayoutParams passed to
        // setContentView: full width and wrapped height.
        View rootView = getLayoutInflater().inflate(LayoutIds.track_dialog_select_view, null);
        setContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = this.getWindow();
        if (window != null) {
            window.setWindowAnimations(StyleRes2.TrackDialogMenuAnimStyle);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.x = 0;
            // The vertical offset is set to the full display height in pixels.
            wl.y = activity.getWindowManager().getDefaultDisplay().getHeight();
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            this.onWindowAttributesChanged(wl);
            // setupContent runs only when a window exists; without one the list and buttons stay
            // unbound.
            this.setupContent();
        }

    }

    /**
     * One row per string. The row id is simply its position.
     */
    public class ItemAdapter extends BaseAdapter {
        public final List<String> items;
        public final LayoutInflater inflater;

        public ItemAdapter(List<String> items) {
            this.items = items;
            // The inflater comes from the owning activity, reached through the static getActivity
            // helper because an inner class cannot name the outer field directly here.
            this.inflater = getActivity(SelectDialog.this).getLayoutInflater();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View detailView;
            // Rows are recycled. A view is inflated only when convertView is null, and the
            // ViewHolder kept in its tag lets reused rows skip findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                detailView = inflater.inflate(LayoutIds.track_item_view_dialog, null);
                holder.textView = detailView.findViewById(ViewIds3.btnDialogItem);
                detailView.setTag(holder);
            } else {
                detailView = convertView;
                holder = (ViewHolder) detailView.getTag();
            }

            holder.textView.setText(items.get(position));

            // 返回View对象
            return detailView;
        }
    }

    // 缓存列表项中的View，避免重复查找
    public static class ViewHolder {
        public TextView textView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position indexes directly into items, since ItemAdapter maps row n to items.get(n).
        listener.onItemClick(parent, view, position, id);

        dismiss();
    }

    public static Activity getActivity(SelectDialog d) {
        return d.activity;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
