/*
 * Maps each search result model type to a list item holder bound to its layout. createViewHolder
 * switches on the type. Contact, group and employee variants share the default holder from
 * SearchItemHolders with the layout from getItemLayoutId, and the message type wraps an inflated
 * merge-message view holder. The other listed types each get their own holder class and layout,
 * and types without a case fall back to the default holder.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;

import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.template.viewholder.MergeMsgViewHolder;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class SearchViewHolderFactory2 {
    private static transient IpChange $ipChange;

    public static BaseItemHolder createViewHolder(final Activity activity, BaseModel.ModelType type) {

        IpChange ipChange = $ipChange;
        // When the runtime supports a replacement, the call goes to $ipChange and the switch is
        // skipped.
        if (AndroidInstantRuntime.support(ipChange, "-947096081"))
            return (BaseItemHolder) ipChange.ipc$dispatch("-947096081", new Object[]{activity, type});

        BaseItemHolder holder = null;
        // A null type throws NullPointerException here, because a switch on an enum calls
        // ordinal().
        switch (type) {
            // Single- and multi-choose variants of contacts, groups and employees use the same
            // holder as the plain types, so the choose mode is not told apart at this point.
            case Friend:
            case FriendChooseSingle:
            case FriendChooseMulti:
            case LocalContact:
            case LocalContactChooseSingle:
            case LocalContactChooseMulti:
            case OrgContact:
            case OrgContactChooseSingle:
            case OrgContactChooseMulti:
            case Group:
            case NormalizedGroup:
            case NormalizedGroupChooseMulti:
            case PublicGroup:
            case GroupChooseMulti:
            case NewRetailMember:
            case LocalEmployee:
            case LocalEmployeeChooseSingle:
            case LocalEmployeeChooseMulti:
            case NormalizedContact:
                holder = SearchItemHolders.create(activity, getItemLayoutId());
                break;
            case Msg:
                // The message layout is inflated with a null parent, so its root gets no layout
                // params from a container.
                MergeMsgViewHolder mergeMsgViewHolder = new MergeMsgViewHolder(activity, LayoutInflater.from(activity).inflate(LayoutResIds.search_item_tmpl_merge_msg, null));
                // MergeMsgSessionItem wraps the already-inflated holder instead of taking a layout
                // id like the other holders.
                holder = new MergeMsgSessionItem(activity, mergeMsgViewHolder);
                break;
            case Ding:
                holder = new DingSearchItemHolder(activity, LayoutResIds.item_ding_search);
                break;
            case Function:
                holder = new FunctionSearchItemHolder(activity, LayoutResIds.item_search_function);
                break;
            // All three external contact variants share one holder and layout.
            case ExternalContact:
            case ExternalContactChooseSingle:
            case ExternalContactChooseMulti:
                holder = new ExternalContactSearchItemHolder(activity, LayoutResIds.item_search_external_contact);
                break;
            case Mail:
                holder = new MailSearchItemHolder(activity, LayoutResIds.mail_item_search);
                break;
            case Space:
                holder = new SpaceSearchItemHolder(activity, LayoutResIds.space_item_search);
                break;
            case LightApp:
                holder = new LightAppSearchItemHolder(activity, LayoutResIds.item_search_light_app);
                break;
            case OrgHomepage:
                holder = new OrgHomepageSearchItemHolder(activity, LayoutResIds.item_search_enterprise);
                break;
            case ExternalContactOrg:
                holder = new ExternalContactOrgSearchItemHolder(activity, LayoutResIds.item_search_external_contact_org);
                break;
            // SearchFunction and MicroTemplate both render with the template holder.
            case SearchFunction:
            case MicroTemplate:
                holder = new TemplateSearchItemHolder(activity, LayoutResIds.item_search_template);
                break;
            case RecallSearchTip:
                holder = new RecallSearchTipItemHolder(activity, LayoutResIds.layout_recall_search_result_tip);
                break;
            case Dept:
                holder = new DeptSearchItemHolder(activity, LayoutResIds.item_dept_search);
                break;
            case SuggestionGuide:
                holder = new SuggestionGuideViewHolder(activity, LayoutResIds.item_suggestion_guide_search);
                break;
            default:
                // Unlisted types get the same default holder as the contact group, so every type
                // reaches a holder constructor.
                holder = SearchItemHolders.create(activity, getItemLayoutId());
                break;
        }
        return holder;
    }


    /**
     * Single source of the default item layout, used by both the contact case and the default
     * branch.
     */
    public static @LayoutRes int getItemLayoutId() {

        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1600552902"))
            return (Integer) ipChange.ipc$dispatch("-1600552902", new Object[0]);

        return LayoutResIds.item_search_new;
    }
}
