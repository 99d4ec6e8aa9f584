package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Prepares the app for the probe's RenderScript enhancers: the cache folder that RenderScript
 * keeps its compiled scripts in.
 */
public final class ContextSetup {
    private ContextSetup() {}

    public static File setup(Context context) {
        File cache = new File(context.getCacheDir(), "com.android.renderscript.cache");
        cache.mkdirs();
        return cache;
    }
}
