/*
 * Menu entry that adds the mini app carried by its MiniAppBean to the user's MINE list through the
 * IMiniProgramProvider obtained from LightAppRuntimeReverseInterface. A click sends a one-item
 * list to the provider, which answers asynchronously with a success toast or an error display, and
 * then records a click event with the app id and name. The menu label and icon come from ResIds.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface;
import com.alibaba.lightapp.runtime.pull.IMiniProgramProvider;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加小应用到我的应用菜单
 *
 */
public class MiniAppAddMenuItem extends MenuItemBase {

    /**
     * Dispatch hook checked first in each method here; when supported, ipc$dispatch runs in place
     * of the body.
     */
    private static transient IpChange $ipChange;

    public MiniAppAddMenuItem(@Nullable MiniAppBean miniPullBean) {
        super(miniPullBean);
    }

    @Override
    public void onClick() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1215426722")) {
            ipChange.ipc$dispatch("1215426722", new Object[]{this});
            return;
        }
        final IMiniProgramProvider handlerManager = LightAppRuntimeReverseInterface.getInterfaceImpl().getMiniProgramProviderInstance();
        // Without a provider nothing is added and no click event is reported.
        if (handlerManager == null) {
            AppLog.log("MenuPluginAddMineApp", "handle mgr == null");
            return;
        }

        // The provider takes a list, so the single bean is wrapped in a new one-element list.
        List<MiniAppBean> mineList = new ArrayList<>();
        mineList.add(getMiniAppBean());
        handlerManager.add(mineList, IMiniProgramProvider.DataType.MINE, new IMiniProgramProvider.OnActionCallback<Void>() {
            // The anonymous callback has its own dispatch hook, separate from the outer class's.
            private static transient IpChange $ipChange;

            @Override
            public void onSuccess(Void result) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "2137911739")) {
                    ipChange.ipc$dispatch("2137911739", new Object[]{this, result});
                    return;
                }
                ActivityUtils.showToast(ResIds.dt_mini_app_add_success);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1443669629")) {
                    ipChange.ipc$dispatch("-1443669629", new Object[]{this, errorCode, errorMsg});
                    return;
                }
                ActivityUtils.showError(errorCode, errorMsg);
            }
        });

        // Runs right after add is requested, not from the callback, so the event is recorded
        // whether or not the add later succeeds.
        reportAddEvent();
    }

    public final void reportAddEvent() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1838433874")) {
            ipChange.ipc$dispatch("-1838433874", new Object[]{this});
            return;
        }
        MiniAppBean miniPullBean = getMiniAppBean();
        // A null bean would make getAppId throw, so the event is dropped with a log line.
        if (miniPullBean == null) {
            AppLog.log("MenuPluginAddMineApp", "miniPullBean == null");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("appid", miniPullBean.getAppId());
        params.put("name", miniPullBean.getName());
        // The event carries the app id under appid and the display name under name.
        EventTracker.getInstance().ctrlClicked("dt_convlist_pulldown_miniapp_add", params);
    }

    @Override
    public CharSequence getMenuName() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1256582191")) {
            return (CharSequence) ipChange.ipc$dispatch("1256582191", new Object[]{this});
        }
        return AppContextHolder.getString(ResIds.dt_add_to_mine);
    }

    @Override
    public int getMenuResourceId() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1067533920")) {
            return ((Integer) ipChange.ipc$dispatch("1067533920", new Object[]{this})).intValue();
        }
        return ResIds.icon_add_to_mini_programs_line;
    }

}
