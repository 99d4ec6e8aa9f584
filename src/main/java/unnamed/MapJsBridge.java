/*
 * Drives map functions in the WebView's page by loading javascript: URLs that call a page function
 * with the given arguments.
 */
package unnamed;

import com.tencent.smtt.sdk.WebView;

public class MapJsBridge {

    public WebView webView;

    public MapJsBridge(WebView webView) {
        this.webView = webView;
    }

    /**
     * pos is inserted unquoted, so it must already be a valid JavaScript expression, such as a
     * JSON literal.
     */
    public void loadMap2(String pos){
        webView.loadUrl("javascript:" + "loadMap(" + pos + ")");
    }

    /**
     * The coordinates go through toString and are wrapped in single quotes, so the page receives
     * strings. For example, 120.1 and 30.2 give centerPoint('120.1','30.2').
     */
    public void centerPoint2(Object lng,Object lat){
        webView.loadUrl("javascript:" + "centerPoint('" + lng + "','" + lat + "')");
    }

    public void farPoint2(Object lng,Object lat){
        webView.loadUrl("javascript:" + "farPoint('" + lng + "','" + lat + "')");
    }

    public void getLocation2(String pos){
        webView.loadUrl("javascript:" + "getLocation(" + pos + ")");
    }

    public void getList2(String list){
        webView.loadUrl("javascript:" + "getList(" + list + ")");
    }

    public void getOldList2(String list){
        webView.loadUrl("javascript:" + "getOldList(" + list + ")");
    }

    public void cleanCenterOrFarPoint2(){
        webView.loadUrl("javascript:" + "cleanCenterOrFarPoint()");
    }
}
