package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A header bar above the conversation list: made from its layout in the list's context, it shows
 * its data (set by the list) and may take itself off through the list's header manager.
 */
public abstract class SessionHeaderBase {
    public Context context;
    public View rootView;
    public Object data;
    public SessionHeaderManager headerManager;

    public View createView(Context context, ViewGroup parent) {
        this.context = context;
        this.rootView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        initViews();
        return rootView;
    }

    public void setData(Object data) {
        this.data = data;
        refreshContent();
    }

    /** The common bar: an icon, a title and a close control. */
    public int getLayoutId() {
        return R.layout.layout_session_header;
    }

    public abstract void initViews();

    public abstract void refreshContent();

    public abstract SessionHeaderType getHeaderType();
}
