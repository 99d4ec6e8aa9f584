package com.alibaba.android.teleconf.mozi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkui.widget.checkbox.DtIconfontCheckbox;
import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.UserAgent;
import com.alibaba.android.teleconf.mozi.biz.purchase.ConfBizFunction;
import com.alibaba.android.teleconf.mozi.dialog.LayoutModeSwitchDialog;
import com.alibaba.android.teleconf.mozi.live.LiveManager;
import com.alibaba.android.teleconf.mozi.manager.FoldStatusManager;
import com.alibaba.android.teleconf.mozi.panel.PrivilegeGuideView;
import com.alibaba.android.teleconf.mozi.panel.menu.ConfMenu;
import com.alibaba.android.teleconf.mozi.panel.menu.view.ConfMenuPagerView;
import com.alibaba.android.teleconf.mozi.panel.settings.LiveSettingsDialog;
import com.alibaba.android.teleconf.mozi.setting.data.TeleSettingKey;
import com.alibaba.android.teleconf.mozi.setting.data.item.LayoutMode;
import com.alibaba.android.teleconf.mozi.setting.data.item.PageLayoutModeSetting;
import com.alibaba.android.teleconf.widget.AbstractTeleConfView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import confserver.PurchaseServer;
import unnamed.ISettingManager;
import unnamed.MenuItemData;
import unnamed.ViewIds;

/** In a running conference the "more" menu opens the layout picker and the live-stream panel. */
@RunWith(RobolectricTestRunner.class)
public class ConferencePanelsTest {

    private static int nextSession;
    private DingtalkBaseActivity conference;
    private IConfSession session;
    private AbstractTeleConfView.ViewHost host;

    @Before
    public void joinConference() {
        session = new IConfSession("s" + (++nextSession), "org" + nextSession);
        ConfEngine.getInstance().setCurrentSession(session);
        conference = Robolectric.buildActivity(DingtalkBaseActivity.class).setup().get();
        host = () -> conference;
    }

    private void members(int count) {
        for (int i = session.getSessionMembers().size(); i < count; i++) {
            session.getSessionMembers().join(new UserAgent("u" + i));
        }
    }

    private <T extends Fragment> T content(String tag) {
        ShadowLooper.idleMainLooper();
        Fragment dialog = conference.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog == null ? null : (T) dialog.getChildFragmentManager().getFragments().get(0);
    }

    private static void tap(View view) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void menuListsTheEntriesAndOpensTheLayoutPicker() {
        members(2);
        ConfMenu menu = new ConfMenu(session, false);
        List<ConfMenu.Menu> clicked = new ArrayList<>();
        ConfMenuPagerView grid = new ConfMenuPagerView(conference, host, 200, 4, menu.getItems(), menu.getMenus(), false,
                m -> { clicked.add(m); menu.clickListener(conference, host).onItemClick(m); });
        conference.setContentView(grid);
        ShadowLooper.idleMainLooper();
        assertEquals(2, grid.getChildCount());
        assertEquals("布局", ((TextView) grid.getChildAt(0).findViewById(ViewIds.tv_label)).getText().toString());
        assertEquals(1, new ConfMenu(session, true).getItems().size());

        tap(grid.getChildAt(0));
        assertEquals(ConfMenu.Menu.LayoutMode, clicked.get(0));
        Fragment picker = content("layout_mode");
        View speaker = picker.getView().findViewById(unnamed.R.id.speaker_layout_button);
        View four = picker.getView().findViewById(unnamed.R.id.four_grid_button);
        assertNotNull(four.getBackground());
        tap(speaker);
        assertEquals("参会人数多于2人时才能切换到该布局", ShadowToast.getTextOfLatestToast());
        PageLayoutModeSetting setting = (PageLayoutModeSetting) ISettingManager.getSetting(session, TeleSettingKey.PageLayoutMode);
        assertEquals(LayoutMode.FourGrid, setting.get(LayoutMode.FourGrid));

        members(3);
        tap(speaker);
        assertEquals(LayoutMode.Speaker, setting.get(LayoutMode.FourGrid));
        assertNotNull(speaker.getBackground());
        assertNull(four.getBackground());
        tap(picker.getView().findViewById(unnamed.R.id.nine_grid_button));
        assertEquals("参会人数多于3人时才能切换到该布局", ShadowToast.getTextOfLatestToast());

        members(4);
        tap(picker.getView().findViewById(unnamed.R.id.nine_grid_button));
        if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(LayoutMode.NineGrid, setting.get(LayoutMode.FourGrid));
    }

