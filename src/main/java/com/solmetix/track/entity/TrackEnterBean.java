/*
 * Holds sixteen values: creation and update user, host, name and time, login client, time and user
 * number, logout time, status, ID, client version and description. Each value has a plain getter
 * and setter with no checks, conversion or parceling, so what is set is exactly what is returned.
 */
package com.solmetix.track.entity;

public class TrackEnterBean {

    /**
     * Typed as Object, like description and logoutTime, so any value can be stored here. Callers
     * must check the runtime type before casting it.
     */
    private Object clientVersion;
    private String crtHost;
    private String crtName;
    /**
     * Times are kept as strings exactly as set. Nothing here parses or validates them, so any
     * ordering or arithmetic on them is the caller's job.
     */
    private String crtTime;
    private String crtUser;
    private Object description;
    private String id;
    private String loginClient;
    private String loginTime;
    private String loginUserNo;
    /**
     * Typed as Object, unlike loginTime, so a caller cannot assume it has the same format; null is
     * stored and returned unchanged.
     */
    private Object logoutTime;
    private String status;
    private String updHost;
    private String updName;
    private String updTime;
    private String updUser;

    public Object getClientVersion() {
        return clientVersion;
    }

    public String getCrtHost() {
        return crtHost;
    }

    public String getCrtName() {
        return crtName;
    }

    public String getCrtTime() {
        return crtTime;
    }

    public String getCrtUser() {
        return crtUser;
    }

    public Object getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getLoginClient() {
        return loginClient;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public String getLoginUserNo() {
        return loginUserNo;
    }

    public Object getLogoutTime() {
        return logoutTime;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdHost() {
        return updHost;
    }

    public String getUpdName() {
        return updName;
    }

    public String getUpdTime() {
        return updTime;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setClientVersion(Object clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setCrtHost(String crtHost) {
        this.crtHost = crtHost;
    }

    public void setCrtName(String crtName) {
        this.crtName = crtName;
    }

    public void setCrtTime(String crtTime) {
        this.crtTime = crtTime;
    }

    public void setCrtUser(String crtUser) {
        this.crtUser = crtUser;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLoginClient(String loginClient) {
        this.loginClient = loginClient;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public void setLoginUserNo(String loginUserNo) {
        this.loginUserNo = loginUserNo;
    }

    public void setLogoutTime(Object logoutTime) {
        this.logoutTime = logoutTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdHost(String updHost) {
        this.updHost = updHost;
    }

    public void setUpdName(String updName) {
        this.updName = updName;
    }

    public void setUpdTime(String updTime) {
        this.updTime = updTime;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }
}
