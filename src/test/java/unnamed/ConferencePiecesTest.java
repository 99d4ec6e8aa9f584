package unnamed;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.dingtalkbase.audio.AudioFocusManager;
import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.IConfSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The conference module's hold on the audio focus, its signalling answers, video frames, live messages, player
 * statistics, member pushes, room-info view, notifications, screen capture while sharing, screen sharing, the pad layout
 * popup, the virtual background, the meeting's extensions. */
@RunWith(RobolectricTestRunner.class)
public class ConferencePiecesTest {

    @Test
    public void focusLostToTheSystemIsTakenBackUnlessACallOrMeetingGoesOn() {
        ConfEngine.getInstance().setCurrentSession(null);
        AudioFocusManager focus = AudioFocusManager.getInstance();
        focus.addLoseListener(AudioFocusHolder.getInstance().getFocusLoseListener());
        AudioFocusHolder.getInstance().requestFocus();
        assertEquals("teleconf_focus", focus.current().getName());

        focus.onSystemFocusLost(new AudioFocusManager.FocusEntry("music", 1));
        assertEquals("teleconf_focus", focus.current().getName());

        ConfEngine.getInstance().setCurrentSession(new IConfSession("s", "o"));
        focus.onSystemFocusLost(new AudioFocusManager.FocusEntry("music", 1));
        ConfEngine.getInstance().setCurrentSession(null);
        assertEquals("music", focus.current().getName());
        focus.removeLoseListener(AudioFocusHolder.getInstance().getFocusLoseListener());
    }

    @Test
    public void streamIdsFollowTheParticipantIdRules() {
        com.alibaba.android.mozisdk.mozi.client.McsStream common = () -> "p1-common";
        org.junit.Assert.assertTrue(StreamIds.hasCommonStream(common, "p1"));
        org.junit.Assert.assertFalse(StreamIds.hasCommonStream(common, "p2"));
        assertEquals("p1-vad_logic", StreamIds.toVadLogicId("p1"));
        org.junit.Assert.assertNull(StreamIds.getStreamProvider(new com.alibaba.android.mozisdk.mozi.client.McsClient("r1"), "p1"));
    }

    @Test
    public void signallingAnswersAndEventsReachWhoAwaitsThem() {
        java.util.List<Object> got = new java.util.ArrayList<>();
        owt.base.ActionCallback<Object> callback = new owt.base.ActionCallback<Object>() {
            public void onSuccess(Object result) { got.add("ok:" + result); }
            public void onFailure(owt.base.OwtError error) { got.add("error:" + error.errorMessage); }
        };
        ConferenceAckCallback.create(new owt.conference.f(), callback).call("ok", "joined");
        ConferenceAckCallback.create(new owt.conference.f(), callback).call("error", "room full");
        ConferenceAckWrapper.create(new owt.conference.f(), callback, args -> got.add("ack:" + args[1])).call("ok", "s1");
        AckRunnable.create(args -> got.add("answer:" + args[0]), "pong").run();
        SignalAckForwarder.create(new owt.conference.i(), response -> got.add("forward:" + response)).call("fw1");

        owt.conference.SignalingChannel channel = new owt.conference.SignalingChannel(new owt.conference.SignalingChannel.Observer() {
            public void onServerEvent(Object[] args) { got.add("event:" + args[0]); }
            public void onServerDisconnected(Object[] args) { got.add("gone:" + args[0]); }
        });
        io.socket.emitter.Emitter socket = new io.socket.emitter.Emitter();
        socket.on("progress", SignalingEventListener.create(channel));
        socket.emit("progress", "p1");
        SignalingCallRunnable.create(channel, new Object[]{"io server disconnect"}).run();
        SignalingCallTask.create(key -> got.add("ticket:" + key), "c1", "k1").run();
        owt.conference.e conference = new owt.conference.e();
        conference.pending = () -> got.add("pending");
        Runnable step = ConferenceRunnable.create(conference);
        step.run();
        step.run();

        assertEquals(java.util.Arrays.asList("ok:joined", "error:room full", "ack:s1", "answer:pong", "forward:fw1",
                "event:p1", "gone:io server disconnect", "ticket:k1", "pending"), got);
        assertEquals("socketio_disconnected", new SocketDisconnectedEvent().info.name);
    }

