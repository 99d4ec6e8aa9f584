/*
 * Holds the web view, the editor manager and the toolbar container layout for one document editor,
 * and wires them together. Callers set the web view, and optionally the biz type, before calling
 * initEditManager. That call creates the container layout for the current biz type, attaches it
 * over the activity content view or inside the web view, and builds an EditorManager over both.
 * switchWebView later retargets the existing editor to another web view, or, given null, clears
 * the toolbar's focus state. Each method first forwards to $ipChange when it is set and supports
 * that method's key, skipping the body below.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.alibaba.android.dingtalk.doc.biztype.DocContainerBizType;
import com.alibaba.android.dingtalk.doccore.base.EditorBizEntity;
import com.alibaba.android.dingtalk.doccore.toolbar.ui.BaseControlContainerLayout;
import com.alibaba.android.dingtalkui.activity.BaseUIActivity;
import com.alibaba.dingtalk.runtimebase.web.WebViewWrapper;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class DocContainer {
    private static transient IpChange $ipChange;

    public WebViewWrapper webView;
    public EditorManager editManager;
    public BaseControlContainerLayout containerLayout;
    /**
     * Read only when initEditManager creates the layout, so changing it afterwards does not affect
     * an existing container.
     */
    public DocContainerBizType bizType = DocContainerBizType.DOC;

    /**
     * Creates the editor container layout and attaches it either to the activity's
     * content view or to the web view itself.
     */
    public void initEditManager(Activity activity, boolean useActivityRootView) {
        if ($ipChange != null && AndroidInstantRuntime.support($ipChange, "-17328010")) {
            $ipChange.ipc$dispatch("-17328010", new Object[]{this, activity, useActivityRootView});
            return;
        }
        // setWebView must run before this, since both branches hand the web view to the new
        // EditorManager.
        if (webView == null) {
            throw new RuntimeException("webview must be initialized first");
        }
        if (useActivityRootView) {
            // Any other activity type with useActivityRootView creates nothing and logs nothing,
            // leaving editManager and containerLayout unchanged.
            if (activity instanceof BaseUIActivity) {
                int contentId = ((BaseUIActivity) activity).getContentId();
                // A content id of 0 or less falls back to the platform content view.
                ViewGroup rootView = activity.findViewById(contentId > 0 ? contentId : android.R.id.content);
                if (rootView != null) {
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    containerLayout = (BaseControlContainerLayout) EditorFactory.create(activity, bizType);
                    rootView.addView(containerLayout, params);
                    containerLayout.setBackgroundColor(0);
                    containerLayout.setBizType(bizType);
                    editManager = new EditorManager(activity, containerLayout, webView);
                    editManager.setBizEntity(new EditorBizEntity());
                    DocLog.log("DocContainer","initEditManager useActivityRootView");
                } else {
                    // Without a root view no container or editor is created, so getEditManager
                    // keeps returning its previous value.
                    ImLogger.log("doc_core", "doc_core", "rootView null");
                }
            }
        } else {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            containerLayout = (BaseControlContainerLayout) EditorFactory.create(activity, bizType);
            containerLayout.setBackgroundColor(0);//默认透明
            containerLayout.setBizType(bizType);
            // Here the container becomes a child of the web view itself, and MATCH_PARENT makes it
            // fill that web view.
            webView.addView(containerLayout, params);
            editManager = new EditorManager(activity, containerLayout, webView);
            editManager.setBizEntity(new EditorBizEntity());
            DocLog.log("DocContainer","initEditManager not useActivityRootView");
        }
    }

    public void switchWebView(WebViewWrapper webView) {
        if ($ipChange != null && AndroidInstantRuntime.support($ipChange, "-1791783444")) {
            $ipChange.ipc$dispatch("-1791783444", new Object[]{this, webView});
            return;
        }
        // A new web view is stored only when an editor already exists; before initEditManager,
        // setWebView is the way to set it.
        if (editManager != null && webView != null) {
            this.webView = webView;
            editManager.setWebView(webView);
            DocLog.log("DocContainer","switchFocusWebView");
        }
        //取消focus状态
        if (webView == null) {
            if (containerLayout != null && containerLayout.getToolbarController() != null) {
                containerLayout.getToolbarController().onPropertyValueChanged("focus", Boolean.FALSE);
            }
        }
    }

    public BaseControlContainerLayout getContainerLayout() {
        if ($ipChange != null && AndroidInstantRuntime.support($ipChange, "-158867312")) {
            return (BaseControlContainerLayout) $ipChange.ipc$dispatch("-158867312", new Object[]{this});
        }
        return containerLayout;
    }

    public EditorManager getEditManager() {
        if ($ipChange != null && AndroidInstantRuntime.support($ipChange, "-2140987348")) {
            return (EditorManager) $ipChange.ipc$dispatch("-2140987348", new Object[]{this});
        }
        return editManager;
    }

    public void setBizType(DocContainerBizType bizType) {
        if ($ipChange != null && AndroidInstantRuntime.support($ipChange, "-1934719288")) {
            $ipChange.ipc$dispatch("-1934719288", new Object[]{this, bizType});
            return;
        }
        this.bizType = bizType;
    }

    public void setWebView(WebViewWrapper webView) {
        if ($ipChange != null && AndroidInstantRuntime.support($ipChange, "-2128247585")) {
            $ipChange.ipc$dispatch("-2128247585", new Object[]{this, webView});
            return;
        }
        // Only stores the reference; unlike switchWebView it does not update an existing
        // EditorManager.
        this.webView = webView;
    }
}
