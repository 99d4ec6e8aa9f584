package hoststandin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.dingtalk.extension.plugin.IExtensionWrapperActivity;
import com.alibaba.android.rimet.bundle.BundleManager;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.PluginIndex;

import java.util.ArrayList;
import java.util.List;

import unnamed.BundleContextImpl;
import unnamed.ExtensionPlugin;
import unnamed.HomeLifecyclePlugin;

/**
 * Stand-in for the host app (not rebuilt): its home screen. At its creation it runs every
 * home_lifecycle extension that the bundles registered, handing itself to each, then its own home
 * lifecycle plug-ins, and passes its
 * activity results on to them.
 */
public class HostHomeActivity extends Activity implements IExtensionWrapperActivity {

    private final List<ExtensionPlugin> plugins = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView home = new TextView(this);
        home.setText("Home");
        setContentView(home);
        for (BundleContextImpl context : BundleManager.getInstance().getAllContexts()) {
            for (BundleContextImpl.Extension extension : context.getExtensions()) {
                if ("home_lifecycle".equals(extension.getExtensionPointId())) {
                    plugins.add((ExtensionPlugin) create(extension));
                }
            }
        }
        for (ExtensionPlugin plugin : plugins) {
            plugin.onCreate(this);
        }
        // the host's own home plug-ins ("home_*_lifecycle" in its plug-in index)
        for (String name : PluginIndex.names("home_")) {
            if (name.endsWith("_lifecycle")) {
                HomeLifecyclePlugin plugin = (HomeLifecyclePlugin) PluginIndex.get(name);
                plugin.onCreate(this);
                plugin.mustDoAfterEnterHome();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (ExtensionPlugin plugin : plugins) {
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void startActivityForResult(String appId, Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public Intent createIntent(Class<?> clazz) {
        return new Intent(this, clazz);
    }

    @Override
    public boolean isActivityActive() {
        return !isFinishing() && !isDestroyed();
    }

    static Object create(BundleContextImpl.Extension extension) {
        try {
            return extension.getExtensionClass().getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(extension.getId(), e);
        }
    }
}
