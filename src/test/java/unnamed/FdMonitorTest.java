package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The host's file-descriptor check: past the configured tolerance a debug build says so on screen; a release build stays silent. */
@RunWith(RobolectricTestRunner.class)
public class FdMonitorTest {

    @After
    public void tearDown() {
        System.clearProperty("host.config.general.fd_monitor_tolerate");
    }

    @Test
    public void aDebugBuildPastTheToleranceIsTold() {
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        System.setProperty("host.config.general.fd_monitor_tolerate", "1");
        FdMonitor.checkFds(FdMonitor.getInstance());
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("using too many fd "));
    }

    @Test
    public void aReleaseBuildStaysSilentAndDoesNotMonitor() {
        RuntimeEnvironment.getApplication().getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        System.setProperty("host.config.general.fd_monitor_tolerate", "1");
        FdMonitor monitor = new FdMonitor();
        monitor.startMonitor();
        FdMonitor.checkFds(monitor);
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(!monitor.monitorStarted);
    }
}
