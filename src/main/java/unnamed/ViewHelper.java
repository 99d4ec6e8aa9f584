package unnamed;

import android.util.SparseArray;
import android.view.View;

/**
 * View holder of list rows: the views found in a row are kept in a SparseArray that is the row's
 * tag, so a recycled row finds them again without searching.
 */
public final class ViewHelper {

    private ViewHelper() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View row, int id) {
        SparseArray<View> holder = (SparseArray<View>) row.getTag();
        if (holder == null) {
            holder = new SparseArray<>();
            row.setTag(holder);
        }
        View view = holder.get(id);
        if (view == null) {
            view = row.findViewById(id);
            holder.put(id, view);
        }
        return (T) view;
    }
}
