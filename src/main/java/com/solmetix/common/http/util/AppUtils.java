/*
 * Static Android helpers that take a Context, Activity or Fragment and keep no state between
 * calls. Intent helpers dial a number, open a URL, restart the app's launch task or open this
 * app's settings page. The settings helpers and openWebPage check resolveActivity first and do
 * nothing when no app answers. File helpers choose internal or external storage from the
 * media-mounted state: getBusinessExternalFile builds on getExternalFile, and the
 * getCanUseCacheDir overloads all lead into the three-argument form. The rest read a process name
 * from /proc, test JSON, hide the keyboard, copy to the clipboard and scan installed packages.
 */
package com.solmetix.common.http.util;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.wireless.security.aopsdk.replace.android.content.pm.PackageManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public final class AppUtils {
    /**
     * Throwing here blocks instances even when the private constructor is reached by reflection.
     */
    private AppUtils() {
        throw new UnsupportedOperationException("tools class can not call constructors");
    }


    /**
     * ACTION_DIAL opens the dialer with the number filled in and places no call, so no call
     * permission is needed; a null or empty phone does nothing.
     */
    public static void callPhone(AppCompatActivity appCompatActivity, String phone) {
        if (!TextUtils.isEmpty(phone)) {
            Uri data = Uri.parse("tel:" + phone);
            Intent intent = new Intent(Intent.ACTION_DIAL, data);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appCompatActivity.startActivity(intent);
        }
    }


    /**
     * Null or empty text does nothing, as does a missing clipboard service; otherwise a plain-text
     * clip with the given label goes through the static setPrimaryClip of the ClipboardManager
     * class named in full, which takes the system manager as its first argument, and anything it
     * throws leaves as Throwable.
     */
    public static void copyTextToClipboard(Context context, @NonNull String label, @NonNull String text) throws Throwable {
        if (!TextUtils.isEmpty(text)) {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cmb != null) {
                ClipData clipData = ClipData.newPlainText(label, text);
                com.alibaba.wireless.security.aopsdk.replace.android.content.ClipboardManager.setPrimaryClip(cmb, clipData);
            }
        }
    }

    /**
     * Any lookup failure is swallowed and reported as 0, so a caller cannot tell a failure from a
     * real version code of 0.
     */
    public static int getAppVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception ignored) {
        }
        return versionCode;
    }

    /**
     * 获取业务目录，不存在时创建;
     *
     * @param extraPath 业务位置的目录
     */
    public static File getBusinessExternalFile(@NonNull Context context, String extraPath) throws Throwable {

        // The result sits directly under getExternalFile's directory, so its parent is the
        // external root, the app-specific external files directory or the internal files
        // directory, depending on mount state and write permission.
        String pathUrl = getExternalFile(context).getAbsolutePath() + File.separator + extraPath;
        File file = new File(pathUrl);
        // mkdir creates only the last path level and its result is not checked, so with a missing
        // parent the returned File names a directory that does not exist.
        if (!file.exists()) {
            file.mkdir();
        }
        return file;
    }

    /**
     * 获取缓存;
     */
    public static File getCanUseCacheDir(@NonNull Context context) {
        // A null subdirectory makes the three-argument form return the cache root itself, which is
        // external when storage is mounted.
        return getCanUseCacheDir(context, null);
    }

    /**
     * 获取外部缓存;
     * 不能使用的情况下， 获取内部！
     */
    public static File getExternalFile(@NonNull Context context) throws Throwable {
        // The internal files directory is kept when external storage is not mounted.
        File fileDir = context.getFilesDir();
        //判断sd卡是否可用
        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            // With write permission granted, the whole external storage root is used; without it,
            // the app-specific external files directory is used, which the app can write without
            // that permission.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                fileDir = com.alibaba.wireless.security.aopsdk.replace.android.os.Environment.getExternalStorageDirectory();
            } else {
                //在sdcrad/Android/data/包名/files目录
                fileDir = context.getExternalFilesDir("");
            }
        }
        return fileDir;
    }

    /**
     * 获取可用的缓存目录;
     *
     * @param context 上下文
     */
    public static File getCanUseCacheDir(@NonNull Context context, @Nullable String cacheDir) {
        // Prefers external storage by passing isExternal as true.
        return getCanUseCacheDir(context,cacheDir,true);
    }

    /**
     * 获取可用的缓存目录;
     *
     * @param context 上下文
     * @param isExternal 是否为外存
     */
    public static File getCanUseCacheDir(@NonNull Context context, @Nullable String cacheDir, boolean isExternal) {
        // Starts from the internal cache and switches to the external cache only when isExternal
        // is true and storage is mounted.
        File sourCacheDir = context.getCacheDir();
        if (isExternal && Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            sourCacheDir = context.getExternalCacheDir();
        }
        // A null or empty name returns the base directory; otherwise a child is used and mkdirs
        // creates every missing level. For example, "img/thumb" gives base/img/thumb with both
        // levels created.
        if (!TextUtils.isEmpty(cacheDir)) {
            File newCacheDir = new File(sourCacheDir, cacheDir);
            if (!newCacheDir.exists()) {
                newCacheDir.mkdirs();
            }
            return newCacheDir;
        }
        return sourCacheDir;
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline and returns null when the file cannot be opened
     * or read.
     */
    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // trim drops every leading or trailing char at or below U+0020, which removes the
                // NUL padding at the end of a cmdline file; a null or empty line is returned as
                // read.
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            // The reader is closed here on both the success and failure paths; a failure to close
            // is only printed.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 隐藏键盘;
     *
     * @param token
     * @param appCompatActivity
     */
    public static void hideKeyboard(IBinder token, AppCompatActivity appCompatActivity) {
        // A null window token does nothing; HIDE_NOT_ALWAYS leaves in place a keyboard that was
        // shown with SHOW_FORCED.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) appCompatActivity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im != null) {
                im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 检测Json;
     */
    public static boolean isJson(String content) {
        // Only a JsonParseException or a null result counts as invalid, and the rejected content
        // is printed to standard output; any parsed element, including a bare primitive, counts as
        // JSON.
        try {
            JsonElement jsonElement = new JsonParser().parse(content);
            if (jsonElement == null) {
                return false;
            }
        } catch (JsonParseException e) {
            System.out.println("bad json: " + content);
            return false;
        }

        return true;
    }

    /**
     * Tells whether a touch falls outside an EditText's rectangle as placed in its window; any
     * other view, or null, gives false.
     */
    public static boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {

            int[] leftTop = {0, 0};

            //获取输入框当前的location位置

            v.getLocationInWindow(leftTop);

            int left = leftTop[0];

            int top = leftTop[1];

            int bottom = top + v.getHeight();

            int right = left + v.getWidth();

            // The comparisons are strict, so the edges count as outside: with left 100 and width
            // 200, right is 300, and a touch at x 300 returns true.
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);

        }

        return false;
    }

    /**
     * 判断微信是否安装
     */
    public static boolean isWxInstall(Context context) throws Throwable {
        // Lists installed packages through the static call of the imported PackageManager class
        // and stops at the first name equal to the literal below; a null list gives false.
        boolean isInstallWechat = false;
        List<PackageInfo> packageInfo = PackageManager.getInstalledPackages(context.getPackageManager(), 0);
        if (packageInfo != null) {
            for (int i = 0; i < packageInfo.size(); i++) {
                String pn = packageInfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    isInstallWechat = true;
                    break;
                }
            }
        }
        return isInstallWechat;
    }

    /**
     * 打开浏览器;
     *
     * @param url
     */
    public static boolean openWebPage(AppCompatActivity appCompatActivity, String url) {
        // resolveActivity guards startActivity: when no app can view the URI, the method returns
        // false instead of launching.
        Uri webPage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webPage);
        if (intent.resolveActivity(appCompatActivity.getPackageManager()) != null) {
            appCompatActivity.startActivity(intent);
            return true;
        }
        return false;
    }

    public static void restart(AppCompatActivity appCompatActivity) {
        // CLEAR_TASK together with NEW_TASK replaces the whole task with a fresh launch activity.
        Intent intent = appCompatActivity.getApplication().getPackageManager()
                .getLaunchIntentForPackage(appCompatActivity.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            appCompatActivity.startActivity(intent);
        }
        // finish runs even when no launch intent was found.
        appCompatActivity.finish();
    }

    /**
     * Opens this package's details page in system settings. The requestCode comes back through the
     * activity's onActivityResult, and nothing starts when no settings screen resolves.
     */
    public static void setting(AppCompatActivity appCompatActivity, int requestCode) {
        // 跳转到应用设置界面;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", appCompatActivity.getPackageName(), null);
        intent.setData(uri);
        if (intent.resolveActivity(appCompatActivity.getPackageManager()) != null) {
            appCompatActivity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Same flow for a Fragment, whose result returns to the fragment; getContext must be non-null,
     * so the fragment has to be attached.
     */
    public static void setting(Fragment fragment, int requestCode) {
        // 跳转到应用设置界面;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", fragment.getContext().getPackageName(), null);
        intent.setData(uri);
        if (intent.resolveActivity(fragment.getContext().getPackageManager()) != null) {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Unlike openWebPage there is no resolveActivity check, so with no handler startActivity
     * throws ActivityNotFoundException. NEW_TASK lets a non-Activity context start the browser.
     */
    public static void startSystemBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // 跳转默认浏览器;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }
}
