/*
 * Stand-in for the host's document editor (not rebuilt): the editor over one toolbar container
 * and the web view that shows the document.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.android.dingtalk.doccore.base.EditorBizEntity;
import com.alibaba.android.dingtalk.doccore.toolbar.ui.BaseControlContainerLayout;
import com.alibaba.dingtalk.runtimebase.web.WebViewWrapper;

public class EditorManager {
    private final Activity activity;
    private final BaseControlContainerLayout containerLayout;
    private WebViewWrapper webView;
    private EditorBizEntity bizEntity;

    public EditorManager(Activity activity, BaseControlContainerLayout containerLayout, WebViewWrapper webView) {
        this.activity = activity;
        this.containerLayout = containerLayout;
        this.webView = webView;
    }

    public void setBizEntity(EditorBizEntity bizEntity) {
        this.bizEntity = bizEntity;
    }

    public void setWebView(WebViewWrapper webView) {
        this.webView = webView;
    }
}
