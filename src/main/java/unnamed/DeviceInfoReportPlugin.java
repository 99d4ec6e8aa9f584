/*
 * Home lifecycle plugin that, after the base hook and only when a context is set, runs a task
 * uploading device info once home has been entered.
 */
package unnamed;

import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;

@RegisterPlugin("home_deviceInfoReport_lifecycle")
public class DeviceInfoReportPlugin extends HomeLifecyclePlugin {


    @Override
    public void mustDoAfterEnterHome() {
        super.mustDoAfterEnterHome();
        if(context==null){
            return;
        }
        executeTask(new Runnable() {
            @Override
            public void run() {
                DeviceInfoUploader.uploadDeviceInfo(context);
            }
        });
    }

    @Override
    public String getTAG() {
        return "DeviceInfoReportPlugin";
    }
}
