package com.hikvision.netsdk;

import android.view.SurfaceHolder;

import com.hikvision.open.hikvideoplayer.StandInImage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Hikvision's HCNetSDK (not served by any registry; its natives run only on Android
 * devices): a plain network video recorder that lets the code run. Any complete login (address,
 * numeric port, user and password) opens a session; a preview needs a session and a window; PTZ
 * and preset commands need a running preview; a snapshot writes a small image. Failures set the
 * SDK's error codes, read by NET_DVR_GetLastError.
 */
public final class HCNetSDK {
    public static final int NET_DVR_PASSWORD_ERROR = 1;
    public static final int NET_DVR_NOINIT = 3;
    public static final int NET_DVR_PARAMETER_ERROR = 17;
    public static final int NET_DVR_USERNOTEXIST = 47;

    private static final HCNetSDK INSTANCE = new HCNetSDK();

    private boolean initialized;
    private int lastError;
    private int nextId;
    private final Set<Integer> users = new HashSet<>();
    private final Map<Integer, SurfaceHolder> previews = new HashMap<>();

    public static HCNetSDK getInstance() {
        return INSTANCE;
    }

    public synchronized boolean NET_DVR_Init() {
        initialized = true;
        return true;
    }

    public synchronized int NET_DVR_Login_V30(String ip, int port, String user, String password) {
        if (!initialized) {
            return fail(NET_DVR_NOINIT);
        }
        if (ip == null || ip.isEmpty() || port <= 0 || user == null || user.isEmpty()
                || password == null || password.isEmpty()) {
            return fail(NET_DVR_PASSWORD_ERROR);
        }
        users.add(nextId);
        return nextId++;
    }

    public synchronized boolean NET_DVR_Logout_V30(int userId) {
        return users.remove(userId) || fail(NET_DVR_USERNOTEXIST) >= 0;
    }

    public synchronized int NET_DVR_RealPlay_V40(int userId, NET_DVR_PREVIEWINFO info, Object callback) {
        if (!users.contains(userId)) {
            return fail(NET_DVR_USERNOTEXIST);
        }
        if (info == null || info.lChannel <= 0) {
            return fail(NET_DVR_PARAMETER_ERROR);
        }
        previews.put(nextId, info.hHwnd);
        return nextId++;
    }

    public synchronized boolean NET_DVR_StopRealPlay(int playHandle) {
        return previews.remove(playHandle) != null || fail(NET_DVR_PARAMETER_ERROR) >= 0;
    }

    public synchronized boolean NET_DVR_RealPlaySurfaceChanged(int playHandle, int region, SurfaceHolder holder) {
        if (!previews.containsKey(playHandle)) {
            return fail(NET_DVR_PARAMETER_ERROR) >= 0;
        }
        previews.put(playHandle, holder);
        return true;
    }

    public synchronized boolean NET_DVR_CapturePicture(int playHandle, String path) {
        if (!previews.containsKey(playHandle)) {
            return fail(NET_DVR_PARAMETER_ERROR) >= 0;
        }
        return StandInImage.write(path);
    }

    public synchronized boolean NET_DVR_PTZControlWithSpeed(int playHandle, int command, int stop, int speed) {
        return previews.containsKey(playHandle) || fail(NET_DVR_PARAMETER_ERROR) >= 0;
    }

    public synchronized boolean NET_DVR_PTZPreset(int playHandle, int command, int presetIndex) {
        return previews.containsKey(playHandle) || fail(NET_DVR_PARAMETER_ERROR) >= 0;
    }

    public synchronized int NET_DVR_GetLastError() {
        return lastError;
    }

    /** Records the error and answers -1, the SDK's failed handle. */
    private int fail(int error) {
        lastError = error;
        return -1;
    }
}
