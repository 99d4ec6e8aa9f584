package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.alibaba.android.dingtalk.openapi.share.extensionpoint.EpShareEntry;
import com.alibaba.android.dingtalk.openapi.share.extensionpoint.EpShareInterceptor;
import com.alibaba.android.dingtalk.openapi.share.model.ShareTarget;
import com.alibaba.android.rimet.bundle.BundleManager;
import com.alibaba.laiwang.tide.share.business.ShareInfo;
import com.laiwang.protocol.media.MediaIdManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/** The host's share helpers: which targets a share sheet offers, the bundles' share extensions, the links sent. */
@RunWith(RobolectricTestRunner.class)
public class SharePiecesTest {

    public static class WeiboOff implements EpShareEntry {
        public boolean isDisableEntry(ShareTarget target) {
            return target == ShareTarget.Weibo;
        }
    }

    public static class TakesWechat implements EpShareInterceptor {
        static ShareParam seen;

        public boolean onInterceptShare(ShareTarget target, ShareParam param) {
            seen = param;
            return target == ShareTarget.Wechat;
        }
    }

    private List<BundleContextImpl.Extension> extensions() {
        return BundleManager.getInstance().getBundleContext("zhmydd_sdk").getExtensions();
    }

    @After
    public void tearDown() {
        System.clearProperty("host.config.general.support_share_by_appid_android");
        System.clearProperty("host.config.hybrid.miniapp_enable_share_show_shortcut_v4717");
        System.clearProperty("host.config.hybrid.miniapp_share_show_shotcut_appid_v4717");
        System.clearProperty("host.restrictedUser");
        ShareEntryRegistry.shareEntries = null;
    }

    @Test
    public void shareSheetTargetsFollowTheBundlesEntriesAndTheHostsAppIds() {
        ShareEntryRegistry.shareEntries = null;
        assertTrue(ShareSupport.isWeiboSupported());
        assertTrue(ShareSupport.isWechatSupported());
        BundleContextImpl.Extension weiboOff = new BundleContextImpl.Extension("share_entry", "weibo_off", WeiboOff.class);
        extensions().add(weiboOff);
        try {
            ShareEntryRegistry.shareEntries = null;
            assertFalse(ShareSupport.isWeiboSupported());
            assertTrue(ShareSupport.isAlipaySupported());
        } finally {
            extensions().remove(weiboOff);
        }
        // Sharing by app id needs the host's registration with each SDK, which the bundle ships empty.
        System.setProperty("host.config.general.support_share_by_appid_android", "true");
        assertFalse(ShareSupport.isWechatSupported());
        assertFalse(ShareSupport.isQqSupported());
        assertFalse(ShareSupport.isShareGlobal());
    }

    @Test
    public void aBundlesInterceptorTakesOverTheShareWithItsContent() {
        BundleContextImpl.Extension interceptor = new BundleContextImpl.Extension("share_interceptor", "takes_wechat", TakesWechat.class);
        extensions().add(interceptor);
        try {
            ShareInfo info = new ShareInfo();
            info.title = "Weekly";
            info.linkUrl = "https://farm.example/r/1";
            assertTrue(ShareEntryRegistry.interceptShare(ShareTarget.Wechat, info));
            assertEquals("Weekly", TakesWechat.seen.title);
            assertFalse(ShareEntryRegistry.interceptShare(ShareTarget.QQ, info));
        } finally {
            extensions().remove(interceptor);
        }
        assertFalse(ShareEntryRegistry.interceptShare(ShareTarget.Wechat, new ShareInfo()));
    }

    @Test
    public void sharedLinksAndShortcutsFollowTheConfiguration() {
        ShareInfo info = new ShareInfo();
        info.linkUrl = "https://farm.example/r/1";
        info.extention = Collections.singletonMap("wx", MediaIdManager.toMediaId(640, 480, "https://media.example/p.jpg"));
        assertEquals("https://media.example/p.jpg", ShareUtils.getShareLink(info, "wx"));
        assertEquals("https://farm.example/r/1", ShareUtils.getShareLink(info, "qq"));
        assertEquals("https://farm.example/r/1", ShareUtils.getShareLink(info, null));
        assertNull(ShareUtils.getShareLink(null, "wx"));

        Bundle bundle = new Bundle();
        bundle.putString("appid", "77");
        bundle.putString("corpid", "ding42");
        assertFalse(ShareUtils.shouldShowShortcut(null, bundle));
        System.setProperty("host.config.hybrid.miniapp_enable_share_show_shortcut_v4717", "true");
        System.setProperty("host.config.hybrid.miniapp_share_show_shotcut_appid_v4717", "['ding1','ding42']");
        assertTrue(ShareUtils.shouldShowShortcut(null, bundle));
        bundle.putString("corpid", "ding7");
        assertFalse(ShareUtils.shouldShowShortcut(null, bundle));

        assertTrue(ShareUtils.shouldUseContactShare(null));
        assertFalse(ShareUtils.canShareDirectly(org.robolectric.RuntimeEnvironment.getApplication()));
        System.setProperty("host.restrictedUser", "true");
        assertFalse(ShareUtils.shouldUseContactShare(null));
        assertTrue(ShareUtils.canShareDirectly(org.robolectric.RuntimeEnvironment.getApplication()));
    }
}
