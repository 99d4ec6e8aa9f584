package unnamed;

import android.app.Activity;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

/**
 * While started, keeps the list's last row in view when the list gets shorter (the keyboard
 * comes up).
 */
public class ListScrollHelper {

    public final Activity activity;
    public final RecyclerView recyclerView;
    public int lastHeight;

    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            int height = recyclerView.getHeight();
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            if (height < lastHeight && adapter != null && adapter.getItemCount() > 0) {
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }
            lastHeight = height;
        }
    };

    public ListScrollHelper(Activity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    public void start() {
        lastHeight = recyclerView.getHeight();
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void stop() {
        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }
}
