package unnamed;

import android.view.View;

/**
 * A click listener that lets a view's repeated taps in quick succession through only once.
 */
public abstract class ViewClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (!ClickUtils.isFastDoubleClick(v.getId())) {
            onViewClick(v);
        }
    }

    public abstract void onViewClick(View v);
}
