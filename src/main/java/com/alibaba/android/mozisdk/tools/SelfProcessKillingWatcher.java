/*
 * Records and reads back where the process tried to kill itself. startWatching installs a hook
 * through McsHook on a background executor and passes it the path of a file in the given
 * directory. stopWatching turns the hook off, clears its callback and deletes that file.
 * readKillHistory is static and needs no instance: it parses a comma-separated record from the
 * same file name. Both sides find the file only through resolveKillFile.
 */
package com.alibaba.android.mozisdk.tools;

import com.alibaba.android.mcs.hook.McsHook;
import com.alibaba.android.mozisdk.utils.DDLog;
import com.alibaba.doraemon.utils.StringUtils;

import java.io.File;
import java.io.Serializable;

import unnamed.FileReaderUtils;
import unnamed.BackgroundExecutor2;

public class SelfProcessKillingWatcher {

    private static final String TAG = "SelfProcessKillingWatcher";
    /**
     * Path handed to the hook on start and deleted on stop; it is fixed at construction.
     */
    public File killFile;

    public SelfProcessKillingWatcher(File parentDir) {
        killFile = resolveKillFile(parentDir);
    }

    /**
     * 读取进程自杀的历史调用栈
     */
    public static KillHistory readKillHistory(File parentDir) {
        if (parentDir == null) {
            return null;
        }
        File killFile = resolveKillFile(parentDir);
        if (!killFile.exists()) {
            return null;
        }
        String content = FileReaderUtils.readFile(killFile);
        if (StringUtils.isBlank(content)) {
            return null;
        }
        // At least four comma-separated fields are needed: method, caller library, native symbol
        // and Java symbol, and any extra fields are ignored. A field that contains a comma shifts
        // every field after it.
        String[] segments = content.split(",");
        if (segments == null || segments.length < 4) {
            return null;
        }

        KillHistory killHistory = new KillHistory();
        killHistory.method = segments[0];
        killHistory.callerSo = segments[1];
        // Keeps only the last path part, so "/data/app/lib/libfoo.so" becomes "libfoo.so"; a value
        // with no slash stays as it is.
        if (killHistory.callerSo != null) {
            String[] callerSoSegments = killHistory.callerSo.split("/");
            if (callerSoSegments != null && callerSoSegments.length > 0) {
                killHistory.callerSo = callerSoSegments[callerSoSegments.length - 1];
            }
        }
        killHistory.callerSymbol = segments[2];
        killHistory.callerJavaSymbol = segments[3];
        return killHistory;
    }

    public void startWatching() {
        DDLog.e(TAG, "start watching process self killing");
        // Setup runs off the calling thread, and the hook is installed before it is switched on
        // with the file path.
        BackgroundExecutor2.execute(new Runnable() {

            @Override
            public void run() {
                McsHook.hookSelfProcessKilling();
                McsHook.setHookSelfProcessKillingWorking(true, killFile.getPath());
            }
        });
    }

    public void stopWatching() {
        DDLog.e(TAG, "stop watching process self killing");
        BackgroundExecutor2.execute(new Runnable() {
            @Override
            public void run() {
                // Clears the callback, disables the hook with an empty path, then removes the file
                // so that a later readKillHistory returns null.
                McsHook.setMethodHookCallback(null);

                // 停止后置状态
                McsHook.setHookSelfProcessKillingWorking(false, "");

                // 删除临时自杀文件
                if (killFile != null) {
                    com.alibaba.wireless.security.aopsdk.replace.java.io.File.delete
                            (killFile);
                }
            }
        });
    }

    public static File resolveKillFile(File parentDir) {
        return new File(parentDir, "self_proc_kill.file");
    }

    public static class KillHistory implements Serializable {
        public String method;
        public String callerSo;
        public String callerSymbol;
        public String callerJavaSymbol;

        @Override
        public String toString() {
            return "KillHistory{" +
                    "method='" + method + '\'' +
                    ", callerSo='" + callerSo + '\'' +
                    ", callerSymbol='" + callerSymbol + '\'' +
                    ", callerJavaSymbol='" + callerJavaSymbol + '\'' +
                    '}';
        }
    }
}
