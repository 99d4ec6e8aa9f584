/*
 * Binds a list row for a SuggestionGuideModel by showing its title in a TextView. bindViews must
 * run before bindModel, since bindModel writes to the titleView field that bindViews looks up.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.model.SuggestionGuideModel;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class SuggestionGuideViewHolder extends BaseItemHolder {
    private static transient IpChange $ipChange;
    public TextView titleView;

    @Override
    public void bindViews(View view) {
        if (AndroidInstantRuntime.support($ipChange, "835464895")) {
            $ipChange.ipc$dispatch("835464895", new Object[]{this, view});
        } else if (view == null) {
        } else {
            // With a null view neither field is set, and a later bindModel would fail on the null
            // titleView. dividerLine is not declared here, so it is inherited from BaseItemHolder.
            this.titleView = view.findViewById(IdResources.tv_title);
            this.dividerLine = view.findViewById(IdResources.divider_line);
        }
    }

    @Override
    public void bindModel(BaseModel model, AbsListView absListView) {
        if (AndroidInstantRuntime.support($ipChange, "-898640721")) {
            $ipChange.ipc$dispatch("-898640721", new Object[]{this, model, absListView});
        } else if (model instanceof SuggestionGuideModel) {
            String title = ((SuggestionGuideModel) model).getTitle();
            // TextUtils.isEmpty treats null and an empty string alike. Both show the fixed
            // resource text, set directly rather than through bindText.
            if (TextUtils.isEmpty(title)) {
                this.titleView.setText(StringResources.search_mail_no_subject);
            } else {
                bindText(this.titleView, title);
            }
        }
    }

    public SuggestionGuideViewHolder(Activity activity, int layout) {
        super(activity, layout);
    }
}
