/*
 * Builds and sends the patch update request over mtop, filling it with app, device, user and
 * locale details, and hands the raw MtopResponse to a caller-supplied callback. The request runs
 * synchronously on the calling thread. The same appKey, taken from the channel or from a fallback
 * value when channel lookup throws, is used both to get the Mtop instance and to build the
 * request. One eagerly created instance is shared.
 */
package com.alibaba.android.rimet.instant;

import android.content.Context;
import android.os.Build;

import com.alibaba.android.rimet.biz.update.MtopClientMudpUpdateRequest;
import com.alibaba.wukong.auth.AuthService;

import java.util.Locale;

import mtopsdk.mtop.domain.JsonTypeEnum;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopBuilder;

import unnamed.AppInfo;
import unnamed.ChannelUtils;
import unnamed.DeviceInfo2;
import unnamed.DigestUtils;
import unnamed.FallbackUtils;
import unnamed.HashUtils;

/**
 * 向服务器请求patch file的manager，负责请求时的各种初始化
 *
 */
public class HotPatchRequestManager {


    /**
     * 请求patch配置的流程结束后的回调
     */
    public interface PatchResponseCallback {

        /**
         * 回调配置mtopResponse的结果
         * @param mtopResponse 下载配置的结果
         */
        void onCallback(MtopResponse mtopResponse);
    }

    public static final HotPatchRequestManager INSTANCE = new HotPatchRequestManager();

    private HotPatchRequestManager() {
    }

    public static HotPatchRequestManager getInstance() {
        return INSTANCE;
    }

    /**
     * 请求patch更新（热修复更新文件）
     * <br>请求时需要的参数如下
     * <ol>
     *     <li>appversion：应用的版本号</li>
     *     <li>identifier：设备标识符</li>
     *     <li>brand：设备品牌</li>
     *     <li>model：设备原型号</li>
     *     <li>apiLevel：当前的sdk版本号</li>
     *     <li>adhocUserId：编码后的用户openId</li>
     *     <li>md5sum：当前apk文件的md5</li>
     *     <li>locale：当前的语言</li>
     *     <li>netStatus：当前网络状态</li>
     * </ol>
     *
     * @param context 应用上下文
     * @param responseCallback 请求patch的回调
     */
    public void requestPatch(Context context, final PatchResponseCallback responseCallback) {

        // With a null callback no request is sent at all.
        if (responseCallback == null) {
            return;
        }

        MtopClientMudpUpdateRequest request = new MtopClientMudpUpdateRequest();
        request.appVersion = AppInfo.getAppVersion(context);
        request.identifier = DeviceInfo2.getIdentifier();
        request.brand = Build.MANUFACTURER;
        request.model = com.alibaba.wireless.security.aopsdk.replace.android.os.Build.getMODEL();
        request.apiLevel = Build.VERSION.SDK_INT;
        // String.valueOf turns a null openId into "null" before encoding.
        request.adhocUserId = HashUtils.encode(String.valueOf(AuthService.getInstance().getOpenId()));
        request.md5Sum = DigestUtils.md5(DeviceInfo2.getApkPath(context));
        request.locale = Locale.getDefault().toString();
        // A non-numeric net status throws NumberFormatException, which is not caught here, so the
        // callback is never invoked.
        request.netStatus = Long.parseLong(DeviceInfo2.getNetStatus(context));

        String appKey = getPatchAppKey(context);
        MtopBuilder mtopBuilder = Mtop.instance(context, appKey).build(request, appKey);
        mtopBuilder.reqMethod(MethodEnum.POST);
        mtopBuilder.setJsonType(JsonTypeEnum.JSON);
        // Blocks until the response arrives. Whatever comes back, failures included, goes to the
        // callback unchecked.
        MtopResponse mtopResponse = mtopBuilder.syncRequest();
        responseCallback.onCallback(mtopResponse);
    }

    /**
     * 获取请求mtop时使用的channel，如果异常，则使用兜底，index为10002068
     */
    public final String getPatchAppKey(Context context) {
        // Any exception during channel lookup falls back to the value derived from "10002068" and
        // the app version.
        try {
            return ChannelUtils.getChannel(context);
        } catch (Exception e) {
            return FallbackUtils.getFallbackValue("10002068", "@rimet_android_", AppInfo.getAppVersion(context));
        }
    }

}
