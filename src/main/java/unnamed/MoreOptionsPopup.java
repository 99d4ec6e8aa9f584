package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentManager;

/**
 * The options of a link: delete (id 1).
 */
public class MoreOptionsPopup {

    public final Activity activity;
    public final FragmentManager fragmentManager;

    public MoreOptionsPopup(Activity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    public void show(final AdapterView.OnItemClickListener listener) {
        new AlertDialog.Builder(activity)
                .setItems(new CharSequence[]{activity.getString(R.string.dt_flash_minutes_delete)},
                        (dialog, which) -> listener.onItemClick(null, null, which, which + 1))
                .show();
    }
}