    @Test
    public void anActionWithoutAnswerFailsOnceAtItsTimeout() {
        java.util.List<String> got = new java.util.ArrayList<>();
        class Action extends TimeoutActionCallback<String> {
            Action(long timeout) { super(timeout); }
            public void handleFailure(owt.base.OwtError error) { got.add(error.errorCode + ""); }
            public void handleSuccess(String data) { got.add(data); }
        }
        Action silent = new Action(1000);
        Action answered = new Action(1000);
        answered.onSuccess("done");
        answered.onFailure(new owt.base.OwtError("late"));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        silent.onSuccess("too late");
        assertEquals(java.util.Arrays.asList("done", "10408"), got);
    }

    @Test
    public void eachListenerGetsTheRotatedFrameOnceAsNv21() {
        java.nio.ByteBuffer y = java.nio.ByteBuffer.allocateDirect(4 * 2);
        java.nio.ByteBuffer u = java.nio.ByteBuffer.allocateDirect(2);
        java.nio.ByteBuffer v = java.nio.ByteBuffer.allocateDirect(2);
        u.put(0, (byte) 7);
        v.put(0, (byte) 9);
        org.webrtc.mozi.VideoFrame frame = new org.webrtc.mozi.VideoFrame(
                org.webrtc.JavaI420Buffer.wrap(4, 2, y, 4, u, 2, v, 2, null), 90, 0, 42, true);
        java.util.List<com.alibaba.android.mozisdk.conf.Frame> got = new java.util.ArrayList<>();
        com.alibaba.android.mozisdk.conf.VideoFrameListener listener = got::add;
        VideoFrameDispatcher dispatcher = new VideoFrameDispatcher();
        dispatcher.addListener(listener);
        dispatcher.addListener(listener);
        dispatcher.onFrame(frame);
        assertEquals(1, got.size());
        assertEquals(2, got.get(0).getWidth());
        assertEquals(4, got.get(0).getHeight());
        assertEquals(42, got.get(0).getSsrc());
        android.graphics.YuvImage image = got.get(0).getYuvImage();
        assertEquals(android.graphics.ImageFormat.NV21, image.getYuvFormat());
        assertEquals(9, image.getYuvData()[8]);
        assertEquals(7, image.getYuvData()[9]);
        dispatcher.removeListener(listener);
        dispatcher.onFrame(frame);
        assertEquals(1, got.size());

        org.webrtc.mozi.EglBase.Context shared = new org.webrtc.mozi.EglBase.Context() { };
        owt.conference.egl.EglController one = SharedEglPool.getInstance().create(shared, new int[0], "a");
        org.junit.Assert.assertNotSame(one, SharedEglPool.getInstance().create(shared, new int[0], "b"));
        org.junit.Assert.assertSame(shared, one.getSharedContext());
    }

    private static byte[] powerBody(int version, String messageId, String protocolVersion) throws java.io.IOException {
        byte[] out = new byte[64];
        com.google.protobuf.nano.CodedOutputByteBufferNano body = com.google.protobuf.nano.CodedOutputByteBufferNano.newInstance(out);
        body.writeInt32(1, version);
        body.writeInt32(2, 1);
        body.writeInt32(3, 1);
        body.writeString(4, messageId);
        body.writeString(5, protocolVersion);
        return java.util.Arrays.copyOf(out, out.length - body.spaceLeft());
    }

