/*
 * Shows a list of strings in a full-width dialog with an optional title and a cancel button, and
 * reports the tapped row to a listener. onCreate inflates the layout and sets the window's
 * animation, position and size. It then calls setupContent, which binds ItemAdapter to the list
 * and wires up the title and the cancel button. A row tap is forwarded to itemClickListener and
 * then closes the dialog; the cancel button notifies cancelListener if one is set and then closes
 * it. title and cancelListener are read only when setupContent runs, so they must be assigned
 * before the dialog is first shown.
 */
package com.solmetix.watermark.dialog;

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

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import unnamed.StyleIds;
import unnamed.LayoutIds;
import unnamed.DrawableIds3;
import unnamed.ResourceIds7;

/**
 * The dialog is its own list-item listener; onClick closes it for any view that registers the
 * dialog as its click listener, and cancelListener is not told.
 */
public class SelectDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Kept so ItemAdapter can borrow the activity's layout inflater and onCreate can read the
     * display height.
     */
    public AppCompatActivity activity;
    public SelectDialogListener itemClickListener;
    public List<String> items;
    public SelectDialogCancelListener cancelListener;
    public boolean pendingDismiss = false;
    public String title;

    /**
     * Touching outside the dialog cancels it; that path closes the dialog without calling
     * cancelListener.
     */
    public SelectDialog(AppCompatActivity activity, int themeResId, SelectDialogListener itemClickListener, List<String> list) {
        super(activity, themeResId);
        this.activity = activity;
        this.itemClickListener = itemClickListener;
        this.items = list;
        setCanceledOnTouchOutside(true);
    }

    /**
     * Runs only from onCreate, after the content view exists, so every findViewById here resolves
     * against the inflated dialog layout.
     */
    public final void setupContent() {
        ItemAdapter itemAdapter = new ItemAdapter(items);
        ListView dialogList = findViewById(ResourceIds7.dialog_list);
        dialogList.setOnItemClickListener(this);
        dialogList.setAdapter(itemAdapter);

        Button btnCancel = findViewById(ResourceIds7.mBtn_Cancel);
        TextView mTvTitle = findViewById(ResourceIds7.mTv_Title);
        btnCancel.setOnClickListener(v -> dismissWithCancel(v));

        // A layout without the title view skips this step; a null or empty title hides the view
        // rather than leaving a blank gap.
        if (mTvTitle != null) {
            if (!TextUtils.isEmpty(title)) {
                mTvTitle.setVisibility(View.VISIBLE);
                mTvTitle.setText(title);
            } else {
                mTvTitle.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with a null parent, so the size comes from the layout parameters passed to
        // setContentView: full width, with the height wrapping the list.
        View view = getLayoutInflater().inflate(LayoutIds.watermark_dialog_select_view, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(StyleIds.WatermarkDialogMenuAnimStyle);

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.x = 0;
            // The vertical offset is the full height of the activity's default display.
            layoutParams.y = activity.getWindowManager().getDefaultDisplay().getHeight();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Pushes the edited attributes to the window; editing the object returned by
            // getAttributes alone does not apply them.
            onWindowAttributesChanged(layoutParams);
            // Called only when a window exists; without one the list and buttons stay unbound.
            setupContent();
        }
    }


    /**
     * The listener runs before dismiss, so it is still invoked while the dialog is showing.
     */
    private void dismissWithCancel(View view) {
        if (cancelListener != null) {
            cancelListener.onCancelClick(view);
        }
        dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        itemClickListener.onItemClick(parent, view, position, id);
        dismiss();
    }

    /**
     * Static accessor that ItemAdapter uses to reach the enclosing dialog's activity.
     */
    public static AppCompatActivity getActivity(SelectDialog dialog) {
        return dialog.activity;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    /**
     * Adapts the string list to rows; each row's text is the string at that position.
     */
    public class ItemAdapter extends BaseAdapter {
        public final LayoutInflater inflater;
        public final List<String> items;

        public ItemAdapter(List<String> items) {
            this.items = items;
            this.inflater = SelectDialog.getActivity(SelectDialog.this).getLayoutInflater();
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
            // The id is simply the position, so ids change whenever the list is reordered.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemHolder holder;
            // A recycled row already carries its ItemHolder in the tag, which avoids inflating and
            // looking up the text view again.
            if (convertView == null) {
                holder = new ItemHolder();
                convertView = inflater.inflate(LayoutIds.watermark_item_view_dialog, null);
                holder.textView = convertView.findViewById(ResourceIds7.btnDialogItem);
                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }
            holder.textView.setText(items.get(position));
            // The background is reapplied on every bind, so a recycled row never keeps a different
            // background.
            holder.textView.setBackgroundResource(DrawableIds3.shape_242526);
            return convertView;
        }
    }

    public static class ItemHolder {
        public TextView textView;
    }

    public interface SelectDialogCancelListener {
        void onCancelClick(View view);
    }

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }
}
