/*
 * Runs one-time lifecycle setup by registering the Activity lifecycle callback and an
 * ActivityDestroyHandler, guarded by a static flag and class-level locking.
 */
package unnamed;

import android.app.Application;

import com.alibaba.ut.comm.ActivityLifecycleCB;

import java.util.Map;

/**
 * 生命周期初始化类
 */
public class LifecycleInitializer {

    /**
     * 已经初始化过
     */
    public static volatile boolean initialized = false;

    /**
     * 初始化，仅执行一次
     */
    public static synchronized void initOnce(Application application, String appKey, Map<String, String> settings) {
        if (initialized) {
            return;
        }

        // An appKey without "dd" returns before the flag is set, so a later call can still
        // initialize; a null appKey throws NullPointerException here.
        if (!appKey.contains("dd")) {
            return;
        }
        initialized = true;
        // 注册Activity生命周期回调
        ActivityLifecycleCB.b().c(application);
        // 注册静态监听
        new ActivityDestroyHandler().register();
    }

    /**
     * 初始化
     */
    public static void init(Application application, String appKey) {
        initOnce(application, appKey, null);
    }

}
