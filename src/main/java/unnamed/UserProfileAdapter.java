/*
 * A list adapter for user profiles. It binds each row's name and avatar, opens a profile detail
 * screen for a row, and offers a delete dialog. Picking the first dialog item sends a local
 * broadcast with the user id and row position, so the actual removal happens in whatever receiver
 * listens for that action. Each override first hands the call to $ipChange when
 * AndroidInstantRuntime.support accepts its key.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;

public class UserProfileAdapter extends ProfileListAdapter<UserProfileObject> {
    private static transient IpChange $ipChange;

    /**
     * Stores the profile and row position from the moment the dialog opens, so the broadcast names
     * the row the dialog was shown for. As an inner class it uses the outer adapter's context.
     */
    public class DeleteItemClickListener implements DialogInterface.OnClickListener {
        private static transient IpChange $ipChange;
        public final UserProfileObject userProfile;
        public final int position;

        public DeleteItemClickListener(UserProfileObject userProfileObject, int i) {
            this.userProfile = userProfileObject;
            this.position = i;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-1579282342")) {
                ipChange.ipc$dispatch("-1579282342", new Object[]{this, dialogInterface, Integer.valueOf(i)});
            } else if (i == 0) {
                Intent intent = new Intent("com.workapp.share.mobile.item.delete");
                // Receivers read the extras "user_id" and "list_view_position", the same keys the
                // detail bundle uses.
                intent.putExtra("user_id", this.userProfile.uid);
                intent.putExtra("list_view_position", this.position);
                // LocalBroadcastManager delivers the intent only to receivers registered inside
                // this app.
                LocalBroadcastManager.getInstance(UserProfileAdapter.this.context).sendBroadcast(intent);
            }
        }
    }

    public UserProfileAdapter(Activity activity, ArrayList<UserProfileObject> arrayList) {
        super(activity, arrayList);
    }

    @Override
    public void bindView(ProfileListAdapter<UserProfileObject>.ViewHolder holder, UserProfileObject userProfileObject, int i, ViewGroup viewGroup) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1929511768")) {
            ipChange.ipc$dispatch("-1929511768", new Object[]{this, holder, userProfileObject, Integer.valueOf(i), viewGroup});
            return;
        }
        bindName(holder.nameView, userProfileObject);
        // The parent is cast to AbsListView, so the adapter must be attached to a list-type view.
        bindAvatar(holder.avatarView, userProfileObject, (AbsListView) viewGroup);
    }

    @Override
    public void openUserDetail(UserProfileObject userProfileObject, int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "274833511")) {
            ipChange.ipc$dispatch("274833511", new Object[]{this, userProfileObject, Integer.valueOf(i)});
        } else if (i >= 0 && userProfileObject != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("user_id", userProfileObject.uid);
            // The bundle carries key_from_black_list set to true, along with the row position.
            bundle.putBoolean("key_from_black_list", true);
            bundle.putInt("list_view_position", i);
            UserProfileNavigator.open(this.context, bundle);
        }
    }

    @Override
    public void showDeleteDialog(UserProfileObject userProfileObject, int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "361546764")) {
            ipChange.ipc$dispatch("361546764", new Object[]{this, userProfileObject, Integer.valueOf(i)});
        } else if (i >= 0 && userProfileObject != null) {
            DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(this.context);
            // The dialog items come from the StringArrays.dt_privacy_share_mobile_cancel array,
            // and each tap goes to a listener bound to this profile and position.
            builder.setItems(StringArrays.dt_privacy_share_mobile_cancel, new DeleteItemClickListener(userProfileObject, i));
            builder.setAutoDismiss(true);
            // The dialog closes by itself after a choice and also when the user touches outside
            // it.
            builder.show().setCanceledOnTouchOutside(true);
        }
    }
}
