/*
 * Creates the view holder for a search result section from its section type. The layout is
 * inflated from the adapter's inflater into the parent without attaching it. Type 1 gets the
 * common section holder. Every other value, including 3, gets the empty section holder, so an
 * unknown type never leaves the holder unset.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.search.template.TemplateConst;
import com.alibaba.android.search.template.adapter.SearchSectionAdapter;
import com.alibaba.android.search.template.viewholder.BaseSectionViewHolder;
import com.alibaba.android.search.template.viewholder.CommonSectionViewHolder;
import com.alibaba.android.search.template.viewholder.EmptySectionViewHolder;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class SectionViewHolderFactory {
    // patch hook; when a patch supports a method, the call is redirected to it
    private static transient IpChange $ipChange;

    public static BaseSectionViewHolder createViewHolder(@NonNull SearchSectionAdapter adapter, @NonNull ViewGroup parent, @TemplateConst.SectionType int viewType) {
        if (AndroidInstantRuntime.support($ipChange, "-1039208342")) {
            return (BaseSectionViewHolder) $ipChange.ipc$dispatch("-1039208342", new Object[]{adapter, parent, viewType});
        }

        BaseSectionViewHolder holder;
        switch (viewType) {
            case 3:
                holder = new EmptySectionViewHolder(adapter, adapter.getInflater().inflate(LayoutResIds.search_section_item_empty, parent, false));
                break;
            case 1:
                holder = new CommonSectionViewHolder(adapter, adapter.getInflater().inflate(LayoutResIds.search_section_item_common, parent, false));
                break;
            default:
                // The fallback matches case 3 exactly, so adding a new section type requires its
                // own case to get anything but the empty layout.
                holder = new EmptySectionViewHolder(adapter, adapter.getInflater().inflate(LayoutResIds.search_section_item_empty, parent, false));
                break;
        }
        return holder;
    }

    private SectionViewHolderFactory() {
    }
}
