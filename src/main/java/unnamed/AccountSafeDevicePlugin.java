/*
 * Registers a view plugin under a fixed key that supplies its layout and makes the whole view
 * clickable. In bindLogic, a click records a tracking event and then navigates from the helper's
 * context to a device-settings web page. decorateView changes nothing and returns false.
 */
package unnamed;

import android.view.View;

import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.Navigator;

/**
 * Filename: AccountSafeDevicePlugin
 */
@RegisterPlugin("account_safe_common_used_device_plugin")
public class AccountSafeDevicePlugin extends BaseViewPlugin {

  /**
   * Static accessor that lets the anonymous click listener reach the plugin's helper field.
   */
  public static PluginHelper getHelper(AccountSafeDevicePlugin plugin) {
    return plugin.helper;
  }

  @Override
  public int getLayoutId() {
    return AccountLayouts.account_safe_common_used_device;
  }

  @Override
  public boolean bindLogic(View view) {
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        EventTracker.getInstance()
          .uploadClickPropsWithSpmD("TrustedDevices");
        ((Navigator)Doraemon.getArtifact("NAVIGATOR"))
          .from(getHelper(AccountSafeDevicePlugin.this).context)
          .to("https://qr.app.example/user/device_setting.html");
      }
    });
    // Returns true once the click listener is attached.
    return true;
  }

  @Override
  public boolean decorateView(View view) {
    return false;
  }
}
