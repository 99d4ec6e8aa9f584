/*
 * Binds a list of share members to rows that show an avatar, a name, an inactive marker, a role
 * label and, outside mode 1, a check box. Rows are recycled through a ViewHolder kept in each row
 * view's tag. Every bind reattaches click and long-click handlers that report the row position to
 * the ShareMemberListener, which decides what a tap means. The check box only shows state drawn
 * from the model, and a tap on it is forwarded the same way as a tap on the row.
 */
package com.alibaba.dingtalk.cspace.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.dingtalkbase.widgets.AvatarImageView;
import com.alibaba.dingtalk.cspace.listbase.ArrayListAdapter;
import com.alibaba.dingtalk.cspace.model.ShareMemberModel;

import unnamed.DrawableRes2;
import unnamed.FavResourceIds;
import unnamed.IdRes;
import unnamed.StringRes;
import unnamed.ViewInflater;

public class CSpaceShareMemberAdapter extends ArrayListAdapter<ShareMemberModel> {

    /**
     * The listener is read when a click happens, not when the row is bound, so a listener set
     * after rows are drawn still receives clicks. While it is null, taps and long presses do
     * nothing.
     */
    public ShareMemberListener listener;
    /**
     * Only the value 1 hides the check box. Any other value shows it and applies the check-state
     * drawables.
     */
    public int mode = 0; // 模式 0 编辑 1 浏览

    public CSpaceShareMemberAdapter(Context context,int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated and its child views are looked up once. They are then stored in
        // the view's tag, so later binds of a recycled row only cast the tag back.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = ViewInflater.inflate(mContext, FavResourceIds.space_acl_member_item, null);
            holder.avatar = convertView.findViewById(IdRes.tv_avatar);
            holder.name = convertView.findViewById(IdRes.tv_contact_name);
            holder.owner = convertView.findViewById(IdRes.tv_conversation_owner);
            holder.unregister = convertView.findViewById(IdRes.tv_contact_unregister);
            holder.divider = convertView.findViewById(IdRes.letter_divider);
            holder.letter = convertView.findViewById(IdRes.tv_letter);
            holder.clickView = convertView.findViewById(IdRes.click_view);
            holder.checkBox = convertView.findViewById(IdRes.checkbox);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ShareMemberModel contact = mList.get(position);
        // A null entry skips all binding and sets no listeners, so the row keeps whatever a
        // recycled view last showed.
        if( contact != null) {
            holder.name.setText(contact.getName());
            holder.avatar.setAvatarInfo(contact.getName(),contact.getMediaId());
            // Visibility is set in both directions because a recycled row may still show the
            // marker from its previous member.
            holder.unregister.setVisibility(contact.isActive() ? View.GONE : View.VISIBLE);

            if(mode == 1){
                holder.checkBox.setVisibility(View.GONE);
            }else {
                holder.checkBox.setVisibility(View.VISIBLE);
                // Enabled members get the pressed or normal box according to their check flag, and
                // disabled ones get the unenable box. In both cases a tap still reaches the
                // listener.
                if(contact.isCheckEnable()){
                    holder.checkBox.setButtonDrawable(contact.isCheck() ? mContext.getResources().getDrawable(DrawableRes2.checkbox_pressed) : mContext.getResources().getDrawable(DrawableRes2.checkbox_normal));
                }else {
                    holder.checkBox.setButtonDrawable(mContext.getResources().getDrawable(DrawableRes2.checkbox_unenable));
                }
                // Listeners are reattached on every bind because each one captures this call's
                // position. Without that, a recycled row would report the position it was first
                // bound to.
                holder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null) listener.onItemClick(position);
                    }
                });

            }

            // Role 1 takes the master label ahead of any external-staff label. Other members get
            // an empty string, which clears text left by a recycled row.
            if(contact.getRole() == 1) {
                holder.owner.setText(mContext.getString(StringRes.space_share_master));
            }else
            {
                if(contact.isExternalStaff())
                {
                    holder.owner.setText(StringRes.dt_cspace_file_external_staff);
                }else {
                    holder.owner.setText("");
                }
            }

            holder.clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null) listener.onItemClick(position);
                }
            });
            holder.clickView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so the plain click handler does not
                    // also fire.
                    if(listener != null) listener.onLongItemClick(position);
                    return true;
                }
            });

        }
        return convertView;
    }

    public void setListener(ShareMemberListener listener) {
        this.listener = listener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }


    public interface ShareMemberListener{
        void onItemClick(int position);
        void onLongItemClick(int position);
    }

    public class ViewHolder {
        public AvatarImageView avatar;
        public TextView name;
        public TextView owner;
        public TextView unregister;
        public View divider;
        public TextView letter;
        public CheckBox checkBox;
        public RelativeLayout clickView;
    }

}
