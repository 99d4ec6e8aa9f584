/* Stand-in for the host's document editor (not rebuilt): makes the toolbar container for a document kind. */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.dingtalk.doc.biztype.DocContainerBizType;
import com.alibaba.android.dingtalk.doccore.toolbar.ui.BaseControlContainerLayout;

public final class EditorFactory {

    private EditorFactory() {
    }

    public static View create(Activity activity, DocContainerBizType bizType) {
        BaseControlContainerLayout layout = new BaseControlContainerLayout(activity);
        layout.setBizType(bizType);
        return layout;
    }
}