    @Test
    public void liveMessagesAreReadOnlyInTheirOwnProtocolVersion() throws Exception {
        MessageWrapper<com.alibaba.android.avbase.powermsg.core.model.BaseMessage> ack =
                PowerMessageParser.parseMessage(new DataProtocol((byte) 4, (byte) 1, powerBody(1, "m1", "0.2.1")), "g1", 2, "live", 99);
        org.junit.Assert.assertTrue(ack.message instanceof com.alibaba.android.avbase.powermsg.core.model.Ack);
        assertEquals("g1", ack.groupId);
        assertEquals(99, ack.receiveTime);
        org.junit.Assert.assertTrue(PowerMessageParser.parseMessage(new DataProtocol((byte) 1, (byte) 3, powerBody(1, "m2", "")), "g1", 2, "live", 1).message
                instanceof com.alibaba.android.avbase.powermsg.power.Command);
        org.junit.Assert.assertNull(PowerMessageParser.parseMessage(new DataProtocol((byte) 1, (byte) 1, powerBody(2, "m3", "")), "g1", 2, "live", 1));
        org.junit.Assert.assertNull(PowerMessageParser.parseMessage(new DataProtocol((byte) 1, (byte) 1, powerBody(1, "m4", "0.3")), "g1", 2, "live", 1));
        org.junit.Assert.assertNull(PowerMessageParser.parseMessage(new DataProtocol((byte) 1, (byte) 1, powerBody(1, "", "")), "g1", 2, "live", 1));
        org.junit.Assert.assertNull(PowerMessageParser.parseMessage(new DataProtocol((byte) 1, (byte) 2, powerBody(1, "m5", "")), "g1", 2, "live", 1));
        org.junit.Assert.assertNull(PowerMessageParser.parseMessage(new DataProtocol((byte) 1, (byte) 1, new byte[]{(byte) 0xff}), "g1", 2, "live", 1));
    }

    @Test
    public void statisticsNameThePlayersThatPlay() {
        java.util.Map<String, String> props = new java.util.HashMap<>();
        PlayerStatsReporter.addPlayerInfo(props);
        org.junit.Assert.assertTrue(props.isEmpty());
        PlayerInfo live = new PlayerInfo("live", "");
        com.alibaba.android.dingtalk.videokit.base.VideoKitInterface.getInstance().onPlayerStarted(live);
        com.alibaba.android.dingtalk.videokit.base.VideoKitInterface.getInstance().onPlayerStarted(new PlayerInfo("", "x"));
        PlayerStatsReporter.sendStats("a1.b2", props, false);
        props.put("page", "conf");
        PlayerStatsReporter.sendStats("a1.b2", props, true);
        com.alibaba.android.dingtalk.videokit.base.VideoKitInterface.getInstance().getPlayers().clear();
        assertEquals("true", props.get("hasPlayerPlaying"));
        assertEquals("live", props.get("live"));
        assertEquals(3, props.size());
    }

