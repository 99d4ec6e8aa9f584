/*
 * Packs a log directory into a timestamped zip in the external cache and hands it to a share
 * chooser through SdpHolder's callback. Two recursive walkers build the archive. addToZipFiltered
 * keeps only matching files and throws on read errors; zipFolder uses it and logs and swallows
 * failures. addToZip keeps every file and logs per-file errors; zipFolderStrict uses it and lets
 * stream failures propagate. shareTraceLogs and shareLogDir pair these with a zip-existence check,
 * the URI from getFileUri and a send intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class LogShareHelper {
    public static final String TAG = "dp2";

    /**
     * 添加到的文件夹
     * @param sPath 根目录
     * @param dPath 需要添加子目录
     * @param zos ZipOutputStream
     * @param zosPath  zos 路径
     */
    public static void addToZipFiltered(String sPath, String dPath,
                                           ZipOutputStream zos, String zosPath) {
        //检测合法性
        if(null == zos){
            return ;
        }
        // An entry named "-1" is skipped outright, whether it is a file or a directory.
        if (dPath.equals("-1")) {
            return;
        }

        // The path is plain concatenation, so sPath must end with a separator; the recursive call
        // below always passes one.
        File file = new File(sPath + dPath);

        if (file.isFile()) {
            // Only files whose own name contains "crashLog", or whose parent path contains
            // "extensionSdk_idaas_sdk_sdp" or an "e" directory segment, are written; other files
            // are skipped silently.
            if (dPath.indexOf("crashLog") >=0 || sPath.indexOf("extensionSdk_idaas_sdk_sdp") >= 0 || sPath.indexOf(File.separator+"e"+File.separator) >= 0) {
                // The entry name mirrors the relative path: zipFolder on "/a/logs/trace" calls
                // this with sPath "/a/logs/", dPath "trace" and zosPath "", and child "x.log" then
                // arrives with zosPath "trace/" and becomes entry "trace/x.log".
                ZipEntry zipEntry = new ZipEntry(zosPath + dPath);

                InputStream inputStream = null;
                try {
                    inputStream = new FileInputStream(file);
                    zos.putNextEntry(zipEntry);
                    int len;
                    byte[] buffer = new byte[4096];
                    while ((len = inputStream.read(buffer)) != -1) {
                        zos.write(buffer, 0, len);
                    }
                } catch (Exception e) {
                    // Any open, read or write failure aborts the whole walk; zipFolder catches it
                    // and only logs it, leaving an archive with the entries written so far.
                    throw new RuntimeException(e);
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            Logger3.logThrowable(TAG, "inputStream close err", e);
                        }
                    }
                }
            }
        } else {
            // Anything that is not a file is treated as a directory. listFiles returns null for a
            // missing path, which ends this branch with nothing added. Empty directories produce
            // no entry, since only files get entries.
            File[] dFiles = file.listFiles();
            if(null == dFiles){
                return;
            }
            for (int i = 0; i < dFiles.length; i++) {
                addToZipFiltered(sPath + dPath + File.separator, dFiles[i].getName(), zos,
                        zosPath + dPath + File.separator);
            }
        }
    }

    /**
     * 添加到的文件夹
     * @param sPath 根目录
     * @param dPath 需要添加子目录
     * @param zos ZipOutputStream
     * @param zosPath  zos 路径
     */
    public static void addToZip(String sPath, String dPath, ZipOutputStream zos, String zosPath) {

        //检测合法性
        if(null == zos){
            return ;
        }

        // Same path scheme as addToZipFiltered, but without the "-1" check or the name filter, so
        // every regular file under the tree is added.
        File file = new File(sPath + dPath);

        if (file.isFile()) {
            ZipEntry zEntry = new ZipEntry(zosPath + dPath);
            InputStream in = null;
            try {
                in = new FileInputStream(file);
                zos.putNextEntry(zEntry);
                int offset = 0;
                byte[] buffer = new byte[4096];
                while ((offset = in.read(buffer)) != -1) {
                    zos.write(buffer, 0, offset);
                }
            } catch (Exception e) {
                // The error is logged and the walk moves on to the next file, so a failed file may
                // leave a truncated entry or none.
                Logger3.logThrowable(TAG, "zip file err", e);
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        Logger3.logThrowable(TAG, "inputStream close err", e);
                    }
                }
            }
        } else {
            File[] dFiles = file.listFiles();
            if(null == dFiles){
                return;
            }
            for (int i = 0; i < dFiles.length; i++) {
                addToZip(sPath + dPath + File.separator, dFiles[i].getName(), zos,
                        zosPath + dPath + File.separator);
            }
        }
    }

    public static void zipFolder(String sPath, File zipFile) {
        ZipOutputStream outZip = null;
        try {

            // 创建ZIP
            outZip = new ZipOutputStream(new FileOutputStream(zipFile));
            // 创建文件
            File file = new File(sPath);
            // 压缩文件
            addToZipFiltered(file.getParent() + File.separator, file.getName(), outZip, "");
        } catch (Exception e) {
            // Stream creation failures and errors thrown by addToZipFiltered end here and are not
            // rethrown, so callers can only judge the result by the output file.
            Logger3.logThrowable(TAG, "ZipFolder  err", e);
        } finally {
            if (outZip != null) {
                try {
                    // finish writes the end of the archive; finish and close are tried separately,
                    // so a failed finish still closes the stream.
                    outZip.finish();
                } catch (IOException e) {
                    Logger3.logThrowable(TAG, "outZip finish err", e);
                }
                try {
                    outZip.close();
                } catch (IOException e) {
                    Logger3.logThrowable(TAG, "outZip close err", e);
                }
            }
        }
    }


    /**
     * Unlike zipFolder, failures in opening, finishing or closing the archive reach the caller;
     * per-file errors are still logged and skipped inside addToZip.
     */
    public static void zipFolderStrict(String sPath, File zipFile) throws Exception {
        // 创建ZIP
        FileOutputStream fileOut = new FileOutputStream(zipFile);
        ZipOutputStream outZip = new ZipOutputStream(fileOut);
        // 创建文件
        File file = new File(sPath);
        try {
            // 压缩文件
            addToZip(file.getParent() + File.separator, file.getName(), outZip, "");
        } catch (Exception e) {
            throw e;
        } finally {
            // The nested finally closes the file stream even if finish or close on the zip stream
            // throws.
            try {
                outZip.finish();
                outZip.close();
            } finally {
                fileOut.close();
            }
        }
    }



    public static Uri getFileUri(File file, Context context) {
        // From API 24 the file is exposed through FileProvider. The authority is the package name
        // plus ".sdp.fileprovider" and must match a declared provider, or getUriForFile throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                authority = context.getOpPackageName() + ".sdp.fileprovider";
            } else {
                authority = context.getApplicationInfo().packageName + ".sdp.fileprovider";
            }
            return FileProvider.getUriForFile(context, authority, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    public static void shareTraceLogs(Context context) throws Exception {
        // The log root comes from SdpHolder.appContext, not from the context argument; the
        // argument is used only for the cache directory and the URI.
        String logBasePath = SdpHolder.appContext.getExternalFilesDir("/").getAbsolutePath();
        String logDir = logBasePath + File.separator + "logs" + File.separator + "trace" + File.separator;
        Logger3.log(TAG, "logDir = " + logDir);

        File logDirFile = new File(logDir);
        if (!logDirFile.exists()) {
            Logger3.log(TAG, "logDirFile not exists");
            throw new Exception("logDirFile not exists");
        }

        File zipFile = new File(context.getExternalCacheDir(), "files/" + System.currentTimeMillis() + ".zip");
        File zipFileParentDir = new File(context.getExternalCacheDir(), "files/");
        // Created before zipping, because FileOutputStream fails when the parent directory is
        // missing.
        if (!zipFileParentDir.exists()) {
            zipFileParentDir.mkdirs();
        }
        try {
            // zipFolder catches its own exceptions, so the existence check below is the real test
            // that an archive was created; it does not prove that every file was added.
            zipFolder(logDir, zipFile);
        } catch (Exception e) {
            Logger3.log(TAG, "ZipFolder exception " + e.getMessage());
            throw new Exception("ZipFolder error" + e.getMessage());
        }

        if (!zipFile.exists()) {
            Logger3.log(TAG, "zipFile not exist " + zipFile.getAbsolutePath());
            throw new Exception("zip file not exists");
        }

        Uri zipUri = getFileUri(zipFile, context);

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND); // 设置分享行为
        sendIntent.putExtra(Intent.EXTRA_STREAM, zipUri);
        // Lets the app picked in the chooser read the content URI; NEW_TASK is needed because the
        // chooser may be started from a non-Activity context.
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sendIntent.setType("application/zip"); // 分享文件类型
        // Checked only after zipping, so a missing callback still leaves the zip file in the
        // cache.
        if (SdpHolder.sdpServerCallback == null) {
            Logger3.log(TAG, "sdpServerCallback is null");
            throw new Exception("sdpServerCallback is null");
        }
        Logger3.print(TAG, "zip file " + zipUri.getPath());
        SdpHolder.sdpServerCallback.startActivityCallback(Intent.createChooser(sendIntent, "分享文件"));
    }

    /**
     * Same flow as shareTraceLogs for any directory path, but zips through zipFolderStrict. No
     * name filter is applied, and archive stream failures are rethrown as "ZipFolder error"
     * followed by the message.
     */
    public static void shareLogDir(String logDir, Context context) throws Exception {

        File logDirFile = new File(logDir);
        if (!logDirFile.exists()) {
            Logger3.log(TAG, "logDirFile not exists");
            throw new Exception("logDirFile not exists");
        }

        File zipFile = new File(context.getExternalCacheDir(), "files/" + System.currentTimeMillis() + ".zip");
        File zipFileParentDir = new File(context.getExternalCacheDir(), "files/");
        if (!zipFileParentDir.exists()) {
            zipFileParentDir.mkdirs();
        }
        try {
            zipFolderStrict(logDir, zipFile);
        } catch (Exception e) {
            Logger3.log(TAG, "ZipFolder exception " + e.getMessage());
            throw new Exception("ZipFolder error" + e.getMessage());
        }

        if (!zipFile.exists()) {
            Log.e(TAG, "zipFile not exist " + zipFile.getAbsolutePath());
            throw new Exception("zip file not exists");
        }

        Uri zipUri = getFileUri(zipFile, context);

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND); // 设置分享行为
        sendIntent.putExtra(Intent.EXTRA_STREAM, zipUri);
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sendIntent.setType("application/zip"); // 分享文件类型
        if (SdpHolder.sdpServerCallback == null) {
            Logger3.log(TAG, "sdpServerCallback is null");
            throw new Exception("sdpServerCallback is null");
        }
        Logger3.print(TAG, "zip file " + zipUri.getPath());
        SdpHolder.sdpServerCallback.startActivityCallback(Intent.createChooser(sendIntent, "分享文件"));
    }
}
