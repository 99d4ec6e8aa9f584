/*
 * Holds the settings for one knock: a device id, an interval in an int, an address, a key, a port
 * and a signal port kept as strings, each read and written through a plain getter and setter pair
 * with no checks or defaults.
 */
package com.meltera.idaas.sdp.service.domain;

import java.io.Serializable;

public class SpaKnockModel implements Serializable {

    /**
     * A fixed value lets serialized instances stay readable while the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = -4859141263108789426L;
    private String devid;
    private int interval;
    private String ip;
    private String key;
    private String port;

    private String signalPort;


    public String getDevid() {
        return devid;
    }

    public int getInterval() {
        return interval;
    }

    public String getIp() {
        return ip;
    }

    public String getKey() {
        return key;
    }

    public String getPort() {
        return port;
    }

    public String getSignalPort() {
        return signalPort;
    }

    public void setDevid(String devid) {
        this.devid = devid;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setSignalPort(String signalPort) {
        this.signalPort = signalPort;
    }

}
