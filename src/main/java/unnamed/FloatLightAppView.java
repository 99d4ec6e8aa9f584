/*
 * Hosts a light app runtime inside a feeds-type float window 232dp tall. createRuntime creates the
 * IRuntimeEntry and must run before onCreate, because every other method forwards to that entry
 * only when it exists and otherwise does nothing. onCreate asks FloatWindowManager for the URL
 * belonging to the FloatWindowObject and loads it. It falls back to about:blank on a null
 * argument, a request error, an empty URL or a load exception. destroy releases the entry and
 * clears the field, so later lifecycle calls become no-ops.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.base.model.FloatWindowObject;
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.eventbus.EventButler;
import com.alibaba.doraemon.utils.CommonUtils;
import com.alibaba.lightapp.runtime.IRuntimeEntry;

public class FloatLightAppView extends FloatWindowBase {

    /**
     * Null before createRuntime and after destroy; each method checks it before use.
     */
    public IRuntimeEntry runtimeEntry;

    @Override
    public View getView() {
        if (this.runtimeEntry != null) {
            return this.runtimeEntry.getView();
        }

        return null;
    }

    @Override
    public void destroy() {
        if (this.runtimeEntry != null) {
            this.runtimeEntry.handleDestroy();
            this.runtimeEntry = null;
        }
    }

    @Override
    public void onPause(boolean fromUser) {
        if (this.runtimeEntry != null) {
            this.runtimeEntry.handlePause();
        }
    }

    @Override
    public void onResume(boolean fromUser) {
        if (this.runtimeEntry != null) {
            // A resume triggered by the user leaves the runtime paused; only other resumes reach
            // handleResume.
            if (!fromUser) {
                this.runtimeEntry.handleResume();
            }
        }
    }

    @Override
    public void onCreate(Activity activity, final FloatWindowObject wo) {
        if (this.runtimeEntry != null) {
            this.runtimeEntry.handleCreate();
        }

        // Called even when runtimeEntry is null; the URL is still requested, but loadUrl then does
        // nothing with it.
        this.loadFloatWindow(activity, wo);
    }

    public final void loadBlankPage() {
        if (this.runtimeEntry != null) {
            this.runtimeEntry.loadUrl("about:blank");
        }
    }

    public final void loadFloatWindow(Activity activity, FloatWindowObject wo) {
        // With no activity or window object there is nothing to request, so the runtime shows
        // about:blank instead.
        if (activity == null || wo == null) {
            this.loadBlankPage();
            return;
        }

        FloatWindowManager.requestFloatUrl(wo,
                ((EventButler) Doraemon.getArtifact("EVENTBUTLER")).newCallback(new ApiEventListener<String>() {
                    @Override
                    public void onProgress(Object context, int progress) {
                    }

                    @Override
                    public void onException(String code, String reason) {
                        // Request errors are logged with their code and reason, and the view falls
                        // back to a blank page.
                        ImLogger.log("im", null, TextJoiner.concat("load float url err ", code, reason));
                        FloatLightAppView.this.loadBlankPage();
                    }

                    @Override
                    public void onDataReceived(final String url) {
                        // An empty or null URL from the server is treated like an error and shows
                        // about:blank.
                        if (TextUtils.isEmpty(url)) {
                            FloatLightAppView.this.loadBlankPage();
                        } else {
                            FloatLightAppView.this.loadUrl(url);
                        }
                    }
                }, ApiEventListener.class, activity));
    }

    public final void loadUrl(final String url) {
        try {
            if (this.runtimeEntry != null) {
                this.runtimeEntry.loadUrl(url);
                // Each successful load is followed by handleResume, whether or not the window was
                // paused.
                this.runtimeEntry.handleResume();
            }
        } catch (Exception e) {
            ImLogger.log("im", null, TextJoiner.concat("load float url err ", url, CommonUtils.getStackMsg(e)));
            // Any exception from loading is logged with the URL and stack text, then the view
            // shows about:blank.
            this.loadBlankPage();
        }

    }

    @Override
    public void createRuntime(Activity activity, View contentView, ViewGroup rootView) {
        this.runtimeEntry = LightAppRuntimeReverseInterface.getInterfaceImpl().createRuntimeEntry(activity);
    }

    @Override
    public int getHeight() {
        // 232dp converted to pixels for the current display density; for example, 464px at density
        // 2.0.
        return ActivityUtils.dp2px(AppContextProvider.getInstance().getContext(), 232.0F);
    }

    @Override
    public int getType() {
        return FloatWindowObject.FloatWindowType.FEEDS.type;
    }
}
