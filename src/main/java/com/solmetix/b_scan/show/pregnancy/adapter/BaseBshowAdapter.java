/*
 * Base class for probe screens that ties a probe SDK to a FragmentActivity. It reports connection
 * changes through ConnectCallBack and freeze changes through an optional FreezeCallBack, and it
 * saves captured bitmaps as JPEG files. Construction runs initViews, configureScan and
 * registerListeners in that order, then hooks release to the activity's onDestroy. Saving first
 * asks for read and write storage permission through PermissionX and writes the file only when
 * every permission is granted; toasts and the optional Callback report each outcome.
 * lastConnectState holds the last state a subclass recorded.
 */
package com.solmetix.b_scan.show.pregnancy.adapter;

import android.Manifest;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.util.List;

import com.blankj.utilcode.util.ImageUtils;
import unnamed.CommonStrings;
import unnamed.ConnectState;
import unnamed.FreezeState;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ForwardScope;
import unnamed.StorageDirs;

public abstract class BaseBshowAdapter {

    public FragmentActivity activity;
    public ConnectCallBack connectCallBack;
    public FreezeCallBack freezeCallBack;
    /**
     * Null until a subclass records its first connection event, so readers must check for null.
     */
    public ConnectState lastConnectState;

    public BaseBshowAdapter(FragmentActivity activity, ConnectCallBack connectCallBack) {
        this.activity = activity;
        this.connectCallBack = connectCallBack;
        // These three hooks run inside this constructor, before any subclass field initializers
        // have run, so overrides must not depend on subclass instance fields.
        initViews();
        configureScan();          // 默认配置（参数、模式等）
        registerListeners();       // 注册探头 SDK 监听
        // Ties release to the activity lifecycle so subclass cleanup runs once the activity is
        // destroyed; no other code here calls release.
        this.activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onDestroy(owner);
                release();
            }
        });
    }

    public void setFreezeCallBack(FreezeCallBack callBack) {
        this.freezeCallBack = callBack;
    }

    public abstract void initViews();
    public abstract void configureScan();
    public abstract void registerListeners();
    public abstract void toggleLive();//实时
    public abstract void release();

//    ---------------------动态权限请求-------------------------------

    /**
     * 通用动态权限请求，权限通过回调通知结果
     * @param callBack callBack接口
     */
    public void requestStoragePermission(Callback callBack) {
        // PermissionX shows showRationale's dialog when a permission needs explaining and
        // showSettingsRationale's dialog when the user must enable it in system settings; the
        // final result goes to onPermissionResult.
        PermissionX.init(activity)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onExplainRequestReason((requester, rationalePermissions) -> showRationale(requester, rationalePermissions))
                .onForwardToSettings((requester, deniedPermissions) -> showSettingsRationale(requester, deniedPermissions))
                .request((allGranted, grantedList, deniedList) ->
                        onPermissionResult(callBack, allGranted, grantedList, deniedList));
    }

    private void showRationale(ExplainScope requester, List<String> rationalePermissions) {
        requester.showRequestReasonDialog(rationalePermissions, "需要允许权限", activity.getString(CommonStrings.confirm), activity.getString(CommonStrings.cancel));
    }

    private void showSettingsRationale(ForwardScope requester, List<String> deniedPermissions) {
        requester.showForwardToSettingsDialog(deniedPermissions, "您需要手动在设置中允许权限", activity.getString(CommonStrings.confirm), activity.getString(CommonStrings.cancel));
    }

    /**
     * A partial grant counts as failure: the callback gets success only when all requested
     * permissions were granted, otherwise a toast is shown and fail is called.
     */
    public static void onPermissionResult(Callback callback, boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            callback.success();
        } else {
            ToastUtils.showShort("权限被拒绝");
            callback.fail();
        }
    }

//    ---------------------动态权限请求-------------------------------

//    ---------------------保存数据-------------------------------

    public void saveBitmap(Bitmap bitmap) {
        saveBitmapWithCallback(bitmap, null);
    }

    /**
     * callback may be null; saveBitmap passes null, and then only the toasts report the outcome.
     * Files go to the solmetix folder under StorageDirs.
     */
    public void saveBitmapWithCallback(Bitmap bitmap, Callback callback) {
        // Everything below runs inside the permission callback, so nothing is written when storage
        // permission is denied.
        requestStoragePermission(new Callback() {
            @Override
            public void success() {
                String destDirPath = StorageDirs.getRootDir() + File.separator + "solmetix";
                // createOrExistsDir returns true both when the folder already exists and when it
                // was just created.
                boolean dirResult = FileUtils.createOrExistsDir(destDirPath);
                if (dirResult) {
                    // Named after the current System.currentTimeMillis value, so successive saves
                    // normally produce distinct files instead of overwriting earlier ones.
                    String fileName = System.currentTimeMillis() + ".jpg";
                    boolean saveResult = FileUtils.createOrExistsDir(destDirPath);
                    if (saveResult) {
                        File picFile = new File(destDirPath, fileName);
                        // The result of ImageUtils.save decides whether callback gets success or
                        // fail.
                        if (ImageUtils.save(bitmap, picFile, Bitmap.CompressFormat.JPEG)) {
                            ToastUtils.showShort("保存成功");
                            if (callback != null) {
                                callback.success();
                            }
                        } else {
                            ToastUtils.showShort("保存失败");
                            if (callback != null) {
                                callback.fail();
                            }
                        }
                    }
                } else {
                    ToastUtils.showShort("保存失败");
                    if (callback != null) {
                        callback.fail();
                    }
                }
            }

            @Override
            public void fail() {
                // A permission denial shows its own toast first, then forwards the failure to the
                // caller's callback if one was given.
                ToastUtils.showShort("请至权限中心打开应用权限");
                if (callback != null) {
                    callback.fail();
                }
            }
        });
    }

//    ---------------------保存数据-------------------------------

    public interface Callback {
        void success();

        void fail();
    }

    public interface ConnectCallBack {
        void connectState(ConnectState state);
    }

    public interface FreezeCallBack {
        void freezeState(FreezeState state);
    }

    /**
     * No-op by default; an adapter whose SDK supports a freeze-then-capture step overrides it.
     */
    public void freezeAndSave() {
    }
}
