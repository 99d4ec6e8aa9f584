package com.dalsabex.netsdk.control;

import com.hikvision.netsdk.HCNetSDK;

/**
 * Logs in to a video recorder given its address and account.
 */
public final class DevManageGuider {

    /** Address and account of a device. */
    public class DevNetInfo {
        public final String m_szIp;
        public final String m_szPort;
        public final String m_szUserName;
        public final String m_szPassword;

        public DevNetInfo(String ip, String port, String userName, String password) {
            m_szIp = ip;
            m_szPort = port;
            m_szUserName = userName;
            m_szPassword = password;
        }
    }

    /** A device as the app names it, with where to reach it. */
    public class DeviceItem {
        public String m_szDevName;
        public DevNetInfo m_struNetInfo;
    }

    /**
     * The session id of the login, or -1 when it fails (a port that is not a number fails as a
     * wrong parameter).
     */
    public int login_v40_jna(String devName, DevNetInfo info) {
        int port;
        try {
            port = Integer.parseInt(info.m_szPort.trim());
        } catch (RuntimeException e) {
            port = -1;
        }
        return HCNetSDK.getInstance().NET_DVR_Login_V30(info.m_szIp, port, info.m_szUserName, info.m_szPassword);
    }
}
