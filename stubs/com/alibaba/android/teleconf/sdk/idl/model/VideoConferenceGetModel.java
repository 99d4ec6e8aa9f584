/*
 * Stand-in for the host app's conference SDK wire models (teleconf.sdk.idl.model), which no
 * registry serves: the request for a video conference.
 */
package com.alibaba.android.teleconf.sdk.idl.model;

public class VideoConferenceGetModel {
    public String conferenceId;
}
