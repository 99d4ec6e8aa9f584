/*
 * Settings-menu plugin registered as "WatchSetting". It shows an item titled 手表消息设置 with an empty
 * action title and opens WatchSettingsActivity when clicked. It is visible only when the
 * ENABLE_INIT_WATCH_SERVICE config flag is true, and hidden if the flag is unset. isEnabled
 * returns true, bindData and onContextReady do nothing, and getSettingEntry returns null.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.deviceconnect.settings.WatchSettingsActivity;
import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.config.base.constant.GaeaConfigKey;
import com.alibaba.android.dingtalk.openapi.user.extensionpoint.EpSettingMenu;
import com.alibaba.android.dingtalk.openapi.user.model.SettingMenuObject;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;

@RegisterPlugin("WatchSetting")
public class WatchSettingMenu extends EpSettingMenu {

    public static final String TAG = WatchSettingMenu.class.getSimpleName();

    @Override
    public SettingMenuObject getMenuObject() {
        SettingMenuObject menuObject = new SettingMenuObject();
        menuObject.title = "手表消息设置";
        menuObject.actionTitle = "";
        return menuObject;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), WatchSettingsActivity.class);
        v.getContext().startActivity(intent);
    }

    @Override
    public void bindData(Object data) {

    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isVisible() {
        // Reads the flag on each call, so a config change can show or hide the item without
        // registering the plugin again.
        return GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.ENABLE_INIT_WATCH_SERVICE, false);
    }

    @Override
    public void onContextReady(SettingContext settingContext) {

    }

    @Override
    public SettingEntry getSettingEntry() {
        return null;
    }
}