    @Test
    public void memberStatusPushesReachTheConferenceOnceEach() {
        hoststandin.HostSync.registerAll();
        java.util.List<com.alibaba.android.mozisdk.mozi.idl.push.ConfPushEvent> events = new java.util.ArrayList<>();
        com.alibaba.android.mozisdk.mozi.idl.push.ConfPushEventDispatcher.Listener listener = events::add;
        com.alibaba.android.mozisdk.mozi.idl.push.ConfPushEventDispatcher.getInstance().addListener(listener);
        com.alibaba.android.dingtalk.classroom.biz.base.rpc.idl.model.ClassConfUserModel user =
                new com.alibaba.android.dingtalk.classroom.biz.base.rpc.idl.model.ClassConfUserModel();
        user.userId = 7L;
        user.participantId = "p7";
        user.attendStatus = new com.alibaba.android.dingtalk.classroom.biz.base.rpc.idl.model.ClassConfUserModel.AttendStatus(2);
        user.micStatus = 0;
        com.alibaba.android.dingtalk.classroom.biz.base.push.idl.model.AliRtcConfPushModel push =
                new com.alibaba.android.dingtalk.classroom.biz.base.push.idl.model.AliRtcConfPushModel();
        push.messageId = "m-" + System.nanoTime();
        push.type = com.alibaba.android.dingtalk.classroom.biz.base.push.idl.model.AliRtcConfPushModel.TYPE_MEMBER_STATUS;
        push.aliRtcConfMemberStatusPushModel = new com.alibaba.android.dingtalk.classroom.biz.base.push.idl.model.AliRtcConfMemberStatusPushModel();
        push.aliRtcConfMemberStatusPushModel.conferenceId = "c1";
        push.aliRtcConfMemberStatusPushModel.userList = java.util.Collections.singletonList(user);
        com.alibaba.android.dingtalk.classroom.biz.base.push.idl.model.AliRtcConfPushModel other =
                new com.alibaba.android.dingtalk.classroom.biz.base.push.idl.model.AliRtcConfPushModel();
        other.type = 9;

        com.alibaba.wukong.sync.SyncAck ack = com.alibaba.wukong.sync.SyncService.getInstance()
                .push(com.alibaba.wukong.sync.SyncType.SYNC_A, "58", 58000, java.util.Arrays.asList(push, push, other));
        com.alibaba.android.mozisdk.mozi.idl.push.ConfPushEventDispatcher.getInstance().removeListener(listener);
        assertEquals("success", ack.result);
        assertEquals(1, events.size());
        com.alibaba.android.mozisdk.mozi.idl.push.ConfPushEvent.ConfMemberPushEvent event =
                (com.alibaba.android.mozisdk.mozi.idl.push.ConfPushEvent.ConfMemberPushEvent) events.get(0);
        assertEquals("c1", event.confId);
        assertEquals("p7", event.userModels.get(0).participantId);
        assertEquals(Integer.valueOf(2), event.userModels.get(0).attendStatus);
        assertEquals(Integer.valueOf(0), event.userModels.get(0).micStatus);
    }

    @Test
    public void roomInfoPluginHandsTheScreenItsHostViewWhileTheSwitchIsOn() {
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        android.widget.FrameLayout container = new android.widget.FrameLayout(activity);
        java.util.List<android.widget.FrameLayout> hosts = new java.util.ArrayList<>();
        com.alibaba.android.teleconf.moban.interfaces.videoconf.TeleVideoConfViewPluginContext context =
                new com.alibaba.android.teleconf.moban.interfaces.videoconf.TeleVideoConfViewPluginContext(hosts::add);
        ConfViewPlugin plugin = (ConfViewPlugin) com.alibaba.dingtalk.dingtalkframework.api.plugin.PluginIndex.get("tele_conf_room_info_config_view");
        android.view.View view = plugin.createView(context, container);
        assertEquals(java.util.Collections.singletonList(view), hosts);
        assertEquals(ConfViewIds.conf_room_info_host_config_v2, view.getId());
        assertEquals(1, container.getChildCount());

        System.setProperty("host.config.tele_conf.room_info_host", "false");
        try {
            org.junit.Assert.assertNotNull(plugin.createView(context, container));
        } finally {
            System.clearProperty("host.config.tele_conf.room_info_host");
        }
        assertEquals(1, hosts.size());
    }

    @Test
    public void conferenceNotificationsGoToTheMessageChannelAndCancelOnTap() {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        org.junit.Assert.assertNull(NotificationHelper.buildNotification(null));
        android.app.Notification notification = NotificationHelper.buildNotification(context).build();
        assertEquals("dt_message", notification.getChannelId());
        org.junit.Assert.assertTrue((notification.flags & android.app.Notification.FLAG_AUTO_CANCEL) != 0);
        org.junit.Assert.assertNotNull(((android.app.NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE))
                .getNotificationChannel("dt_message"));
    }

