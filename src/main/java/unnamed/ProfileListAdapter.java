package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.widgets.AvatarImageView;

import java.util.List;

/**
 * A list of people, a row each with avatar and name: a tap opens the person, a long press offers
 * to delete the row.
 */
public abstract class ProfileListAdapter<T> extends BaseAdapter {
    public final Activity context;
    public final List<T> items;

    public ProfileListAdapter(Activity context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public class ViewHolder {
        public AvatarImageView avatarView;
        public TextView nameView;
    }

    public abstract void bindView(ViewHolder holder, T item, int position, ViewGroup parent);

    public abstract void openUserDetail(T item, int position);

    public abstract void showDeleteDialog(T item, int position);

    public void bindName(TextView nameView, UserProfileObject profile) {
        nameView.setText(profile.nick);
    }

    public void bindAvatar(AvatarImageView avatarView, UserProfileObject profile, AbsListView list) {
        avatarView.setAvatarInfo(profile.nick, null);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LinearLayout row = new LinearLayout(context);
            holder = new ViewHolder();
            holder.avatarView = new AvatarImageView(context, null);
            holder.nameView = new TextView(context);
            int size = ActivityUtils.dp2px(context, 40);
            row.addView(holder.avatarView, new LinearLayout.LayoutParams(size, size));
            row.addView(holder.nameView);
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        T item = getItem(position);
        bindView(holder, item, position, parent);
        convertView.setOnClickListener(v -> openUserDetail(item, position));
        convertView.setOnLongClickListener(v -> {
            showDeleteDialog(item, position);
            return true;
        });
        return convertView;
    }
}