    @Test
    public void layoutPickerClosesWhenTheDeviceFolds() {
        FoldStatusManager.deviceFoldable = true;
        try {
            new LayoutModeSwitchDialog().show(conference.getSupportFragmentManager(), "layout_mode");
            assertNotNull(content("layout_mode"));
            FoldStatusManager.getInstance(session).setFolded(true);
            ShadowLooper.idleMainLooper();
            assertNull(conference.getSupportFragmentManager().findFragmentByTag("layout_mode"));
        } finally {
            FoldStatusManager.getInstance(session).setFolded(false);
            FoldStatusManager.deviceFoldable = false;
        }
    }

    @Test
    public void livePanelStaysLockedUntilTheOrganisationHasLive() {
        new ConfMenu(session, false).clickListener(conference, host).onItemClick(ConfMenu.Menu.Live);
        Fragment panel = content("live_settings");
        View root = panel.getView();
        assertEquals(View.GONE, root.findViewById(ViewIds.tele_conf_live_control).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(ViewIds.conf_live_setting_mask).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(ViewIds.conf_live_settings_privilege_guide).getVisibility());
        PrivilegeGuideView guide = root.findViewById(ViewIds.conf_live_settings_privilege_guide);
        assertEquals("直播为高级功能，升级后即可使用", guide.messageView.getText().toString());
        assertEquals(View.VISIBLE, guide.buttonView.getVisibility());
    }

    @Test
    public void livePanelWithoutAConferenceClosesItself() {
        ConfEngine.getInstance().setCurrentSession(null);
        new LiveSettingsDialog().show(conference.getSupportFragmentManager(), "live_settings");
        ShadowLooper.idleMainLooper();
        assertNull(conference.getSupportFragmentManager().findFragmentByTag("live_settings"));
    }

    @Test
    public void unlockedLiveStartsAfterTheAgreementAndPausesOnConfirmation() {
        PurchaseServer.grantForTest(session.orgId, ConfBizFunction.ConfLive);
        LiveManager live = LiveManager.getInstance(session);
        new LiveSettingsDialog().show(conference.getSupportFragmentManager(), "live_settings");
        View root = content("live_settings").getView();
        Button control = root.findViewById(ViewIds.tele_conf_live_control);
        assertEquals("开始直播", control.getText().toString());
        assertEquals(View.GONE, root.findViewById(ViewIds.conf_live_setting_mask).getVisibility());
        tap(control);
        assertTrue(live.isIdle());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(((DtIconfontCheckbox) root.findViewById(ViewIds.tele_conf_live_user_agreement_checkbox)).isIconChecked());
        tap(control);
        assertTrue(live.isLiving());
        assertNull(conference.getSupportFragmentManager().findFragmentByTag("live_settings"));

        new LiveSettingsDialog().show(conference.getSupportFragmentManager(), "live_settings2");
        root = content("live_settings2").getView();
        control = root.findViewById(ViewIds.tele_conf_live_control);
        assertEquals("暂停直播", control.getText().toString());
        assertFalse(root.findViewById(ViewIds.tele_conf_live_user_agreement_checkbox).isEnabled());
        tap(control);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(live.isPaused());
        assertEquals("https://live.conf.example/" + session.sessionId, live.getLiveLink());
    }
}
