/*
 * Maps a search result element type to a view holder. createViewHolder inflates the layout paired
 * with that type into the given parent without attaching it, and wraps the view in the matching
 * BaseTemplateViewHolder subclass. createViewHolderFromAdapter pulls the Activity and
 * LayoutInflater from a SearchTemplateAdapter and delegates to createViewHolder, so both paths
 * build the same holders. Both methods first offer the call to $ipChange through
 * AndroidInstantRuntime before running their own body. The class keeps no state and has only a
 * private constructor.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.search.template.TemplateConst;
import com.alibaba.android.search.template.adapter.SearchTemplateAdapter;
import com.alibaba.android.search.template.viewholder.BannerViewHolder;
import com.alibaba.android.search.template.viewholder.BaseTemplateViewHolder;
import com.alibaba.android.search.template.viewholder.CommonViewHolder;
import com.alibaba.android.search.template.viewholder.ContactViewHolder;
import com.alibaba.android.search.template.viewholder.DeptViewHolder;
import com.alibaba.android.search.template.viewholder.DingViewHolder;
import com.alibaba.android.search.template.viewholder.EntranceViewHolder;
import com.alibaba.android.search.template.viewholder.ExternalContactViewHolder;
import com.alibaba.android.search.template.viewholder.GroupViewHolder;
import com.alibaba.android.search.template.viewholder.InteractiveCardViewHolder;
import com.alibaba.android.search.template.viewholder.MailViewHolder;
import com.alibaba.android.search.template.viewholder.MergeMsgViewHolder;
import com.alibaba.android.search.template.viewholder.MultiEntryViewHolder;
import com.alibaba.android.search.template.viewholder.SearchLabelViewHolder;
import com.alibaba.android.search.template.viewholder.UnMergeMsgViewHolder;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class SearchViewHolderFactory {
    private static transient IpChange $ipChange;

    /**
     * 构造一个item vh
     *
     * @param activity 调用者所属容器
     * @param inflater 构造RecycleView item 所用的inflater
     * @param container 传入的 item view 的父容器，同inflate的第二个参数
     * @param eleType item的类型，参考 {@link com.alibaba.android.search.template.TemplateConst.ElementType}
     * @param scene 场景信息
     * @return 指定类型的 viewholder
     */
    public static BaseTemplateViewHolder createViewHolder(@NonNull Activity activity, @NonNull LayoutInflater inflater, ViewGroup container, @TemplateConst.ElementType int eleType, @NonNull String scene) {
        BaseTemplateViewHolder holder;

        // If the runtime supports this key, eleType is boxed along with the other arguments and
        // handed to $ipChange, and its result is returned without inflating anything.
        if (AndroidInstantRuntime.support($ipChange, "523985229")) {
            return (BaseTemplateViewHolder) $ipChange.ipc$dispatch("523985229", new Object[]{activity, inflater, container, Integer.valueOf(eleType), scene});
        }
        // Types 2 to 15 each get a dedicated holder and layout. Any other value, such as 0 or 1,
        // falls to the default branch.
        switch (eleType) {
            case 2:
                // Every branch passes attachToRoot as false. The RecyclerView attaches item views
                // itself, while container still supplies layout params for the inflated root view.
                holder = new MultiEntryViewHolder(activity, inflater.inflate(LayoutResIds.search_item_tmpl_multi_entry, container, false));
                break;
            case 3:
                holder = new BannerViewHolder(activity, inflater.inflate(LayoutResIds.search_item_tmpl_banner, container, false));
                break;
            case 4:
                holder = new CommonViewHolder(activity, inflater.inflate(LayoutResIds.search_item_tmpl_common, container, false));
                break;
            case 5:
                holder = new ContactViewHolder(activity, inflater.inflate(LayoutResIds.item_search_new, container, false));
                break;
            case 6:
                holder = new GroupViewHolder(activity, inflater.inflate(LayoutResIds.item_search_group, container, false));
                break;
            case 7:
                holder = new EntranceViewHolder(activity, inflater.inflate(LayoutResIds.search_item_tmpl_entrance, container, false));
                break;
            case 8:
                // Only the interactive card holder receives scene; every other holder is built
                // without it.
                holder = new InteractiveCardViewHolder(activity, inflater.inflate(LayoutResIds.search_item_tmpl_card, container, false), scene);
                break;
            case 9:
                // The unmerged message holder also receives the parent container itself, besides
                // the view inflated into it.
                holder = new UnMergeMsgViewHolder(activity, inflater.inflate(LayoutResIds.search_item_tmpl_msg, container, false), container);
                break;
            case 10:
                holder = new MergeMsgViewHolder(activity, inflater.inflate(LayoutResIds.search_item_tmpl_merge_msg, container, false));
                break;
            case 11:
                holder = new DeptViewHolder(activity, inflater.inflate(LayoutResIds.item_dept_search, container, false));
                break;
            case 12:
                holder = new SearchLabelViewHolder(activity, inflater.inflate(LayoutResIds.weight_search_tips, container, false));
                break;
            case 13:
                holder = new ExternalContactViewHolder(activity, inflater.inflate(LayoutResIds.item_search_external_contact, container, false));
                break;
            case 14:
                holder = new MailViewHolder(activity, inflater.inflate(LayoutResIds.mail_item_search, container, false));
                break;
            case 15:
                holder = new DingViewHolder(activity, inflater.inflate(LayoutResIds.item_ding_search, container, false));
                break;
            // An unrecognised type renders exactly like type 4, the common template, so this
            // method never returns null.
            default:
                holder = new CommonViewHolder(activity, inflater.inflate(LayoutResIds.search_item_tmpl_common, container, false));
                break;
        }
        return holder;
    }

    /**
     * Prevents instances; the factory is reached only through its static methods.
     */
    private SearchViewHolderFactory() {
    }

    /**
     * 直接从适配器中获取参数构造一个item vh
     *
     * @param adapter item vh 被创建后应答设置数据的adapter
     * @param container 传入的 item view 的父容器，同inflate的第二个参数
     * @param eleType item的类型，参考 {@link com.alibaba.android.search.template.TemplateConst.ElementType}
     * @param scene 场景信息
     * @return 指定类型的 viewholder
     */
    public static BaseTemplateViewHolder createViewHolderFromAdapter(@NonNull SearchTemplateAdapter adapter, @NonNull ViewGroup container, @TemplateConst.ElementType int eleType, @NonNull String scene) {
        if (AndroidInstantRuntime.support($ipChange, "1862730778")) {
            return (BaseTemplateViewHolder) $ipChange.ipc$dispatch("1862730778", new Object[]{adapter, container, Integer.valueOf(eleType), scene});
        }
        // adapter is dereferenced directly, so a null adapter throws NullPointerException here
        // despite the annotation.
        return createViewHolder(adapter.getActivity(), adapter.getLayoutInflater(), container, eleType, scene);
    }
}
