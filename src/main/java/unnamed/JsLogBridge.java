/*
 * Exposes info, error and log to page JavaScript under both the platform and the UC WebView
 * JavascriptInterface annotations. Each method forwards its message to the matching RPASession
 * method, and messages are dropped while rpaSession is null.
 */
package unnamed;

import android.webkit.JavascriptInterface;

import com.alibaba.ariver.app.api.copilot.RPA.RPASession;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.uc.webview.export.WebView;

public class JsLogBridge {
    public WebView webView;
    public RPASession rpaSession;

    public JsLogBridge(WebView webView, RPASession rpaSession) {
        this.webView = webView;
        this.rpaSession = rpaSession;
    }

    private static transient IpChange $ipChange;

    @JavascriptInterface
    @com.uc.webview.export.JavascriptInterface
    public void info(String msg) {
        IpChange ipChange = $ipChange;
        // A handler registered in $ipChange takes the call with its key and arguments, and the
        // local forwarding is skipped; the other two methods follow the same pattern.
        if(AndroidInstantRuntime.support(ipChange, "2114199773")){
            ipChange.ipc$dispatch("2114199773", new Object[]{this, msg});
            return;
        }
        // rpaSession is a public non-final field, so it can be null or replaced after
        // construction; it is read fresh on each call.
        if(rpaSession != null){
            rpaSession.info(msg);
        }
    }
    @JavascriptInterface
    @com.uc.webview.export.JavascriptInterface
    public void error(String msg) {
        IpChange ipChange = $ipChange;
        if(AndroidInstantRuntime.support(ipChange, "-22228053")){
            ipChange.ipc$dispatch("-22228053", new Object[]{this, msg});
            return;
        }
        if(rpaSession != null){
            rpaSession.error(msg);
        }
    }
    @JavascriptInterface
    @com.uc.webview.export.JavascriptInterface
    public void log(String msg) {
        IpChange ipChange = $ipChange;
        if(AndroidInstantRuntime.support(ipChange, "-1661698833")){
            ipChange.ipc$dispatch("-1661698833", new Object[]{this, msg});
            return;
        }
        if(rpaSession != null){
            rpaSession.log(msg);
        }
    }
}
