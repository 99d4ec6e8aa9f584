/*
 * View plugin, registered without caching, that supplies the conference room-info host view.
 * getLayoutId names the layout. decorateView tags the inflated view with a fixed id and, when the
 * feature is on, hands it to the conference action as the room-info host. bindLogic adds nothing.
 * Each method forwards to $ipChange first when that supports its id.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.teleconf.moban.interfaces.videoconf.TeleVideoConfViewPluginContext;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.PluginCacheType;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

@RegisterPlugin(value = "tele_conf_room_info_config_view",cacheType = PluginCacheType.NO_CACHE)
public class TeleConfRoomInfoViewPlugin extends ConfViewPlugin {
    private static transient IpChange $ipChange;
    @Override
    public int getLayoutId() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "437257847")) {
            return (Integer)change.ipc$dispatch("437257847", new Object[]{this});
        } else {
            return ConfLayouts.tele_conf_fl_item;
        }
    }

    @Override
    public boolean decorateView(View view) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "394468445")) {
            return (Boolean)change.ipc$dispatch("394468445", new Object[]{this, view});
        } else {
            // The id is set on every call, even when the feature is off.
            view.setId(ConfViewIds.conf_room_info_host_config_v2);
            if (TeleConfConfig.isRoomInfoHostEnabled()) {
                // The plugin context is cast to the video-conference type, so it must be that type
                // whenever room-info hosting is enabled.
                TeleVideoConfViewPluginContext context = (TeleVideoConfViewPluginContext)super.viewPluginContext;
                // With no action to receive the view, the method still reports success. Otherwise
                // the view is passed on as a FrameLayout, so the layout from getLayoutId must
                // inflate one.
                if (context.action == null) {
                    return true;
                }

                ((TeleVideoConfViewPluginContext.ITeleVideoConfAction)context.action).setRoomInfoHost((FrameLayout)view);
            }
            return true;
        }
    }

    @Override
    public boolean bindLogic(View view) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-262438248")) {
            return (Boolean)change.ipc$dispatch("-262438248", new Object[]{this, view});
        } else {
            return true;
        }
    }
}
