package unnamed;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Offers a new version of the app in a dialog; on "upgrade" it fetches the package, checks it
 * against its MD5 and opens the install page. A package whose MD5 differs is deleted, never
 * installed.
 */
public class UpdateDownloader {
    private static final String TAG = "UpdateDownloader";
    private static final int NOTIFICATION_ID = 0x5550;
    private static UpdateDownloader instance;

    private Context context;
    private String apkName;
    private String apkUrl;
    private int smallIcon;
    private boolean showNewerToast;
    private UpdateConfig configuration = new UpdateConfig();
    private String apkVersionName;
    private String apkSize;
    private String apkDescription;
    private String apkMD5;

    public static synchronized UpdateDownloader getInstance(Context context) {
        if (instance == null) {
            instance = new UpdateDownloader();
        }
        instance.context = context;
        return instance;
    }

    public UpdateDownloader setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public UpdateDownloader setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateDownloader setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    /** Says so in a toast when the offered version is no newer. */
    public UpdateDownloader setShowNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    public UpdateDownloader setConfiguration(UpdateConfig configuration) {
        this.configuration = configuration;
        return this;
    }

    public UpdateDownloader setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public UpdateDownloader setApkSize(String apkSize) {
        this.apkSize = apkSize;
        return this;
    }

    public UpdateDownloader setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    public UpdateDownloader setApkMD5(String apkMD5) {
        this.apkMD5 = apkMD5;
        return this;
    }

    /** Shows the update dialog. */
    public void download() {
        if (apkVersionName == null) {
            if (showNewerToast) {
                Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UpdateConfig config = configuration;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + apkVersionName)
                .setMessage((apkSize == null ? "" : "新版本大小：" + apkSize + "M\n") + (apkDescription == null ? "" : apkDescription))
                .setCancelable(!config.forcedUpgrade)
                .setPositiveButton("升级", (dialog, which) -> {
                    click(0);
                    fetch();
                });
        if (!config.forcedUpgrade) {
            builder.setNegativeButton("取消", (dialog, which) -> click(1));
        }
        AlertDialog dialog = builder.create();
        if (config.forcedUpgrade) {
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.show();
        if (config.forcedUpgrade) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                click(0);
                fetch();
            });
        }
        if (config.dialogButtonColor != -1) {
            for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
                Button button = dialog.getButton(which);
                if (button != null) {
                    button.setTextColor(config.dialogButtonColor);
                }
            }
        }
    }

    private void click(int id) {
        if (configuration.buttonClickListener != null) {
            configuration.buttonClickListener.onButtonClick(id);
        }
    }

    /** Fetches the package in the background, then checks it and opens the install page. */
    private void fetch() {
        Context app = context.getApplicationContext();
        String url = apkUrl;
        String md5 = apkMD5;
        UpdateConfig config = configuration;
        Handler main = new Handler(Looper.getMainLooper());
        if (config.showBgdToast) {
            Toast.makeText(app, "正在后台下载新版本…", Toast.LENGTH_SHORT).show();
        }
        notify(app, "正在下载 " + apkName);
        File apk = new File(app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir(), apkName);
        new Thread(() -> {
            String error = null;
            try {
                save(url, apk);
                if (md5 != null && !md5.equalsIgnoreCase(md5Of(apk))) {
                    apk.delete();
                    error = "安装包校验失败";
                }
            } catch (IOException e) {
                apk.delete();
                error = "下载失败：" + e.getMessage();
            }
            String failure = error;
            main.post(() -> finish(app, apk, failure));
        }, "UpdateDownloader").start();
    }

    private void finish(Context app, File apk, String error) {
        if (configuration.enableLog) {
            Log.i(TAG, error == null ? "fetched " + apk : error);
        }
        if (error != null) {
            notify(app, error);
            if (configuration.showBgdToast) {
                Toast.makeText(app, error, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        notify(app, "下载完成 " + apkName);
        if (configuration.jumpInstallPage) {
            Intent install = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(LogShareHelper.getFileUri(apk, app), "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            app.startActivity(install);
        }
    }

    private void notify(Context app, String text) {
        if (!configuration.showNotification) {
            return;
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(TAG, "更新", NotificationManager.IMPORTANCE_LOW));
        }
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(app, TAG)
                .setSmallIcon(smallIcon)
                .setContentTitle(apkVersionName)
                .setContentText(text)
                .build());
    }

    private static void save(String url, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            connection.disconnect();
        }
    }

    static String md5Of(File file) throws IOException {
        try (InputStream in = new java.io.FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
