/*
 * Stand-in for the host app's conference UI (teleconf.moban.interfaces.videoconf), which is not
 * rebuilt: what the video-conference screen hands its view plug-ins, with the screen's actions.
 */
package com.alibaba.android.teleconf.moban.interfaces.videoconf;

import android.widget.FrameLayout;

public class TeleVideoConfViewPluginContext {
    /** The screen's actions, or none while the screen is not up. */
    public Object action;

    public TeleVideoConfViewPluginContext(ITeleVideoConfAction action) {
        this.action = action;
    }

    public interface ITeleVideoConfAction {
        /** Where the screen shows the room's information for its host. */
        void setRoomInfoHost(FrameLayout host);
    }
}
