/*
 * Holds the settings for a WebRTC connection as plain strings: the signaling server address and
 * port, the STUN and TURN URIs, and a user name and password. Each field has a plain getter and
 * setter with no checks.
 */
package com.solmetix.track.entity;

public class WebrtcServerConfig {

    private String SignalServerIp;
    /**
     * The port is kept as a String, so callers must convert it before using it as a number.
     */
    private String SignalServerPort;
    private String StunUri;
    private String UserName;
    private String Password;
    private String TurnUri;

    public String getPassword() {
        return Password;
    }

    public String getSignalServerIp() {
        return SignalServerIp;
    }

    public String getSignalServerPort() {
        return SignalServerPort;
    }

    public String getStunUri() {
        return StunUri;
    }

    public String getTurnUri() {
        return TurnUri;
    }

    public String getUserName() {
        return UserName;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public void setSignalServerIp(String SignalServerIp) {
        this.SignalServerIp = SignalServerIp;
    }

    public void setSignalServerPort(String SignalServerPort) {
        this.SignalServerPort = SignalServerPort;
    }

    public void setStunUri(String StunUri) {
        this.StunUri = StunUri;
    }

    public void setTurnUri(String TurnUri) {
        this.TurnUri = TurnUri;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }
}
