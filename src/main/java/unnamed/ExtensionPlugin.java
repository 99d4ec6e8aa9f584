package unnamed;

import android.content.Intent;

import com.alibaba.android.dingtalk.extension.plugin.IExtensionWrapperActivity;

/**
 * A home_lifecycle extension: the host's home screen creates it and hands it its screen. The
 * default hooks do nothing.
 */
public abstract class ExtensionPlugin {

    public void onCreate(IExtensionWrapperActivity activity) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public String getGroupName() {
        return getClass().getSimpleName();
    }

    public String getPluginName() {
        return getClass().getSimpleName();
    }
}
