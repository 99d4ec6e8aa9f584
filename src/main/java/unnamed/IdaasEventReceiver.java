/*
 * Receives four app lifecycle events synchronously and routes them. Login starts the
 * IdaasHomeLifecyclePlugin init flow, and logout closes the VPN when the plugin flags it as
 * starting. Entering the foreground starts a local HTTP server and resumes the VPN, while entering
 * the background only logs. Activity work during the VPN resume is delegated to the plugin's
 * current activity, which may be absent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

import com.alibaba.android.dingtalk.extension.event.EventReceiver;
import com.alibaba.dingtalk.extension.annotation.Event;
import com.meltera.idaas.sdp.iservice.OnServiceCallback;
import com.meltera.idaas.sdp.iservice.SdpActivity;

@Event(
        event = {
                "dingtalk.login",
                "dingtalk.logout",
                "dingtalk.enter.foreground",
                "dingtalk.enter.background"
        },
        sync = true
)
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class IdaasEventReceiver implements EventReceiver {

    @Override
    public void onEvent(String eventName, Bundle bundle) {
        Logger.info("idaas_sdk_sdp", "IdaasEventReceiver onEvent " + eventName);
        if ("dingtalk.login".equals(eventName)) {
            Logger.info("idaas_sdk_sdp", "idaas_sdk_sdp_lifecycle:onLogin");
            // With no plugin instance, the login event is logged and dropped; nothing in this
            // class retries it.
            if (IdaasHomeLifecyclePlugin.getInstance() == null) {
                Logger.info("idaas_sdk_sdp", "idaas_sdk_sdp_lifecycle:onLogin IDaaSHomeLifecyclePlugin instance is null");
                return;
            } else {
                IdaasHomeLifecyclePlugin.getInstance().startInitFlow();
            }

        } else if ("dingtalk.logout".equals(eventName)) {
            Logger.info("idaas_sdk_sdp", "idaas_sdk_sdp_lifecycle:onLogout");
            // Only the plugin's vpnStarting flag decides whether logout closes the VPN.
            if (IdaasHomeLifecyclePlugin.vpnStarting) {
                VpnSessionManager.closeVPN();
            }
        } else if ("dingtalk.enter.foreground".equals(eventName)) {
            onEnterForeground();
        } else if ("dingtalk.enter.background".equals(eventName)) {
            onEnterBackground();
        }
    }

    public final void onEnterBackground() {
        Logger.info("idaas_sdk_sdp", "idaas_sdk_sdp_lifecycle:onEnterBackground");
        Logger.info("idaas_sdk_sdp", "onEnterBackground");
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void onEnterForeground() {
        Logger.info("idaas_sdk_sdp", "idaas_sdk_sdp_lifecycle:onEnterForeground");
        // Uses the application context from SdpRuntimeConfig, so no activity is needed to start
        // the server.
        Context context = SdpRuntimeConfig.appContext;
        // The server writes under that context's log directory. Success and failure are only
        // logged, and resumeVPN2 below is called whatever this callback reports.
        SdpHolder.startHttpServer(context, SdpLogManager.getLogDir(context), null, new OnServiceCallback() {
            @Override
            public void onSuccess(String s) {
                Logger.info("idaas_sdk_sdp", "启动HttpServer成功！");
            }

            @Override
            public void onFail(String code, String msg) {
                Logger.info("idaas_sdk_sdp", "启动HttpServer失败！" + msg);
            }
        });
        Logger.info("idaas_sdk_sdp", "Exclusive: onEnterForeground resumeVPN");
        // Lends the plugin's activity to the VPN code: intents are created by that activity, or
        // are null when there is none.
        VpnSessionManager.resumeVPN2(new SdpActivity() {
            @Override
            public Intent createIntent(Class<?> cls) {
                Logger.info("idaas_sdk_sdp", "createIntent!");
                return IdaasHomeLifecyclePlugin.getActivity() != null ? IdaasHomeLifecyclePlugin.getActivity().createIntent(cls) : null;
            }

            @Override
            public void startActivityForResult(String s, Intent intent, int i) {
                // The log line reports that the user removed the VPN from the system. The request
                // is forwarded only while the plugin's activity exists and is active; otherwise it
                // is dropped.
                Logger.info("idaas_sdk_sdp", "用户从系统中删除了VPN!");
                if (IdaasHomeLifecyclePlugin.getActivity() != null && IdaasHomeLifecyclePlugin.getActivity().isActivityActive()) {
                    IdaasHomeLifecyclePlugin.getActivity().startActivityForResult(s, intent, i);
                }
            }
        }, new OnServiceCallback() {
            @Override
            public void onSuccess(String s) {
                Logger.info("idaas_sdk_sdp", "恢复成功!");
            }

            @Override
            public void onFail(String code, String message) {
                // Resume failures are logged at error level as code:message, unlike the other
                // outcomes, which log at info.
                Logger.error("idaas_sdk_sdp", code + ":" + message);
            }
        });

    }
}
