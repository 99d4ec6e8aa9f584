/*
 * Binds one search-result row for a message session, either by handing off to a supplied
 * MergeMsgViewHolder or by finding and filling its own views. bindView looks up the views once and
 * picks the expandable or the plain content view according to SearchInterface.isContentExpandable.
 * bindData calls processData on the model, then runs the avatar, title, content, time and tag
 * binders in that order. Merged items (isMerge) get a larger avatar and title and a smaller
 * content text than single messages. Two server tags mark merged or unmerged search types, and at
 * most one of them is shown.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.search.base.SearchInterface;
import com.alibaba.android.dingtalkbase.widgets.AvatarImageView;
import com.alibaba.android.dingtalkbase.widgets.ExpandableTextView;
import com.alibaba.android.search.SearchUserIconObject;
import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.model.MsgModel;
import com.alibaba.android.search.template.viewholder.MergeMsgViewHolder;
import com.alibaba.android.search.utils.SearchUtils;
import com.alibaba.android.search.utils.log.SearchLogConsts;

import java.util.List;

public class MergeMsgSessionItem extends BaseItemHolder {
    /**
     * When non-null, holder supplies the item view and does all binding, and the view fields below
     * stay unset.
     */
    public MergeMsgViewHolder holder;
    public AvatarImageView avatarView;
    public TextView titleView;
    public TextView contentView;
    public ExpandableTextView expandableContent;
    public View expandButton;
    public TextView createTimeView;
    public ImageView mergedServerTag;
    public ImageView unmergedServerTag;

    public MergeMsgSessionItem(Activity activity, @NonNull MergeMsgViewHolder vh) {
        super(activity, -1);
        holder = vh;
    }

    @Override
    public View getItemView() {
        if (holder != null) {
            return holder.itemView;
        } else {
            return super.getItemView();
        }
    }

    @Override
    public void bindView(View itemView) {
        // a given holder binds its own views
        if (holder != null) {
            return;
        }
        if (itemView == null) {
            return;
        }

        avatarView = itemView.findViewById(IdResources.session_icon);
        titleView = itemView.findViewById(IdResources.session_title);
        // Only one of expandableContent and contentView is looked up and the other stays null,
        // which is why bindContent checks contentView before using it.
        boolean expandContentByDefault = SearchInterface.getInstance().isContentExpandable(activity);
        if (expandContentByDefault) {
            expandableContent = itemView.findViewById(IdResources.layout_session_content);
        } else {
            contentView = itemView.findViewById(IdResources.session_content_tv);
        }
        createTimeView = itemView.findViewById(IdResources.tv_create_time);
        // groupDivider is not declared in this class, so it comes from BaseItemHolder.
        groupDivider = itemView.findViewById(IdResources.group_divider);
        mergedServerTag = itemView.findViewById(IdResources.iv_merged_msg_server_tag);
        unmergedServerTag = itemView.findViewById(IdResources.iv_unmerged_msg_server_tag);

        // The expand button is wired only in expandable mode and only if the layout contains it.
        // expandableContent itself serves as the button's click listener.
        if (expandContentByDefault && expandableContent != null) {
            expandButton = itemView.findViewById(IdResources.iv_expand);
            if (expandButton != null) {
                expandableContent.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
                    @Override
                    public void onExpandStart(TextView textView, boolean willExpand) {
                        // Collapsing hides and disables the button at once; expanding only enables
                        // it.
                        expandButton.setEnabled(willExpand);
                        if (!willExpand) {
                            expandButton.setVisibility(View.INVISIBLE);
                            expandButton.setEnabled(false);
                        }
                    }

                    @Override
                    public void onExpandButtonVisibilityUpdate(boolean showButton, int visibility) {
                        if (!showButton) {
                            expandButton.setVisibility(View.INVISIBLE);
                            expandButton.setEnabled(false);
                            return;
                        }
                        // Any visibility other than VISIBLE is mapped to INVISIBLE, so the button
                        // keeps its layout space while hidden. For example, GONE becomes INVISIBLE
                        // with the button disabled.
                        int showValue = visibility;
                        if (visibility != View.VISIBLE) {
                            expandButton.setEnabled(false);
                            showValue = View.INVISIBLE;
                        } else {
                            expandButton.setEnabled(true);
                        }
                        expandButton.setVisibility(showValue);
                    }

                    @Override
                    public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                    }
                });

                expandButton.setOnClickListener(expandableContent);
            }

        }
    }

    @Override
    public void bindData(BaseModel model, AbsListView listView) {
        if (holder != null) {
            holder.bind(model);
            return;
        }
        // Models that are not a MsgModel are ignored, and the row keeps its previous contents.
        MsgModel data = model instanceof MsgModel ? (MsgModel) model : null;
        if (data == null) {
            return;
        }

        // processData is called once, before any binder reads from the model.
        data.processData();

        bindAvatar(data, listView);

        bindTitle(data);

        bindContent(data);

        bindCreateTime(data);

        bindTags(data);

    }

    public final void bindAvatar(MsgModel data, AbsListView listView) {
        // AvatarStyle
        List<SearchUserIconObject> iconArray = data == null ? null : data.getAvatar();
        // A single icon is loaded along with its corner badge. A list of two or more icons leaves
        // the avatar unchanged, and an empty or null list clears it.
        if (iconArray != null && iconArray.size() > 0) {
            if (iconArray.size() == 1) {
                SearchUserIconObject iconObj = iconArray.get(0);
                SearchUtils.loadAvatar(avatarView, iconObj, listView);
                data.fillAvatarRightBottomIconRes(avatarView);
            }
        } else {
            avatarView.setAvatar(null, null);
        }
        avatarView.setTextSize(data.isMerge() ? 15 : 13);
        // Merged rows get a 50dp avatar with 8dp vertical margins and text size 15; single
        // messages get 32dp, 20dp and 13.
        int avatarSize = data.isMerge() ? DisplayUtils.dp2px(activity, 50) : DisplayUtils.dp2px(activity, 32);
        int avatarMargin = data.isMerge() ? DisplayUtils.dp2px(activity, 8) : DisplayUtils.dp2px(activity, 20);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) avatarView.getLayoutParams();
        // Size and margins apply only when the avatar already has layout params, and the cast
        // requires them to be RelativeLayout params.
        if (lp != null) {
            lp.width = avatarSize;
            lp.height = avatarSize;
            lp.topMargin = avatarMargin;
            lp.bottomMargin = avatarMargin;
            avatarView.setLayoutParams(lp);
        }
    }

    public final void bindContent(MsgModel data) {
        boolean expandContentByDefault = SearchInterface.getInstance().isContentExpandable(activity);
        // In expandable mode the expand button is hidden for merged rows. contentView is null in
        // that mode, so the method returns right after this.
        if (expandContentByDefault && expandButton != null) {
            expandButton.setVisibility(data.isMerge() ? View.GONE : View.VISIBLE);
        }
        if (contentView == null) {
            return;
        }
        bindText(contentView, data.getDesc(activity));
        // Merged rows show the description in the level-2 color at 13dp and single messages in
        // level-1 at 17dp, the reverse of the title styling.
        contentView.setTextColor(data.isMerge() ? activity.getResources().getColor(ColorResources.ui_common_level2_base_color) : activity.getResources().getColor(ColorResources.ui_common_level1_base_color));
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, data.isMerge() ? 13 : 17);
    }

    public final void bindCreateTime(MsgModel data) {
        // An empty or null time hides the view instead of leaving blank space.
        if (!TextUtils.isEmpty(data.getCreateTime())) {
            createTimeView.setText(data.getCreateTime());
            createTimeView.setVisibility(View.VISIBLE);
            createTimeView.setTextColor(data.isMerge() ? activity.getResources().getColor(ColorResources.uidic_global_color_6_7) : activity.getResources().getColor(ColorResources.ui_common_level3_base_color));
            createTimeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, data.isMerge() ? 12 : 13);
        } else {
            createTimeView.setVisibility(View.GONE);
        }
    }

    public final void bindTags(MsgModel data) {
        // Since && binds tighter than ||, MSG_MERGED_SERVER shows the merged tag even when isMixed
        // is false, while MSG_MERGED_LOCAL also needs isMixed. For example, isMixed false with
        // MSG_MERGED_LOCAL matches neither branch and ends with both tags hidden.
        if ((data.isMixed()
                && (SearchLogConsts.SearchTypeCode.MSG_MERGED_LOCAL.getValue().equals(data.getLogSearchType()))
                || (SearchLogConsts.SearchTypeCode.MSG_MERGED_SERVER.getValue().equals(data.getLogSearchType())))) {
            mergedServerTag.setVisibility(View.VISIBLE);
            unmergedServerTag.setVisibility(View.GONE);
        } else if ((data.isMixed()
                && (SearchLogConsts.SearchTypeCode.MSG_UNMERGED_LOCAL.getValue().equals(data.getLogSearchType()))
                || SearchLogConsts.SearchTypeCode.MSG_UNMERGED_SERVER.getValue().equals(data.getLogSearchType()))) {
            // Reached for MSG_UNMERGED_SERVER on its own, or for MSG_UNMERGED_LOCAL when isMixed
            // is true.
            mergedServerTag.setVisibility(View.GONE);
            unmergedServerTag.setVisibility(View.VISIBLE);
        } else {
            mergedServerTag.setVisibility(View.GONE);
            unmergedServerTag.setVisibility(View.GONE);
        }
    }

    public final void bindTitle(MsgModel data) {
        bindText(titleView, data.getName());
        // Merged rows get the title in the level-1 color at 17dp; single messages get level-2 at
        // 13dp.
        titleView.setTextColor(data.isMerge() ? activity.getResources().getColor(ColorResources.ui_common_level1_base_color) : activity.getResources().getColor(ColorResources.ui_common_level2_base_color));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, data.isMerge() ? 17 : 13);
    }
}
