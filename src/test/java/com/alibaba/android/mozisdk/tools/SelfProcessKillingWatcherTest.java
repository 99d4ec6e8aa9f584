package com.alibaba.android.mozisdk.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.alibaba.android.mcs.hook.McsHook;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.BackgroundExecutor2;

/** The watcher arms the hook; a self-kill it catches is read back from the kill file. */
@RunWith(RobolectricTestRunner.class)
public class SelfProcessKillingWatcherTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static void drainBackground() throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        BackgroundExecutor2.execute(done::countDown);
        done.await(60, TimeUnit.SECONDS);
    }

    @Test
    public void caughtSelfKillIsReadBackUntilWatchingStops() throws Exception {
        File dir = folder.getRoot();
        SelfProcessKillingWatcher watcher = new SelfProcessKillingWatcher(dir);
        watcher.startWatching();
        drainBackground();
        McsHook.onSelfKill("kill", "/data/app/lib/arm64/libfoo.so", "foo_exit", "com.x.Foo.exit");

        SelfProcessKillingWatcher.KillHistory history = SelfProcessKillingWatcher.readKillHistory(dir);
        assertEquals("kill", history.method);
        assertEquals("libfoo.so", history.callerSo);
        assertEquals("foo_exit", history.callerSymbol);
        assertEquals("com.x.Foo.exit", history.callerJavaSymbol);

        watcher.stopWatching();
        drainBackground();
        assertFalse(watcher.killFile.exists());
        McsHook.onSelfKill("kill", "libbar.so", "s", "j");
        assertNull(SelfProcessKillingWatcher.readKillHistory(dir));
    }

    @Test
    public void incompleteOrMissingRecordsGiveNoHistory() throws Exception {
        File dir = folder.getRoot();
        assertNull(SelfProcessKillingWatcher.readKillHistory(null));
        assertNull(SelfProcessKillingWatcher.readKillHistory(dir));
        try (FileWriter out = new FileWriter(SelfProcessKillingWatcher.resolveKillFile(dir))) {
            out.write("kill,libfoo.so,foo_exit");
        }
        assertNull(SelfProcessKillingWatcher.readKillHistory(dir));
    }
}
