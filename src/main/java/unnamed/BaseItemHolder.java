package unnamed;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.alibaba.android.search.model.BaseModel;

/**
 * One row of the search results: its view, made from its layout, and how a result model is shown
 * in it.
 */
public abstract class BaseItemHolder {
    public final Activity activity;
    public final View itemView;
    public View dividerLine;

    public BaseItemHolder(Activity activity, int layout) {
        this.activity = activity;
        this.itemView = LayoutInflater.from(activity).inflate(layout, null);
        bindViews(itemView);
    }

    public View getItemView() {
        return itemView;
    }

    public abstract void bindViews(View view);

    public abstract void bindModel(BaseModel model, AbsListView listView);

    /** The text with the search's highlights (marked <red>...</red>). */
    public void bindText(TextView view, String text) {
        view.setText(Html.fromHtml(text.replace("<red>", "<font color=\"#FF3296FA\">").replace("</red>", "</font>")));
    }
}
