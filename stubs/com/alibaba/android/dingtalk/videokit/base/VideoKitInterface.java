/*
 * Stand-in for the host app's video kit (dingtalk.videokit.base), which is not rebuilt: whether the
 * kit is on (the setting host.config.videokit.enabled, default on) and the players that play now,
 * which report themselves as they start and stop.
 */
package com.alibaba.android.dingtalk.videokit.base;

import com.alibaba.dingtalk.launcherbase.MainModuleInterface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.PlayerInfo;

public class VideoKitInterface {
    private static final VideoKitInterface INSTANCE = new VideoKitInterface();
    private final List<PlayerInfo> players = new CopyOnWriteArrayList<>();

    public static VideoKitInterface getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return Boolean.parseBoolean(MainModuleInterface.getInstance().getConfig("videokit", "enabled", "true"));
    }

    public void onPlayerStarted(PlayerInfo player) {
        players.add(player);
    }

    public void onPlayerStopped(PlayerInfo player) {
        players.remove(player);
    }

    public boolean isPlaying() {
        return !players.isEmpty();
    }

    public List<PlayerInfo> getPlayers() {
        return players;
    }
}
