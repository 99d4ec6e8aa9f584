/*
 * Registers a share plugin that returns a ShareFunctionWeixin for a given activity, first handing
 * the call to an installed hot patch when the runtime supports one for this method.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.android.teleconf.moban.interfaces.share.ILiteShareFunctionPlugin;
import com.alibaba.android.teleconf.mozi.dialog.ShareConfSelectDialogV3;
import com.alibaba.android.teleplugin.share.international.function.ShareFunctionWeixin;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.PluginCacheType;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

@RegisterPlugin(
  value = "and_lite_tele_share_item_weixin",
  cacheType = PluginCacheType.NO_CACHE
)
public class WeixinSharePlugin implements ILiteShareFunctionPlugin {
  /**
   * Copied into a local before use, so the support check and the dispatch act on the same
   * instance.
   */
  private static transient IpChange $ipChange;

  @Override
  public ShareConfSelectDialogV3.ShareFunction getShareFunction(Activity activity) {
    IpChange change = $ipChange;
    // Hot-patch hook: delegate to the patched implementation when one is installed
    if (AndroidInstantRuntime.support(change, "1965487957")) {
      // The arguments array puts the receiver first, then the activity parameter.
      return (ShareConfSelectDialogV3.ShareFunction) change.ipc$dispatch("1965487957",
          new Object[]{this, activity});
    }
    // Without a patch, each call builds a new share function bound to the caller's activity.
    return new ShareFunctionWeixin(activity);
  }
}