    private static boolean secure(android.app.Activity activity) {
        return (activity.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }

    @Test
    public void aRestrictedRealmsScreensAreCapturedOnlyWhileTheMeetingSharesTheScreen() {
        System.setProperty("host.config.realm.screen_restriction", "true");
        System.setProperty("host.config.realm.screen_a", "false");
        com.alibaba.dingtalk.telebase.TelConfInterface conf = com.alibaba.dingtalk.telebase.TelConfInterface.getInstance();
        try {
            org.robolectric.android.controller.ActivityController<android.app.Activity> screen =
                    org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup();
            org.junit.Assert.assertTrue(secure(screen.get()));
            conf.setScreenShareState(com.alibaba.dingtalk.telebase.api.ScreenShareState.Sharing);
            screen.pause().resume();
            org.junit.Assert.assertFalse(secure(screen.get()));
            conf.setScreenShareState(com.alibaba.dingtalk.telebase.api.ScreenShareState.NotSharing);
            org.junit.Assert.assertTrue(secure(screen.get()));
            screen.pause();

            System.setProperty("host.config.realm.screen_a", "true");
            org.junit.Assert.assertFalse(secure(org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get()));
        } finally {
            System.clearProperty("host.config.realm.screen_restriction");
            System.clearProperty("host.config.realm.screen_a");
            conf.setScreenShareState(com.alibaba.dingtalk.telebase.api.ScreenShareState.NotSharing);
        }
    }

    @Test
    public void screenSharingIsConfirmedOnceThenAsksTheSystemAndStopsOnlyOnEnd() {
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        org.robolectric.shadows.ShadowActivity screen = org.robolectric.Shadows.shadowOf(activity);
        boolean[] othersShare = {false};
        int[] stops = {0};
        com.alibaba.android.dingtalk.live.ui.mcs.linkmic.ILinkMicClientInterface client =
                new com.alibaba.android.dingtalk.live.ui.mcs.linkmic.ILinkMicClientInterface() {
                    public boolean isAnyoneElseScreencasting() { return othersShare[0]; }
                    public void startScreencast(android.app.Activity a, android.content.Intent data,
                                                com.alibaba.android.mozisdk.utils.DDCallback<Object> callback) { }
                    public void stopScreencast() { stops[0]++; }
                };
        ScreencastHelper.confirmScreenCapture(activity, client);
        org.junit.Assert.assertNull(screen.getNextStartedActivityForResult());
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(1991, screen.getNextStartedActivityForResult().requestCode);

        org.robolectric.shadows.ShadowAlertDialog.reset();
        ScreencastHelper.confirmScreenCapture(activity, client);
        org.junit.Assert.assertNull(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1991, screen.getNextStartedActivityForResult().requestCode);

        othersShare[0] = true;
        ScreencastHelper.confirmScreenCapture(activity, client);
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        org.junit.Assert.assertNull(screen.getNextStartedActivityForResult());

        ScreencastHelper.showStopDialog(activity, client);
        assertEquals(0, stops[0]);
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(1, stops[0]);

        android.app.Notification sharing = ScreencastHelper.createScreencastNotification(activity);
        assertEquals("dt_mute", sharing.getChannelId());
        org.junit.Assert.assertTrue((sharing.flags & android.app.Notification.FLAG_NO_CLEAR) != 0);
    }
    @Test
    public void padLayoutPopupSwitchesTheMeetingsLayoutOnlyWithEnoughDevices() {
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        android.widget.FrameLayout root = new android.widget.FrameLayout(activity);
        android.view.View anchor = new android.view.View(activity);
        root.addView(anchor, 100, 100);
        activity.setContentView(root);
        IConfSession session = new IConfSession("pad", "o");
        for (int i = 0; i < 2; i++) {
            session.getSessionMembers().join(new com.alibaba.android.mozisdk.conf.UserAgent("u" + i));
        }
        com.alibaba.android.teleconf.mozi.setting.data.item.PageLayoutModeSetting setting =
                (com.alibaba.android.teleconf.mozi.setting.data.item.PageLayoutModeSetting) ISettingManager.getSetting(
                        session, com.alibaba.android.teleconf.mozi.setting.data.TeleSettingKey.PageLayoutMode);
        TeleLayoutSwitchPopup popup = new TeleLayoutSwitchPopup(activity, anchor, session);
        popup.show();
        android.view.View content = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(android.view.View.GONE, content.findViewById(TeleIds.ll_pip).getVisibility());
        content.findViewById(TeleIds.ll_speaker).performClick();
        org.junit.Assert.assertFalse(popup.isShowing());
        assertEquals(com.alibaba.android.teleconf.mozi.setting.data.item.LayoutMode.FourGrid,
                setting.get(com.alibaba.android.teleconf.mozi.setting.data.item.LayoutMode.FourGrid));
        assertEquals(activity.getString(R.string.dt_conf_switch_view_mode_toast, "2"), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        session.getSessionMembers().join(new com.alibaba.android.mozisdk.conf.UserAgent("u2"));
        popup.show();
        content = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        content.findViewById(TeleIds.ll_speaker).performClick();
        assertEquals(com.alibaba.android.teleconf.mozi.setting.data.item.LayoutMode.Speaker,
                setting.get(com.alibaba.android.teleconf.mozi.setting.data.item.LayoutMode.FourGrid));
        popup.show();
        content = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        content.findViewById(TeleIds.ll_nine_grid).performClick();
        assertEquals(activity.getString(R.string.dt_conf_switch_view_mode_toast, "3"), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        session.getSessionMembers().join(new com.alibaba.android.mozisdk.conf.UserAgent("u3"));
        org.robolectric.shadows.ShadowAlertDialog.reset();
        popup.show();
        content = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        content.findViewById(TeleIds.ll_nine_grid).performClick();
        // a device too weak for nine cells asks first; forcing it switches all the same
        android.app.AlertDialog warning = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        if (warning != null) {
            warning.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        assertEquals(com.alibaba.android.teleconf.mozi.setting.data.item.LayoutMode.NineGrid,
                setting.get(com.alibaba.android.teleconf.mozi.setting.data.item.LayoutMode.FourGrid));
    }

    @Test
    public void theAppliedVirtualBackgroundIsKeptForTheNextMeeting() throws Exception {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        com.alibaba.android.mcslive.ILiveSession live = new com.alibaba.android.mcslive.LiveSession(() -> app);
        VirtualBgServiceImpl service = new VirtualBgServiceImpl(live);
        service.init();
        boolean[] ready = {false};
        service.addVBInitListener(ok -> ready[0] = ok);
        service.preInitSegment();
        org.junit.Assert.assertTrue(ready[0]);
        service.setSelectedVirtualBg("beach.png");
        assertEquals("beach.png", service.getSelectedVirtualBgName());

        VirtualBgServiceImpl next = new VirtualBgServiceImpl(live);
        assertEquals("beach.png", next.getSavedSelectedVirtualBg());
        org.junit.Assert.assertNull(next.getBitmapFromName(app, "beach.png"));
        java.io.File image = new java.io.File(new java.io.File(app.getFilesDir(), "virtual_bg"), "beach.png");
        image.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            next.getBlackBackground().compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        org.junit.Assert.assertNotNull(next.getBitmapFromName(app, "beach.png"));
        assertEquals(android.graphics.Color.BLACK, next.getBlackBackground().getPixel(0, 0));
    }

    @Test
    public void theHostSendsTheMeetingsExtensionsWhenItLeavesTheConferencesOwnBusiness() {
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences(ConfSettings.PREFERENCES, 0)
                .edit().putBoolean("mute_on_join", true).commit();
        IConfSession session = new IConfSession("ext", "o");
        session.confType = "video";
        session.self.host = true;
        ConfSessionExtensionListener listener = new ConfSessionExtensionListener();
        listener.attachSession(session);
        java.util.Map<String, String> sent = session.getAPI(com.alibaba.android.mozisdk.conf.service.ControlService.class).extensions;

        session.setBizType("video");
        assertEquals(0, session.getLocalExtension().size());
        session.confInfo = new com.alibaba.android.mozisdk.conf.ConfInfo();
        session.setBizType("video");
        session.setBizType("classroom");
        assertEquals("true", sent.get("mute_on_join"));
        assertEquals("android", sent.get("device_type"));
        assertEquals("video", session.getLocalExtension().get("localExtensionBizType"));

        sent.clear();
        session.self.host = false;
        session.setBizType("video");
        session.setBizType("classroom");
        org.junit.Assert.assertTrue(sent.isEmpty());
        assertEquals("video", session.getLocalExtension().get("localExtensionBizType"));
    }
}
